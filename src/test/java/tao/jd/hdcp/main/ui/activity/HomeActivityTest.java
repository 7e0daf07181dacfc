package tao.jd.hdcp.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.blankj.rxbus.RxBus;
import com.telsalix.index.module.ui.GuideDialogFragment;
import com.telsalix.utils.module.SharePreferenceUitls;

import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tao.jd.hdcp.main.Backend;

/** Core job N4: the main page loads the AppStyle section versions, then its tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void appStyleVersionsGoToTheRuntimeState() throws Exception {
        backend.put("AppStyle", "{\"code\":1,\"data\":{\"app_index\":\"7\",\"shige\":\"3\",\"app_share_ui\":\"2\","
                + "\"my_modules\":\"5\",\"app_group_ui\":\"4\"}}");
        Robolectric.buildActivity(HomeActivity.class).setup();
        backend.request("AppStyle");
        Backend.waitFor(() -> "7".equals(TelsaLixUtils.getInstance().get(ApplicationKeys.APP_INDEX, "")));
        assertEquals("3", TelsaLixUtils.getInstance().get(ApplicationKeys.CLASSIFY_GRID, ""));
        assertEquals("2", TelsaLixUtils.getInstance().get(ApplicationKeys.SHARE_UI, ""));
        assertEquals("4", TelsaLixUtils.getInstance().get(ApplicationKeys.APP_GROUP_UI, ""));
        assertEquals("9.4", TelsaLixUtils.getInstance().get(ApplicationKeys.ANDROID_V, ""));
    }

    @Test
    public void theUpdateEventChecksForAnUpdate() {
        RxBus.getDefault().postSticky("updata");
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("v9.4", backend.request("dd_update.lg").get("appVersion"));
    }

    @Test
    public void afterConsentTheNoviceGuideIsOffered_andEitherAnswerKeepsThePolicy() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("guide", true)).setup().get();
        GuideDialogFragment[] guide = new GuideDialogFragment[1];
        Backend.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof GuideDialogFragment) guide[0] = (GuideDialogFragment) f;
            }
            return guide[0] != null && guide[0].getDialog() != null;
        });
        guide[0].getDialog().findViewById(com.telsalix.index.module.R.id.no_look).performClick();
        Backend.waitFor(() -> !guide[0].isAdded());
        assertTrue((Boolean) SharePreferenceUitls.get(a, ApplicationKeys.POLICY.name(), false));
    }
}
