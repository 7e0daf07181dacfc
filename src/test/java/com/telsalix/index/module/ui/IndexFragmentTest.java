package com.telsalix.index.module.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.index.module.ui.activity.ClassificationActivity;
import com.telsalix.index.module.ui.activity.H5Activity;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tao.jd.hdcp.main.Backend;

/** Index J1: the home tab's header styled by the server, its channel tabs, and the header buttons' instructions. */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Blank versions make the fragment fetch the home style and tabs instead of reusing kept
        // copies. The cache test sets its own versions.
        TelsaLixUtils.getInstance().set(ApplicationKeys.APP_INDEX, "");
        TelsaLixUtils.getInstance().set(ApplicationKeys.NAVIGATION, "");
        ClickUtil.isFastDoubleClick(0); // no earlier test's tap counts as this one's first
    }

    /**
     * The pager gets its adapter only once the tab list has been handled, so reading it at once
     * can give null.
     */
    private static PagerAdapter tabsOf(IndexFragment home) {
        Backend.waitFor(() -> home.tabViewpager.getAdapter() != null);
        return home.tabViewpager.getAdapter();
    }

    @Test
    public void headerAndTabsComeFromTheHomeStyle_andAreCached() throws Exception {
        HomeTab.putAll(backend);
        IndexFragment home = HomeTab.start();
        // The home style is requested through AppStyle_details with type app_index.
        assertEquals("app_index", backend.request("AppStyle_details").get("type"));
        PagerAdapter tabs = tabsOf(home);

        // The search box colour and text colour are the ARGB values from HOME_STYLE. The right
        // button is hidden and the card shown, as that style sets them.
        assertEquals(0xFFEEEEEE, ((GradientDrawable) home.rlInputQuery.getBackground()).getColor().getDefaultColor());
        assertEquals(0xFF666666, home.etInputKeys.getCurrentTextColor());
        assertEquals("扫一扫", home.leftTv.getText().toString());
        assertEquals(View.GONE, home.rightTv.getVisibility());
        assertEquals("\u2637", home.homePage1.getText().toString());
        assertEquals(View.VISIBLE, home.cardview.getVisibility());

        // Tab 0 is always an Index1Fragment. Each later tab is an Index2Fragment whose imgName
        // argument comes from that channel.
        assertEquals(2, tabs.getCount());
        assertEquals("女装", tabs.getPageTitle(1));
        assertTrue(((FragmentPagerAdapter) tabs).getItem(0) instanceof Index1Fragment);
        Index2Fragment channel = (Index2Fragment) ((FragmentPagerAdapter) tabs).getItem(1);
        assertEquals("nvzhuang", channel.getArguments().getString("imgName"));
        // Both raw answers are kept word for word, so the next start can draw the same header and
        // tabs without asking.
        assertEquals(HomeTab.TABS, SharePreferenceUitls.get(app, ApplicationKeys.NAVIGATION_JSON.name(), ""));
        assertEquals(HomeTab.HOME_STYLE, SharePreferenceUitls.get(app, ApplicationKeys.APP_INDEX_JSON.name(), ""));
    }

    @Test
    public void aMatchingVersionUsesTheCacheWithoutAsking() throws Exception {
        // The current versions equal the kept versions, so the fragment should draw from the kept
        // JSON and skip both requests.
        TelsaLixUtils.getInstance().set(ApplicationKeys.APP_INDEX, "7");
        TelsaLixUtils.getInstance().set(ApplicationKeys.NAVIGATION, "3");
        SharePreferenceUitls.put(app, ApplicationKeys.APP_INDEX.name(), "7");
        SharePreferenceUitls.put(app, ApplicationKeys.NAVIGATION.name(), "3");
        SharePreferenceUitls.put(app, ApplicationKeys.APP_INDEX_JSON.name(), HomeTab.HOME_STYLE);
        SharePreferenceUitls.put(app, ApplicationKeys.NAVIGATION_JSON.name(), HomeTab.TABS);
        IndexFragment home = HomeTab.start();
        assertEquals(2, tabsOf(home).getCount());
        assertEquals("扫一扫", home.leftTv.getText().toString());
        // Let any late request go out before checking that neither app_index nor navigation was
        // asked for.
        Backend.settle();
        for (Map<String, String> r : backend.requests()) {
            assertTrue(r.toString(), !"app_index".equals(r.get("type")) && !"navigation".equals(r.get("type")));
        }
    }

    @Test
    public void aFailedAnswerWarns_andFallsBackToTheCachedStyle() throws Exception {
        // Only the style is kept. No tab list is kept, so after the failure the pager is left
        // without an adapter.
        SharePreferenceUitls.put(app, ApplicationKeys.APP_INDEX_JSON.name(), HomeTab.HOME_STYLE);
        IndexFragment home = HomeTab.start();
        // Nothing is put for the style here; the test expects this request to fail and the header
        // to come from the kept copy.
        backend.request("AppStyle_details");
        Backend.waitFor(() -> "扫一扫".equals(home.leftTv.getText().toString()));
        assertEquals("网络异常,请检查是否打开网络！", ShadowToast.getTextOfLatestToast());
        assertNull(home.tabViewpager.getAdapter());
    }

    @Test
    public void headerButtonsRunTheirInstructions() throws Exception {
        HomeTab.putAll(backend);
        IndexFragment home = HomeTab.start();
        tabsOf(home);

        home.llPhoto.performClick();
        Intent h5 = next();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("https://h5.example/left", h5.getStringExtra("h5"));

        home.classificationLayout.performClick();
        assertEquals(ClassificationActivity.class.getName(), next().getComponent().getClassName());

        home.customerService.performClick();
        assertEquals("https://h5.example/right", next().getStringExtra("h5"));
    }

    @Test
    public void cameraAsksForThePermissionFirst_thenOpensTheScanner() throws Exception {
        HomeTab.putAll(backend);
        // Only the left button's instruction becomes camera_open. The search text must match
        // HOME_STYLE exactly, or the button keeps jump_url.
        backend.put("AppStyle_details_app_index", HomeTab.HOME_STYLE.replace("\"instructions\":\"jump_url\",\"instruction_value\":\"https://h5.example/left\"",
                "\"instructions\":\"camera_open\",\"instruction_value\":\"\""));
        IndexFragment home = HomeTab.start();
        tabsOf(home);

        home.llPhoto.performClick();
        // Without the camera permission, the first tap only requests it, under the fragment's
        // REQUEST_CODE.
        assertEquals(IndexFragment.REQUEST_CODE, shadowOf(home.getActivity()).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Move the clock past the one-second click guard, so the second tap is not dropped as too
        // quick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.llPhoto.performClick();
        // The scanner is started for a result, so it is read from the activity's queue, not the
        // application's.
        Intent scan = shadowOf(home.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
    }

    private Intent next() {
        Intent[] started = new Intent[1];
        // Each poll takes one intent off the queue. The array keeps the one that ended the wait,
        // so it is not lost.
        Backend.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }
}
