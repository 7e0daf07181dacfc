package tao.jd.hdcp.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static tao.jd.hdcp.main.OldMyPage.click;
import static tao.jd.hdcp.main.OldMyPage.text;

import android.view.View;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.MainActivity;
import tao.jd.hdcp.main.OldMyPage;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.utils.ShareData;

/** Core O30, O7: signing in with Taobao and the app's server, then signing out, from the older "my" page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MyFragTest {
    @Rule public OldMyPage my = new OldMyPage();

    /**
     * These system properties stay set for the whole JVM, so they are cleared to keep them out of
     * later tests.
     */
    @After
    public void tearDown() {
        System.clearProperty("baichuan.user");
        System.clearProperty("baichuan.avatarUrl");
    }

    @Test
    public void logIn_storesTheSessionAndAccount_andTheNewMainScreenShowsTheUser() throws Exception {
        System.setProperty("baichuan.user", "tb_xiaoming");
        // The login request sends userId from this URL as tbuserid, so 42 is expected below.
        System.setProperty("baichuan.avatarUrl", "https://img.example/avatar?userId=42&width=80");
        // Error "1011" is the success answer here: session S7 is stored.
        my.backend.put("Plug_app_login.php", "{\"error\":\"1011\",\"session\":\"S7\"}");
        my.backend.put("Plug_app_userinfo.php", OldMyPage.USER);
        my.open(false);
        assertEquals("点击淘宝账号登录", text(my.view, R.id.name_tv));
        click(my.view.findViewById(R.id.login));
        assertEquals("42 tb_xiaoming", my.backend.request("/Plug/app/login.php").get("tbuserid") + " "
                + my.backend.request("/Plug/app/login.php").get("tbusername"));
        // After login the old main screen finishes and a new MainActivity is started.
        Backend.waitFor(my.main::isFinishing);
        // The preference key is spelled "sission", and reads must use exactly that spelling.
        assertEquals("S7 tb_xiaoming https://img.example/avatar?userId=42&width=80", ShareData.getShareStringData("sission")
                + " " + ShareData.getShareStringData("username") + " " + ShareData.getShareStringData("portrait"));

        MainActivity again = my.next(my.main, MainActivity.class);
        View page = OldMyPage.page(again);
        Backend.waitFor(() -> "小明".equals(text(page, R.id.name_tv)));
        // Once user info loads, the login row is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.login_ll).getVisibility());
    }

    @Test
    public void logOut_clearsTheSession_andAsksToLogInAgain() throws Exception {
        my.open(true);
        click(my.view.findViewById(R.id.exit_rl));
        Backend.waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShareData.getShareBooleanData("login"));
        // Signing out leaves the session stored as an empty string.
        assertEquals("", ShareData.getShareStringData("sission"));
        assertEquals("点击淘宝账号登录", text(my.view, R.id.name_tv));
    }
}
