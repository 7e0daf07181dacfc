package com.telsalix.me.module.ui.activity;

import static com.telsalix.me.module.ServiceScreens.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import com.telsalix.me.module.ServiceScreens;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tao.jd.hdcp.main.Backend;

/** Me job J38: the module's web page at the url its caller hands on; the session goes only to the API host. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = ServiceScreens.signedIn();
    }

    private H5Activity open(String url) {
        return Robolectric.buildActivity(H5Activity.class, new Intent(app, H5Activity.class).putExtra("url", url)).setup().get();
    }

    private static String loaded(H5Activity a) {
        return shadowOf(find(a.commonProblemWb, WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void aPageOfTheApiHostGetsTheSession_andTheButtonReloadsIt() {
        // A url on the API host that ends in "session=" gets the session value appended when
        // loaded.
        String url = System.getProperty("base.url") + "help/members.php?session=";
        H5Activity a = open(url);
        assertEquals(url + "s-42", loaded(a));
        WebView web = find(a.commonProblemWb, WebView.class);
        // The share button reloads the page, which counts as one reload.
        a.share.performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // The title the web view reports becomes the toolbar title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "会员权益");
        assertEquals("会员权益", a.toolbarTitle.getText().toString());
    }

    @Test
    public void otherPagesAreLoadedAsGiven() {
        // On another host, "session=" stays empty, and a url without it is also loaded unchanged.
        assertEquals("https://help.example/members?session=", loaded(open("https://help.example/members?session=")));
        assertEquals("https://help.example/orders", loaded(open("https://help.example/orders")));
    }
}
