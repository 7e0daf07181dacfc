package com.telsalix.index.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;
import tao.jd.hdcp.main.ui.activity.HomeActivity;

/** Index J19: the first-run guide's three pages, from the guide style the main page keeps, ending at the main page. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    /**
     * The three picture fields are empty, so the guide pages need no image download. The test
     * later compares this exact string with what the main page stores.
     */
    static final String GUIDE = "{\"list\":{\"yd_img_yi\":\"\",\"yd_img_er\":\"\",\"yd_img_san\":\"\"}}";
    @Rule public Backend backend = new Backend();

    @Test
    public void theMainPageKeepsTheGuideStyle_andTheGuidePagesEndAtTheMainPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend.put("AppStyle", "{\"code\":1,\"data\":{\"guide_config\":\"2\",\"app_share_ui\":\"3\"}}");
        backend.put("AppStyle_details_guide_config", GUIDE);
        backend.put("AppStyle_details_app_share_ui", ShareDetailActivityTest.SHARE_UI);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The main page fetches the style and its details in the background. Waiting for the
        // stored guide JSON means the style answer has been handled, so the GUIDE_CONFIG check
        // below does not race it.
        Backend.waitFor(() -> GUIDE.equals(SharePreferenceUitls.get(app, ApplicationKeys.GUIDE_CONFIG_JSON.name(), "")));
        assertEquals("2", SharePreferenceUitls.get(app, ApplicationKeys.GUIDE_CONFIG.name(), ""));
        Backend.waitFor(() -> ShareDetailActivityTest.SHARE_UI.equals(SharePreferenceUitls.get(app, ApplicationKeys.SHARE_UI_JSON.name(), "")));

        // Navigating through ARouter records the intent, and Routes.expect hands it to the
        // activity built next.
        ARouter.getInstance().build("/guide/activity").navigation();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, Routes.expect("/guide/activity")).setup().get();
        assertEquals(View.VISIBLE, guide.img.getVisibility());
        assertEquals(View.GONE, guide.img2.getVisibility());
        // Each tap moves one page: the first shows img2, the second swaps img2 for img3, and the
        // third leaves for the main page.
        guide.guide.performClick();
        assertEquals(View.VISIBLE, guide.img2.getVisibility());
        guide.guide.performClick();
        assertEquals(View.VISIBLE, guide.img3.getVisibility());
        assertEquals(View.GONE, guide.img2.getVisibility());

        guide.guide.performClick();
        Routes.expect("/main/activity");
        assertTrue(guide.isFinishing());
    }
}
