package tao.jd.hdcp.main.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.MainActivity;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.fragment.MyFrag;
import tao.jd.hdcp.main.utils.ShareData;

/**
 * Core O8 and O9: the daily sign-in of the old main screen's "my" page (signed in) shows its reward or that it was
 * done today; closing it offers the share picker, whose choice goes to the share service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SignPopupWindowTest {
    @Rule public Backend backend = new Backend();
    private Application app;

    /**
     * Signed-in state, with session S1 and a user info response, so the "my" page fills in.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShareData.setShareBooleanData("login", true);
        ShareData.setShareStringData("sission", "S1");
        backend.put("Plug_app_userinfo.php", "{\"error\":1,\"name\":\"小明\",\"money\":\"12.5\",\"jifen\":\"30\",\"doudou\":\"7\"}");
    }

    /** Opens the main screen as LoginPre.backStageLogin does, goes to "my" and taps sign-in. */
    private PopupWindow signIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // liner_yiyuan is the tab that brings up MyFrag.
        click(main.findViewById(R.id.liner_yiyuan));
        View my = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFrag) my = f.getView();
        }
        TextView name = my.findViewById(R.id.name_tv);
        // Waiting for the name ensures user info has loaded before the sign-in tap.
        Backend.waitFor(() -> "小明".equals(name.getText().toString()));
        click(my.findViewById(R.id.qiandao_iv));
        // The sign-in report is sent with the stored session.
        assertEquals("S1", backend.request("/Plug/app/report.php").get("session"));
        // The popup appears only after the report response arrives, so the test waits for it.
        Backend.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow();
    }

    /**
     * Runs the click, then idles the main looper so posted work finishes before any assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signIn_showsTheReward_andClosingSharesWhereTheUserPicks() throws Exception {
        backend.put("Plug_app_report.php", "{\"error\":1,\"jfb\":\"5\"}");
        View sign = signIn().getContentView();
        assertEquals(View.VISIBLE, sign.findViewById(R.id.qiandao_ll).getVisibility());
        // A jfb of 5 is shown as "+5".
        assertEquals("+5", ((TextView) sign.findViewById(R.id.jfb_tv)).getText().toString());
        // Requests are counted here so only those made after closing are searched below.
        int before = backend.requests().size();

        click(sign.findViewById(R.id.guanbi_rl));
        // Closing the popup refreshes user info, and the share picker comes up after that.
        Backend.waitFor(() -> backend.requests().subList(before, backend.requests().size()).stream()
                .anyMatch(r -> "/Plug/app/userinfo.php".equals(r.get("path"))));
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        // liner_frend shares to WEIXIN_CIRCLE.
        click(picker.getContentView().findViewById(R.id.liner_frend));
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.REQUESTS.get(ShareAction.REQUESTS.size() - 1).platform);
        Backend.settle();
        // The share result here is a failure, shown as "分享失败".
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedAlreadyToday_saysSo() throws Exception {
        // Error 2 means the user already signed in today. It gives a toast and shows yiqiandao
        // instead of qiandao.
        backend.put("Plug_app_report.php", "{\"error\":2,\"info\":\"已签到\"}");
        View sign = signIn().getContentView();
        assertEquals("您今天已经签到过了!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, sign.findViewById(R.id.yiqiandao_ll).getVisibility());
        assertEquals(View.GONE, sign.findViewById(R.id.qiandao_ll).getVisibility());
    }
}
