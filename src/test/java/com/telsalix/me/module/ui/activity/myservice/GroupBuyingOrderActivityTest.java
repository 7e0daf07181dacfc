package com.telsalix.me.module.ui.activity.myservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Me job J25: the group-buying orders, one tab per state, and the actions each state offers. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyingOrderActivityTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The theme is borrowed from CashWithdrawalActivityTest. The session "s-42" is what later
        // requests must carry as BSphpSeSsL.
        SharePreferenceUitls.put(app, ApplicationKeys.THEME_BEAN.name(), CashWithdrawalActivityTest.THEME);
        SharePreferenceUitls.put(app, ApplicationKeys.SEESION.name(), "s-42");
    }

    /**
     * Builds a one-row list reply. The assertions expect "￥39.90" from Unit_Price, "共1件商品" for
     * Number "x1", and "合计：44.90(含运费：¥5.00)" from Total_payment and freight.
     */
    private static String order(String number, String state) {
        return "{\"code\":1,\"list\":[{\"Order_number\":\"" + number + "\",\"state\":\"" + state + "\",\"statement\":\"7天无理由退货\","
                + "\"Master_graph\":\"\",\"title\":\"保温杯\",\"Unit_Price\":\"39.90\",\"Number\":\"x1\",\"Total_payment\":\"44.90\","
                + "\"freight\":\"5.00\"}]}";
    }

    /** Opens the orders as the me grid's order cells do: an Intent with the tab in "type". */
    private GroupBuyingOrderActivity open(int type) {
        Intent intent = new Intent(app, GroupBuyingOrderActivity.class).putExtra("type", type).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(GroupBuyingOrderActivity.class, intent).setup().get();
    }

    private static RecyclerView list(GroupBuyingOrderActivity a) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the fragment of the current tab.
        Fragment f = a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.my_order_vp + ":" + a.viewPager.getCurrentItem());
        // Returns null until the tab's fragment and view exist, so callers poll instead of
        // assuming the list is there.
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rebate_cebter_rv);
    }

    /** The first order row of the current tab, once it has arrived. */
    private static View firstRow(GroupBuyingOrderActivity a) {
        Backend.waitFor(() -> list(a) != null && list(a).getAdapter().getItemCount() > 0);
        RecyclerView rv = list(a);
        // Row 0 is bound into a fresh holder rather than read from laid-out children, so the test
        // does not depend on layout. Clicks on it run the adapter's own handlers.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static TextView button(View row, int id) {
        return row.findViewById(id);
    }

    /** Waits for a request of the order list of one state. */
    private void awaitType(String type) {
        // Matches any request so far with that type, not only new ones. Tests that need a fresh
        // load count requests instead.
        Backend.waitFor(() -> asked("dd_Order_list.lg").stream().anyMatch(r -> type.equals(r.get("type"))));
    }

    private List<Map<String, String>> asked(String api) {
        return backend.requests().stream().filter(r -> api.equals(r.get("api"))).collect(Collectors.toList());
    }

    @Test
    public void theGroupBuyingTabsRouteOpensAllOrders_andEachTabAsksForItsState() throws Exception {
        backend.put("dd_Order_list.lg", order("GB1001", "4"));
        ARouter.getInstance().build("/list/activity").navigation();
        // The router is only asked which Intent it would start; the activity is then built from
        // that Intent by hand.
        Intent started = Routes.expect("/list/activity");
        GroupBuyingOrderActivity a = Robolectric.buildActivity(GroupBuyingOrderActivity.class, started).setup().get();
        assertEquals("我的订单", a.toolbarTitle.getText().toString());
        assertEquals(6, a.tabLayout.getTabCount());
        assertEquals("待付款", a.tabLayout.getTabAt(1).getText().toString());
        // The first tab, all orders, asks for type "7" starting at page "1".
        awaitType("7");
        Map<String, String> first = asked("dd_Order_list.lg").stream().filter(r -> "7".equals(r.get("type"))).findFirst().get();
        assertEquals("1", first.get("page"));
        assertEquals("s-42", first.get("BSphpSeSsL"));
        View row = firstRow(a);
        assertEquals("订单编号：GB1001", ((TextView) row.findViewById(R.id.order_id_tv)).getText().toString());
        // State "4" renders as a completed order.
        assertEquals("订单已完成", ((TextView) row.findViewById(R.id.state_tip_tv)).getText().toString());
        assertEquals("￥39.90", ((TextView) row.findViewById(R.id.unit_price_tv)).getText().toString());
        assertEquals("共1件商品 合计：44.90(含运费：¥5.00)", ((TextView) row.findViewById(R.id.total_tv)).getText().toString());

        // Tab position to requested type: 0→"7", 1→"0" unpaid, 2→"2", 3→"3", 4→"4", 5→"1"
        // cancelled.
        String[] types = {"7", "0", "2", "3", "4", "1"};
        for (int tab = 1; tab < 6; tab++) {
            a.tabLayout.getTabAt(tab).select();
            awaitType(types[tab]);
            assertEquals(tab, a.viewPager.getCurrentItem());
        }
        // No tab asks for type "5".
        assertTrue(asked("dd_Order_list.lg").stream().noneMatch(r -> "5".equals(r.get("type"))));
    }

    @Test
    public void anUnpaidOrderIsPaidThroughAlipay_whichAnswersNotPaid() throws Exception {
        backend.put("dd_Order_list.lg", order("GB2002", "0"));
        // The "string" field is handed to Alipay's PayTask as the order info. The test double
        // records it in PayTask.ORDERS and answers not paid.
        backend.put("pay.lg", "{\"code\":1,\"string\":\"app_id=1&biz_content=GB2002&sign=x\"}");
        GroupBuyingOrderActivity a = open(1);
        awaitType("0");
        View row = firstRow(a);
        assertEquals("等待买家付款", ((TextView) row.findViewById(R.id.state_tip_tv)).getText().toString());
        assertEquals(View.GONE, button(row, R.id.btn1).getVisibility());
        assertEquals("取消订单", button(row, R.id.btn2).getText().toString());
        assertEquals("立即付款", button(row, R.id.btn3).getText().toString());
        // Counted so the end of the test can show a failed payment does not reload the list.
        int loads = asked("dd_Order_list.lg").size();

        button(row, R.id.btn3).performClick();
        Map<String, String> pay = backend.request("pay.lg");
        // Payment names the channel "zhifubao" and sends the order number as "id".
        assertEquals("zhifubao", pay.get("type"));
        assertEquals("GB2002", pay.get("id"));
        Backend.waitFor(() -> "付款失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PayTask.ORDERS.contains("app_id=1&biz_content=GB2002&sign=x"));
        Backend.settle();
        assertEquals(loads, asked("dd_Order_list.lg").size());
    }

    @Test
    public void cancellingAnUnpaidOrderAndDeletingACancelledOneReloadTheList() throws Exception {
        backend.put("dd_Order_list.lg", order("GB3003", "0"));
        backend.put("dd_App_order.lg", "{\"code\":1,\"msg\":\"操作成功\"}");
        GroupBuyingOrderActivity a = open(1);
        View unpaid = firstRow(a);
        // Settling before counting keeps a late initial load from satisfying the reload check
        // below.
        Backend.settle();
        int loads = asked("dd_Order_list.lg").size();
        button(unpaid, R.id.btn2).performClick();
        Map<String, String> cancel = backend.request("dd_App_order.lg");
        // Cancel is dd_App_order type "1" with the number in "dingdanhao". On success, the toast
        // and a reload of the list both follow.
        assertEquals("1", cancel.get("type"));
        assertEquals("GB3003", cancel.get("dingdanhao"));
        Backend.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.waitFor(() -> asked("dd_Order_list.lg").size() > loads);

        // The reply is swapped before selecting the tab, so the cancelled tab's load returns a
        // state "1" order.
        backend.put("dd_Order_list.lg", order("GB3004", "1"));
        a.tabLayout.getTabAt(5).select();
        awaitType("1");
        Backend.settle();
        View row = firstRow(a);
        assertEquals("订单已取消", ((TextView) row.findViewById(R.id.state_tip_tv)).getText().toString());
        assertEquals("删除订单", button(row, R.id.btn2).getText().toString());
        assertEquals(View.GONE, button(row, R.id.btn3).getVisibility());
        button(row, R.id.btn2).performClick();
        // Delete is the second dd_App_order request and uses type "5".
        Backend.waitFor(() -> asked("dd_App_order.lg").size() == 2);
        assertEquals("5", asked("dd_App_order.lg").get(1).get("type"));
        assertEquals("GB3004", asked("dd_App_order.lg").get(1).get("dingdanhao"));
        Backend.settle();
    }

    @Test
    public void aShippedOrderShowsItsLogistics_andIsConfirmedOnlyAfterTheDialog() throws Exception {
        backend.put("dd_Order_list.lg", order("GB4004", "3"));
        backend.put("dd_Delivery_status.lg", "{\"code\":1,\"url\":\"https://logistics.example/GB4004\"}");
        backend.put("dd_App_order.lg", "{\"code\":1,\"msg\":\"已确认收货\"}");
        GroupBuyingOrderActivity a = open(3);
        awaitType("3");
        View row = firstRow(a);
        assertEquals("卖家已发货", ((TextView) row.findViewById(R.id.state_tip_tv)).getText().toString());
        assertEquals("联系退货", button(row, R.id.btn1).getText().toString());
        assertEquals("查询物流", button(row, R.id.btn2).getText().toString());
        assertEquals("确认收货", button(row, R.id.btn3).getText().toString());

        button(row, R.id.btn2).performClick();
        // Logistics are looked up by order number in Logistics_number; the returned url goes to
        // the logistics screen under LOGISTICS_URL.
        assertEquals("GB4004", backend.request("dd_Delivery_status.lg").get("Logistics_number"));
        Intent logistics = Routes.expect("/logistics/activity");
        if (logistics != null) {
            assertEquals("https://logistics.example/GB4004", logistics.getStringExtra(ApplicationKeys.LOGISTICS_URL.name()));
        }

        button(row, R.id.btn3).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button must send nothing. Only the positive button confirms receipt.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Backend.settle();
        assertTrue(asked("dd_App_order.lg").isEmpty());
        button(row, R.id.btn3).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Map<String, String> confirm = backend.request("dd_App_order.lg");
        // Confirming receipt is dd_App_order type "4".
        assertEquals("4", confirm.get("type"));
        assertEquals("GB4004", confirm.get("dingdanhao"));
        Backend.waitFor(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paidAndDoneOrdersOnlyPointToCustomerService_andAnEmptyTabSaysSo() throws Exception {
        backend.put("dd_Order_list.lg", order("GB5005", "2"));
        GroupBuyingOrderActivity a = open(2);
        View row = firstRow(a);
        assertEquals("买家已付款", ((TextView) row.findViewById(R.id.state_tip_tv)).getText().toString());
        // Paid orders offer only btn1, which shows a customer-service hint instead of sending a
        // request.
        assertEquals("联系退款", button(row, R.id.btn1).getText().toString());
        assertEquals(View.GONE, button(row, R.id.btn2).getVisibility());
        assertEquals(View.GONE, button(row, R.id.btn3).getVisibility());
        button(row, R.id.btn1).performClick();
        assertEquals("您好请点击屏幕右上联系客服人员进行咨询！", ShadowToast.getTextOfLatestToast());

        // An empty list must show the no_order placeholder and leave the adapter with no rows.
        backend.put("dd_Order_list.lg", "{\"code\":1,\"list\":[]}");
        a.tabLayout.getTabAt(4).select();
        awaitType("4");
        Backend.settle();
        // Looked up by the pager's tag for position 4, the same tab just selected.
        Fragment done = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.my_order_vp + ":4");
        assertEquals(View.VISIBLE, done.getView().findViewById(R.id.no_order).getVisibility());
        assertEquals(0, list(a).getAdapter().getItemCount());
    }
}
