package com.telsalix.me.module.ui.activity.promotioncenter;

import static com.telsalix.me.module.ServiceScreens.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.me.module.ServiceScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tao.jd.hdcp.main.Routes;

/** Me job J37: the customer-service page at the url its caller hands on, titled by the page. */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveCustomerServiceActivityTest {

    @Test
    public void theRouteOpensThePage_whoseTitleTheToolbarTakes() {
        // The route is only taken once a signed-in state is set up.
        ServiceScreens.signedIn();
        ARouter.getInstance().build("/customerservice/activity").withString("url", "https://kefu.example/chat").navigation();
        // The activity is built from the intent the router started, so the url extra is checked
        // after it has passed through the route.
        Intent started = Routes.expect("/customerservice/activity");
        ExclusiveCustomerServiceActivity a = Robolectric.buildActivity(ExclusiveCustomerServiceActivity.class, started).setup().get();
        // Until the page reports a title, the toolbar shows the fixed one.
        assertEquals("专属客服", a.toolbarTitle.getText().toString());
        WebView web = find(a.commonProblemWb, WebView.class);
        assertEquals("https://kefu.example/chat", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "在线客服");
        assertEquals("在线客服", a.toolbarTitle.getText().toString());
        // An empty page title leaves the last title in place instead of blanking the toolbar.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "");
        assertEquals("在线客服", a.toolbarTitle.getText().toString());
    }
}
