package tao.jd.hdcp.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.blankj.rxbus.RxBus;
import com.telsalix.index.module.ui.GuideDialogFragment;
import com.telsalix.me.module.ui.activity.myservice.NoviceGuideActivity;
import com.telsalix.utils.module.SharePreferenceUitls;

import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Core job N4: the main page loads the AppStyle section versions, then its tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void appStyleVersionsGoToTheRuntimeState() throws Exception {
        // Response keys map to other key names: shige becomes CLASSIFY_GRID and app_share_ui
        // becomes SHARE_UI. my_modules is not checked.
        backend.put("AppStyle", "{\"code\":1,\"data\":{\"app_index\":\"7\",\"shige\":\"3\",\"app_share_ui\":\"2\","
                + "\"my_modules\":\"5\",\"app_group_ui\":\"4\"}}");
        Robolectric.buildActivity(HomeActivity.class).setup();
        backend.request("AppStyle");
        // The response is handled asynchronously. The other keys are read right after, so they
        // must be stored no later than APP_INDEX.
        Backend.waitFor(() -> "7".equals(TelsaLixUtils.getInstance().get(ApplicationKeys.APP_INDEX, "")));
        assertEquals("3", TelsaLixUtils.getInstance().get(ApplicationKeys.CLASSIFY_GRID, ""));
        assertEquals("2", TelsaLixUtils.getInstance().get(ApplicationKeys.SHARE_UI, ""));
        assertEquals("4", TelsaLixUtils.getInstance().get(ApplicationKeys.APP_GROUP_UI, ""));
        // ANDROID_V comes from the app's own version, 9.4, not from the response.
        assertEquals("9.4", TelsaLixUtils.getInstance().get(ApplicationKeys.ANDROID_V, ""));
    }

    @Test
    public void theUpdateEventChecksForAnUpdate() {
        // The event is posted sticky before the activity exists, so HomeActivity receives it when
        // it subscribes.
        RxBus.getDefault().postSticky("updata");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The update check sends the app version with a "v" prefix.
        assertEquals("v9.4", backend.request("dd_update.lg").get("appVersion"));
    }

    /** The main page as consent opens it, and the novice-guide prompt it shows. */
    private static GuideDialogFragment guide() {
        // The guide extra set to true is how consent opens the main page.
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("guide", true)).setup().get();
        // A one-element array lets the lambda hand back the fragment it finds.
        GuideDialogFragment[] guide = new GuideDialogFragment[1];
        Backend.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof GuideDialogFragment) guide[0] = (GuideDialogFragment) f;
            }
            // The dialog must exist too, because callers read their views from it.
            return guide[0] != null && guide[0].getDialog() != null;
        });
        return guide[0];
    }

    private static boolean policy() {
        return (Boolean) SharePreferenceUitls.get(RuntimeEnvironment.getApplication(), ApplicationKeys.POLICY.name(), false);
    }

    @Test
    public void afterConsentTheNoviceGuideIsOffered_andEitherAnswerKeepsThePolicy() {
        GuideDialogFragment guide = guide();
        TextView noLook = guide.getDialog().findViewById(com.telsalix.index.module.R.id.no_look);
        TextView look = guide.getDialog().findViewById(com.telsalix.index.module.R.id.look);
        // Idling the main looper lets layout run, so the width and height checks below see real
        // sizes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("不看 看", noLook.getText() + " " + look.getText());
        assertTrue(noLook.getWidth() > 0 && noLook.getHeight() > 0 && look.getWidth() > 0);
        noLook.performClick();
        Backend.waitFor(() -> !guide.isAdded());
        assertTrue(policy());

        // POLICY is reset so the second prompt starts from the same state as the first.
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.POLICY.name(), false);
        GuideDialogFragment again = guide();
        again.getDialog().findViewById(com.telsalix.index.module.R.id.look).performClick();
        // "看" opens the novice guide. Both answers close the prompt and keep POLICY true.
        assertEquals(NoviceGuideActivity.class.getName(), Routes.expect("/novice/guide/activity").getComponent().getClassName());
        Backend.waitFor(() -> !again.isAdded());
        assertTrue(policy());
    }
}
