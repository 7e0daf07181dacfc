package com.telsalix.index.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.index.module.WebAppInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Index J18: the in-app browser, styled by its page's address, and back from a push to the main page. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    @Rule public Backend backend = new Backend();

    /**
     * Walks first children only, so the WebView must sit on that first-child chain. A non-group
     * view off the chain fails the cast, and an empty group ends the walk with a
     * NullPointerException.
     */
    static WebView webView(View page) {
        View v = page;
        while (!(v instanceof WebView)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        return (WebView) v;
    }

    @Test
    public void thePageLoads_withTheTitleAndColoursItsAddressNames() {
        // hdtitle names the title, hdcolor its text colour and hdback the toolbar background. The
        // '#' values are unencoded, and a standard URI parser would read the first one as the
        // start of a fragment.
        String url = "https://h5.example/act?hdcolor=#FF0000&hdback=#00FF00&hdtitle=双11活动";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra("h5", url);
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        WebView web = webView(page.commonProblemWb);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof WebAppInterface);
        assertEquals("双11活动", page.mTitle.getText().toString());
        assertEquals(0xFFFF0000, page.mTitle.getCurrentTextColor());
        assertEquals(0xFF00FF00, ((ColorDrawable) page.toolbar.getBackground()).getColor());

        // A title named in the address wins over the title the page reports.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "页面标题");
        assertEquals("双11活动", page.mTitle.getText().toString());
    }

    @Test
    public void aPlainAddressTakesThePageTitle_andFromAPushBackGoesToTheMainPage() {
        // isAuxiliary 1 marks an opening from a push, which sends back to the main page instead of
        // just closing.
        ARouter.getInstance().build("/h5/activity").withString("h5", "https://h5.example/news").withInt("isAuxiliary", 1).navigation();
        H5Activity page = Robolectric.buildActivity(H5Activity.class, Routes.expect("/h5/activity")).setup().get();
        WebView web = webView(page.commonProblemWb);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "新闻");
        assertEquals("新闻", page.mTitle.getText().toString());

        page.share.performClick(); // the refresh button
        assertEquals(1, shadowOf(web).getReloadInvocations());

        page.onBackPressed();
        Intent main = Routes.expect("/main/activity");
        // Only NEW_TASK is masked, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertTrue(page.isFinishing());
    }
}
