package tao.jd.hdcp.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import tao.jd.hdcp.main.fragment.MyFrag;
import tao.jd.hdcp.main.utils.ShareData;

/**
 * A test's older "my" page: MainActivity started by an Intent as LoginPre.backStageLogin starts it, on page 4,
 * with its own backend stand-in. The screens started through it are destroyed after the test, so none stays
 * subscribed to EventBus.
 */
public class OldMyPage extends ExternalResource {
    /**
     * The name must stay equal to the one open() waits for on the page.
     */
    public static final String USER = "{\"error\":1,\"name\":\"小明\",\"money\":\"12.5\",\"jifen\":\"30\",\"doudou\":\"7\"}";
    public final Backend backend = new Backend();
    private final List<ActivityController<?>> started = new ArrayList<>();
    public MainActivity main;
    public View view;

    @Override
    protected void before() throws Throwable {
        backend.before();
    }

    @Override
    protected void after() {
        // Screens are torn down in reverse start order, so each is destroyed before the screen
        // that started it, and each is paused and stopped first as the lifecycle requires. This
        // reverses the list in place, which is fine because after() runs once per test.
        Collections.reverse(started);
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        backend.after();
    }

    /** Opens the page, signed in with session S1 when asked, once it has loaded (the home data has none here). */
    public View open(boolean signedIn) throws Exception {
        if (signedIn) {
            // These are set before MainActivity starts so that it reads the signed-in state and
            // session on creation.
            ShareData.setShareBooleanData("login", true);
            ShareData.setShareStringData("sission", "S1");
            backend.put("Plug_app_userinfo.php", USER);
        }
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The page counts as loaded once MainActivity has shown a dialog.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        view = page(main);
        TextView name = view.findViewById(R.id.name_tv);
        // Signed out, there is nothing to wait for. Signed in, the name shows only after the user
        // info answer from USER arrives.
        Backend.waitFor(() -> !signedIn || "小明".contentEquals(name.getText()));
        return view;
    }

    /** Goes to page 4 of the main screen, the "my" page, and returns its view. */
    public static View page(MainActivity main) {
        click(main.findViewById(R.id.liner_yiyuan));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFrag) return f.getView();
        }
        throw new AssertionError("no my page");
    }

    /** Taps a view of the page and starts the screen it asks for. */
    public <T extends Activity> T tap(int id, Class<T> screen) {
        click(view.findViewById(id));
        return next(main, screen);
    }

    /** Starts the screen that the activity asked for last, as the system would. */
    public <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    public <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        // Every screen started here is recorded so that after() can destroy it.
        started.add(c);
        return c.get();
    }

    public static void click(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a TextView. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list inside a RefreshRecyclerView. */
    public static RecyclerView list(View root, int id) {
        ViewGroup refresh = root.findViewById(id);
        // The first RecyclerView child is the list. If there is none, the test fails.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) return (RecyclerView) refresh.getChildAt(i);
        }
        throw new AssertionError("no list");
    }
}
