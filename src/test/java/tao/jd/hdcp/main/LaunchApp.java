package tao.jd.hdcp.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.StandInBackend;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the start. Starts the backend stand-in on loopback with a data folder (-Dlaunch.data, default
 * src/test/resources/launch-data), lets Robolectric create the Application, launches the LAUNCHER activity (or
 * -Dlaunch.activity), answers its permission requests as a user who allows them, follows each activity the app
 * starts and prints each one's view tree (a dialog shown over it first), then taps, as the user, the views named by
 * -Dlaunch.clicks (ids or shown texts, comma separated; default privacy_agree) that are on it, and shows the activity
 * below again where one finishes without starting another; where native graphics load, writes
 * target/screenshots/*.png.
 *   mvn -q test -Dtest=LaunchApp                       (excluded from normal runs in pom.xml)
 *   mvn -q test -Dtest=LaunchApp -Drobolectric.logging=stdout   (with the app's log)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The data folder can be set with -Dlaunch.data, otherwise the default path is used.
        StandInBackend server = new StandInBackend(new File(System.getProperty("launch.data", "src/test/resources/launch-data"))).start();
        System.setProperty("base.url", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            ARouter.openLog(); // prints where a navigation finds no route
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            String name = System.getProperty("launch.activity");
            // An empty -Dlaunch.activity counts as unset.
            if (name == null || name.isEmpty()) {
                ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
                if (ri == null) throw new IllegalStateException("no LAUNCHER activity in the manifest");
                name = ri.activityInfo.name;
            }
            System.out.println("== application " + app.getClass().getName() + " package=" + app.getPackageName()
                    + " backend=" + server.url());
            // Only the component is set, so the MAIN action and LAUNCHER category stay on the
            // intent.
            intent.setClassName(app, name);
            Deque<Activity> below = new ArrayDeque<>();
            // Follows at most 10 activities, so activities that keep starting each other still end
            // the run. A null intent ends it sooner.
            for (int step = 0; intent != null && step < 10; step++) {
                intent = show(app, intent, step, below);
            }
            System.out.println("== requests to the backend stand-in:");
            // Older paths have no "api", so their path is printed instead.
            server.requests().forEach(r -> System.out.println("   " + r.getOrDefault("api", r.get("path"))));
        } finally {
            // In finally, so the server stops even when an activity throws.
            server.stop();
        }
    }

    /**
     * Starts one activity, shows it, and returns the next activity it (or the app) started; where it finishes and
     * starts none, shows the activity below it again (the activities left open are kept in below).
     */
    private static Intent show(Application app, Intent intent, int step, Deque<Activity> below) throws Exception {
        System.out.println("== launching " + intent.getComponent().getClassName() + " " + intent.getExtras());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        // Only the last permission request is answered. Every permission in it is granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        if (asked != null) {
            System.out.println("== the user allows " + String.join(", ", asked.requestedPermissions));
            // Robolectric records the permission dialog as a started activity. It is taken off
            // here so waitForNext does not return it.
            shadowOf(a).getNextStartedActivity(); // the system's permission dialog
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        // Waits before printing, so the dump and screenshot show the screen after its first work
        // has settled.
        Intent next = waitForNext(app, a);
        System.out.println("== " + cls.getSimpleName() + (a.isFinishing() ? " (finishing)" : "") + ", title: " + a.getTitle());
        for (View root : roots(a)) dump(root, "");
        screenshot(a, step + "-" + cls.getSimpleName());
        // Names are tried in order. A name with no matching view on this screen is skipped.
        for (String click : System.getProperty("launch.clicks", "privacy_agree").split(",")) {
            // getIdentifier gives 0 for a name that is not an id, and the name is then searched as
            // shown text.
            int id = a.getResources().getIdentifier(click.trim(), "id", a.getPackageName());
            View v = null;
            // Once this activity has started another, no more taps go to it: the empty array finds
            // nothing.
            for (View root : next != null ? new View[0] : roots(a)) {
                // Roots come dialog first, and the first root holding the view wins.
                if (v == null) v = id != 0 ? root.findViewById(id) : withText(root, click.trim());
            }
            View held = v; // a tap on a text lands on the clickable view that holds it
            while (held != null && !held.isClickable()) held = held.getParent() instanceof View ? (View) held.getParent() : null;
            if (held != null) v = held;
            if (v != null) {
                System.out.println("== the user taps #" + click.trim());
                v.performClick();
                next = waitForNext(app, a);
                if (next == null) {
                    for (View root : roots(a)) dump(root, "");
                    screenshot(a, step + "-" + cls.getSimpleName() + "-" + click.trim());
                }
            }
        }
        while (next == null && a.isFinishing() && !below.isEmpty() && below.peek().isFinishing()) below.pop();
        if (next == null && a.isFinishing() && !below.isEmpty()) {
            Activity back = below.peek();
            waitForNext(app, back);
            System.out.println("== back on " + back.getClass().getSimpleName());
            for (View root : roots(back)) dump(root, "");
            screenshot(back, step + "-" + back.getClass().getSimpleName());
        } else if (next != null && !a.isFinishing()) {
            below.push(a);
        }
        // An intent with no component names no class in the app, so it cannot be started here and
        // the run ends.
        if (next != null && next.getComponent() == null) {
            System.out.println("== it asks for " + next + " (outside the app)");
            return null;
        }
        return next;
    }

    private static Intent waitForNext(Application app, Activity a) throws InterruptedException {
        Intent next = null;
        // Gives each activity 3 s to start another.
        long end = System.currentTimeMillis() + 3000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // the app's clock goes on as the user waits (scrolls, timers)
            next = shadowOf(a).getNextStartedActivity();
            // An activity may be started from the activity or from the application context, so
            // both are checked.
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        // One more idle, so work posted by the last step has run before the caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /** What the user sees: a dialog shown over the activity first, then the activity's window. */
    private static View[] roots(Activity a) {
        // Only the latest dialog is considered, and only while it is showing.
        Dialog d = ShadowDialog.getLatestDialog();
        View window = a.getWindow().getDecorView();
        return d != null && d.isShowing() ? new View[] {d.getWindow().getDecorView(), window} : new View[] {window};
    }

    private static View withText(View v, String text) {
        // contentEquals compares styled text too. isShown skips text hidden by a parent.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void screenshot(Activity a, String name) {
        try {
            View root = a.getWindow().getDecorView();
            // A window that has not been laid out has zero size and gets no screenshot.
            if (root.getWidth() == 0 || root.getHeight() == 0) return;
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File dir = new File("target/screenshots");
            dir.mkdirs();
            File f = new File(dir, name + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot " + f);
        } catch (Throwable t) {
            System.out.println("== no screenshot: " + t);
        }
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() == View.GONE) return;
        String cls = v.getClass().getName();
        // Platform views print their short name, and the app's views print their full class name.
        boolean platform = cls.startsWith("android.widget.") || cls.startsWith("android.view.") || cls.startsWith("com.android.");
        StringBuilder sb = new StringBuilder(indent).append(platform ? v.getClass().getSimpleName() : cls);
        // Views with no id (negative) print none.
        if (v.getId() > 0) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                // Ids with no resource entry, such as generated ones, are printed in hex.
                sb.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v.getVisibility() != View.VISIBLE) sb.append(" (invisible)");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
