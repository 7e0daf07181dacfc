package tao.jd.hdcp.main.ui.activity;

import static org.junit.Assert.assertEquals;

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
}
