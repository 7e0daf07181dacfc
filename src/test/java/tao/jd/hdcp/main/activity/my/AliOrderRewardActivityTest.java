package tao.jd.hdcp.main.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tao.jd.hdcp.main.OldMyPage.click;
import static tao.jd.hdcp.main.OldMyPage.text;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.OldMyPage;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.constants.Constants;
import tao.jd.hdcp.main.utils.ShareData;

/** Core O14, O15, O31: order rewards by tab, claiming a reward, and tracking the Taobao orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AliOrderRewardActivityTest {
    /**
     * grow 2 and frow 1 become the tab counts "跟踪中(2)" and "待发放(1)". The single row has order
     * 1001.
     */
    private static final String REWARDS = "{\"error\":1,\"grow\":\"2\",\"frow\":\"1\",\"list\":[{\"bot\":1,\"jiangli\":\"5集分宝\","
            + "\"date\":\"2017-05-01\",\"dingdanhao\":\"1001\",\"zhuangt_name\":\"待发放\"}]}";

    @Rule public OldMyPage my = new OldMyPage();

    private AliOrderRewardActivity open() throws Exception {
        // Registered before opening, so the first list request already gets this answer.
        my.backend.put("Plug_app_tkgetorderinfo.php", REWARDS);
        my.open(true);
        return my.tap(R.id.ordel_reward_ll, AliOrderRewardActivity.class);
    }

    /** The requests for the reward lists so far, waiting until there are n. */
    private List<Map<String, String>> lists(int n) {
        Backend.waitFor(() -> lists().size() >= n);
        return lists();
    }

    private List<Map<String, String>> lists() {
        // Matched by path, since these requests are counted separately from the others.
        return my.backend.requests().stream().filter(r -> r.get("path").equals("/Plug/app/tkgetorderinfo.php")).collect(Collectors.toList());
    }

    /** The row list of the tab shown, once it has its row. */
    private static RecyclerView rows(AliOrderRewardActivity a) {
        // mContent is the fragment of the tab shown. Each list answer has one row, so one child
        // means it has loaded.
        RecyclerView list = OldMyPage.list(((Fragment) AliOrderRewardActivity.mContent).getView(), R.id.recyle_rv);
        Backend.waitFor(() -> list.getChildCount() == 1);
        return list;
    }

    private static int color(AliOrderRewardActivity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void tabs_listTheirRewards_andAClaimIsPaidAndOffersToShare() throws Exception {
        AliOrderRewardActivity a = open();
        assertEquals("订单奖励", text(a.getWindow().getDecorView(), R.id.tv_title));
        Map<String, String> all = lists(1).get(0);
        // The first list asks for plist 0 on page 0 with session S1.
        assertEquals("S1 0 0", all.get("session") + " " + all.get("plist") + " " + all.get("p"));
        Backend.waitFor(() -> text(a.getWindow().getDecorView(), R.id.daifa_tv).equals("待发放(1)"));
        assertEquals("跟踪中(2)", text(a.getWindow().getDecorView(), R.id.genzong_tv));
        View row = rows(a).getChildAt(0);
        assertEquals("1001 5集分宝", text(row, R.id.order_number_tv) + " " + text(row, R.id.jiangli_tv));
        // The all tab offers no claim.
        assertEquals(View.GONE, row.findViewById(R.id.lingjiang_tv).getVisibility());

        click(a.findViewById(R.id.daifa_tv));
        // The pending tab asks plist 2 and is marked by colour while the all tab goes back to
        // plain.
        assertEquals("2", lists(2).get(1).get("plist"));
        assertEquals(a.getResources().getColor(R.color.main_red), color(a, R.id.daifa_tv));
        assertEquals(a.getResources().getColor(R.color.color_242424), color(a, R.id.quanbu_tv));
        my.backend.put("Plug_app_usergetjfb.php", "{\"error\":\"1\",\"info\":\"领取成功\"}");
        click(rows(a).getChildAt(0).findViewById(R.id.lingjiang_tv));
        Map<String, String> claim = my.backend.request("/Plug/app/usergetjfb.php");
        // A claim sends the order number with the session.
        assertEquals("1001 S1", claim.get("orderid") + " " + claim.get("session"));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && "分享到朋友圈?".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_tishi)));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // A paid claim reloads the same tab, plist 2. The user info is asked again, so it has been
        // asked twice, once at opening.
        assertEquals("2", lists(3).get(2).get("plist"));
        Backend.waitFor(() -> my.backend.requests().stream().filter(r -> r.get("path").equals("/Plug/app/userinfo.php")).count() == 2);

        Dialog ask = ShadowDialog.getLatestDialog();
        // Agreeing shares to WeChat moments, with the server's message as title.
        click(ask.findViewById(R.id.tv_yes));
        ShareAction share = ShareAction.REQUESTS.get(ShareAction.REQUESTS.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.platform);
        assertEquals("http://share.example/?appurl 领取成功", ((UMWeb) share.media).url + " " + ((UMWeb) share.media).title);
    }

    @Test
    public void claimsTheServerRefuses_sayWhy_andAnUnknownSessionSignsOut() throws Exception {
        AliOrderRewardActivity a = open();
        click(a.findViewById(R.id.daifa_tv));
        my.backend.put("Plug_app_usergetjfb.php", "{\"error\":\"0\",\"info\":\"订单尚未结算\"}");
        click(rows(a).getChildAt(0).findViewById(R.id.lingjiang_tv));
        my.backend.request("/Plug/app/usergetjfb.php");
        Backend.waitFor(() -> "订单尚未结算".equals(ShadowToast.getTextOfLatestToast()));
        // Settles before counting, so a reload would have shown. A refused claim only shows the
        // server's reason, and the list count stays 2.
        Backend.settle();
        assertEquals(2, lists().size());

        // This error code signs out: the screen closes, login is cleared and the session, kept
        // under "sission", is emptied.
        my.backend.put("Plug_app_usergetjfb.php", "{\"error\":\"990114\"}");
        click(rows(a).getChildAt(0).findViewById(R.id.lingjiang_tv));
        Backend.waitFor(a::isFinishing);
        Backend.waitFor(() -> !ShareData.getShareBooleanData("login"));
        assertTrue(ShadowToast.showedToast("获取失败"));
        assertEquals("", ShareData.getShareStringData("sission"));
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refresh_tracksTheTaobaoOrders_thenShowsTheTrackedTab() throws Exception {
        AliOrderRewardActivity a = open();
        lists(1);
        click(a.findViewById(R.id.refresh_rl));
        // Refresh shows its progress text and loads the orders page in the web view.
        assertEquals("正在刷新中...", text(a.getWindow().getDecorView(), R.id.refresh_tv));
        WebView web = a.findViewById(R.id.webView);
        assertEquals(Constants.ordelUrl, shadowOf(web).getLastLoadedUrl());
        my.backend.put("Plug_app_push.php", "{\"error\":1}");
        // When the page finishes, the test hands back the page's HTML, quoted as JavaScript
        // returns it.
        shadowOf(web).getWebViewClient().onPageFinished(web, Constants.ordelUrl);
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "\"<a href=\\\"//trade.example/biz_order.do?bizOrderId=111&amp;x=1\\\">1</a><a href=\\\"?bizOrderId=222&amp;\\\">2</a>\"");
        Map<String, String> push = my.backend.request("/Plug/app/push.php");
        // Each bizOrderId in page order, ended by "&amp;", is sent followed by "|", which gives
        // "111|222|".
        assertEquals("S1 111|222|", push.get("session") + " " + push.get("orderid"));
        Backend.waitFor(() -> text(a.getWindow().getDecorView(), R.id.refresh_tv).equals("点此刷新跟踪订单"));
        // Once pushed, the tracked tab, plist 1, is shown and selected, and refresh can be tapped
        // again.
        assertEquals("1", lists(2).get(1).get("plist"));
        assertEquals(a.getResources().getColor(R.color.main_red), color(a, R.id.genzong_tv));
        assertTrue(a.findViewById(R.id.refresh_rl).isClickable());
    }
}
