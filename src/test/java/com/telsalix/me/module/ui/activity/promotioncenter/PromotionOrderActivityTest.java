package com.telsalix.me.module.ui.activity.promotioncenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ui.activity.CashWithdrawalActivityTest;
import com.telsalix.utils.module.SharePreferenceUitls;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Me job J26: the coupon orders, own or the fans', filtered by state and by platform, paged. */
@RunWith(RobolectricTestRunner.class)
public class PromotionOrderActivityTest {
    /**
     * The first order fills Confirm_receipt and "one", while the second leaves every line empty.
     * The same reply serves both the own and the fans' lists.
     */
    private static final String ORDERS = "{\"code\":1,\"list\":["
            + "{\"image\":\"\",\"dingdanhao\":\"TB1001\",\"stateTip\":\"已付款\",\"stateTipColor\":\"#FE5419\",\"title\":\"保温杯\","
            + "\"downtime\":\"2026-12-01 09:00\",\"fukuan\":\"12.00\",\"TKMoneyRate\":\"20\",\"MoneyRate\":\"2.40\","
            + "\"Confirm_receipt\":\"2026-12-05\",\"dividend\":\"2027-01-20\",\"one\":\"自购佣金 1.20\",\"two\":\"\",\"three\":\"\","
            + "\"four\":\"\",\"five\":\"\",\"auctionId\":\"5566\",\"app_type\":\"1\"},"
            + "{\"image\":\"\",\"dingdanhao\":\"TB1002\",\"stateTip\":\"已结算\",\"title\":\"雨伞\",\"downtime\":\"2026-11-20 09:00\","
            + "\"fukuan\":\"30.00\",\"TKMoneyRate\":\"10\",\"MoneyRate\":\"3.00\",\"Confirm_receipt\":\"\",\"dividend\":\"\","
            + "\"one\":\"\",\"two\":\"\",\"three\":\"\",\"four\":\"\",\"five\":\"\",\"auctionId\":\"\",\"app_type\":\"1\"}]}";

    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SharePreferenceUitls.put(app, ApplicationKeys.THEME_BEAN.name(), CashWithdrawalActivityTest.THEME);
        SharePreferenceUitls.put(app, ApplicationKeys.SEESION.name(), "s-42");
        // Signed in, so opening the screen does not route to the login.
        SharePreferenceUitls.put(app, ApplicationKeys.LOGIN.name(), true);
    }

    /** Opens the screen from its route, as the push message and the order recovery do. */
    private PromotionOrderActivity open(int isAuxiliary) {
        // isAuxiliary 1 marks a screen opened from a push, whose back leads to the main page; 0 is
        // the plain open.
        ARouter.getInstance().build("/promotionorder/activity").withInt("isAuxiliary", isAuxiliary).navigation();
        Intent started = Routes.expect("/promotionorder/activity");
        return Robolectric.buildActivity(PromotionOrderActivity.class, started).setup().get();
    }

    private static View row(RecyclerView rv, int position) {
        // Builds and binds a holder itself, so the check does not depend on the list having laid
        // out its rows.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<Map<String, String>> asked() {
        // Matches both dd_TaoOrder.lg and bs_TaoOrderFenSis.lg and ignores every other request.
        return backend.requests().stream().filter(r -> r.get("api") != null && r.get("api").contains("TaoOrder"))
                .collect(Collectors.toList());
    }

    private Map<String, String> last() {
        List<Map<String, String>> all = asked();
        // Throws when no order list has been asked for yet.
        return all.get(all.size() - 1);
    }

    /** Taps a filter once the screen is idle, and waits for the list it asks for. */
    private void tap(View filter) {
        // Counted before the click, so the wait sees only the request this tap causes. Settling
        // lets the reply land before the next tap.
        int before = asked().size();
        filter.performClick();
        Backend.waitFor(() -> asked().size() > before);
        Backend.settle();
    }

    @Test
    public void ownOrdersShow_andTheStateThePlatformAndTheFansTabFilterThem() throws Exception {
        backend.put("dd_TaoOrder.lg", ORDERS);
        backend.put("bs_TaoOrderFenSis.lg", ORDERS);
        PromotionOrderActivity a = open(0);
        assertEquals("推广订单", a.toolbarTitle.getText().toString());
        assertEquals(View.VISIBLE, a.questionMark.getVisibility());
        Map<String, String> first = backend.request("dd_TaoOrder.lg");
        // The first request asks page "0", state "0" and goods_type "0".
        assertEquals("0", first.get("type"));
        assertEquals("0", first.get("p"));
        assertEquals("0", first.get("goods_type"));
        assertEquals("s-42", first.get("BSphpSeSsL"));
        Backend.waitFor(() -> a.rv.getAdapter().getItemCount() == 2);
        View paid = row(a.rv, 0);
        assertEquals("TB1001", text(paid, R.id.order_id_tv));
        assertEquals("已付款", text(paid, R.id.state_tip_tv));
        // fukuan 12.00 shows as "付款金额 ¥12.00", TKMoneyRate 20 as "总比例 20%" and MoneyRate 2.40 as
        // "总收入预估 2.40".
        assertEquals("付款金额 ¥12.00", text(paid, R.id.payment_money_tv));
        assertEquals("总比例 20%", text(paid, R.id.proportion_tv));
        assertEquals("总收入预估 2.40", text(paid, R.id.revenue_estimate_tv));
        assertEquals("确认收货时间:2026-12-05", text(paid, R.id.confirm_receipt));
        assertEquals("自购佣金 1.20", text(paid, R.id.one));
        // Filled lines show, and empty ones are gone.
        assertEquals(View.VISIBLE, paid.findViewById(R.id.one).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.two).getVisibility());
        Backend.settle();

        tap(a.documentary);
        assertEquals("dd_TaoOrder.lg", last().get("api"));
        // A state filter sets type and goes back to page "0".
        assertEquals("1", last().get("type"));
        assertEquals("0", last().get("p"));
        tap(a.taoBao);
        // The platform filter keeps the chosen state.
        assertEquals("1", last().get("type"));
        assertEquals("1", last().get("goods_type"));
        tap(a.haveReceived);
        assertEquals("3", last().get("type"));
        tap(a.fansOrder);
        // Switching to the fans' orders changes the API and resets the state to "0", but keeps the
        // platform.
        assertEquals("bs_TaoOrderFenSis.lg", last().get("api"));
        assertEquals("0", last().get("type"));
        assertEquals("1", last().get("goods_type"));
        assertEquals(View.VISIBLE, a.indicator2.getVisibility());
        assertEquals(View.GONE, a.indicator1.getVisibility());
        tap(a.jd);
        assertEquals("bs_TaoOrderFenSis.lg", last().get("api"));
        // Platform filters apply to the fans' list too, with jd as goods_type "3".
        assertEquals("3", last().get("goods_type"));
        tap(a.myOrder);
        assertEquals("dd_TaoOrder.lg", last().get("api"));
        Backend.waitFor(() -> a.rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void morePagesAppend_andAnEmptyFirstPageSaysThereAreNoOrders() throws Exception {
        backend.put("dd_TaoOrder.lg", ORDERS);
        PromotionOrderActivity a = open(0);
        Backend.waitFor(() -> a.rv.getAdapter().getItemCount() == 2);
        Backend.settle();
        a.smartRefreshLayout.autoLoadMore();
        Backend.waitFor(() -> a.rv.getAdapter().getItemCount() == 4);
        // Loading more asks page "1" and appends, so 2 + 2 rows make 4.
        assertEquals("1", last().get("p"));
        Backend.settle();

        backend.put("dd_TaoOrder.lg", "{\"code\":1,\"list\":[]}");
        tap(a.pdd);
        assertEquals("2", last().get("goods_type"));
        // A new filter starts again at page "0". An empty first page hides the list and shows
        // noTimeOrder.
        assertEquals("0", last().get("p"));
        assertEquals(View.VISIBLE, a.noTimeOrder.getVisibility());
        assertEquals(View.GONE, a.rv.getVisibility());
    }

    @Test
    public void signedOutTheLoginOpens_butTheOrdersStillLoad() throws Exception {
        SharePreferenceUitls.put(app, ApplicationKeys.LOGIN.name(), false);
        backend.put("dd_TaoOrder.lg", ORDERS);
        ARouter.getInstance().build("/promotionorder/activity").navigation();
        Intent started = Routes.expect("/promotionorder/activity");
        PromotionOrderActivity a = Robolectric.buildActivity(PromotionOrderActivity.class, started).setup().get();
        // Signed out, the login route opens on top, but the orders are still asked for and shown.
        Routes.expect("/login/activity");
        Backend.waitFor(() -> a.rv.getAdapter().getItemCount() == 2);
        Backend.settle();
    }

    @Test
    public void openedFromAPushBackGoesToTheMainPage() throws Exception {
        backend.put("dd_TaoOrder.lg", ORDERS);
        PromotionOrderActivity a = open(1);
        // Wait for the first list before pressing back, so no reply is still pending when the
        // screen closes.
        backend.request("dd_TaoOrder.lg");
        Backend.settle();
        a.onBackPressed();
        Intent main = Routes.expect("/main/activity");
        // CLEAR_TASK only takes effect together with NEW_TASK. With both, the main page replaces
        // the whole task instead of stacking on the order screen.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.isFinishing());
    }
}
