package tao.jd.hdcp.main.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tao.jd.hdcp.main.OldMyPage.click;
import static tao.jd.hdcp.main.OldMyPage.text;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.OldMyPage;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.constants.HttpConstants;

/** Core O25: each caller's page type opens its page under its title. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class WebViewActivityTest {
    @Rule public OldMyPage my = new OldMyPage();

    /**
     * Title and last loaded URL are joined so each row needs only one equals check.
     */
    private static String shown(Activity page) {
        return text(page.getWindow().getDecorView(), R.id.tv_title) + " "
                + shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void myPageRows_openTheirPages() throws Exception {
        my.open(true);
        assertEquals("惠豆 " + HttpConstants.DOUDOU, shown(my.tap(R.id.huidou_ll, WebViewActivity.class)));
        assertEquals("集分宝 " + HttpConstants.JFB, shown(my.tap(R.id.jifenbao_ll, WebViewActivity.class)));
        // every_ll opens the same page and title as jifenbao_ll.
        assertEquals("集分宝 " + HttpConstants.JFB, shown(my.tap(R.id.every_ll, WebViewActivity.class)));
        assertEquals("积分 " + HttpConstants.JIFEN, shown(my.tap(R.id.jinfen_ll, WebViewActivity.class)));
        // Of these rows, only the exchange page adds the session, S1, to its URL.
        assertEquals("积分兑换 " + HttpConstants.JIFEN_DUIHUAN + "S1", shown(my.tap(R.id.jifen_tv, WebViewActivity.class)));
    }

    @Test
    public void orderRewards_openTheirHelpAndAnOrdersDetails() throws Exception {
        // A single order with dingdanhao 1001. Its detail URL appends that value as orderId.
        my.backend.put("Plug_app_tkgetorderinfo.php", "{\"error\":1,\"list\":[{\"bot\":0,\"dingdanhao\":\"1001\"}]}");
        my.open(true);
        AliOrderRewardActivity rewards = my.tap(R.id.ordel_reward_ll, AliOrderRewardActivity.class);
        // The header's right icon opens the help page for order rewards.
        click(rewards.findViewById(R.id.head_right_iv));
        assertEquals("订单奖励说明 " + HttpConstants.ORDER, shown(my.next(rewards, WebViewActivity.class)));

        // The list is in the fragment held in the static mContent, not in the activity's own
        // layout.
        RecyclerView list = OldMyPage.list(((Fragment) AliOrderRewardActivity.mContent).getView(), R.id.recyle_rv);
        Backend.waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        assertEquals("订单详情 " + HttpConstants.ORDER + "?orderId=1001", shown(my.next(rewards, WebViewActivity.class)));
    }
}
