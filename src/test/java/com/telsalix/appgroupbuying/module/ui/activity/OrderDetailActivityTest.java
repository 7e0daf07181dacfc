package com.telsalix.appgroupbuying.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.telsalix.appgroupbuying.module.R;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Core jobs N15 and N18: a group-buy order's detail, the buttons its state gives, and its tracking page. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    /**
     * Each test puts an answer per api name before the screen asks for it, and the rule records
     * every request made.
     */
    @Rule public Backend backend = new Backend();

    @Before
    public void setUp() {
        // Set before any screen is built, because every test opens its screens straight away.
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.LOGIN.name(), true);
    }

    /**
     * Only the state and the waybill vary. The fixed fields back the checks: unit price 12.50 ×
     * Number 2 = payment 25.00, plus freight 5.00 = Total_payment 30.00, shown as "￥30.00".
     */
    static String order(String state, String waybill) {
        return "{\"code\":1,\"list\":{\"state\":\"" + state + "\",\"Logistics_number\":\"" + waybill + "\",\"Addressee\":\"张三\","
                + "\"Phone_number\":\"13800000000\",\"Check_the_address\":\"北京市朝阳区幸福路1号\",\"Unit_Price\":\"12.50\",\"Number\":\"2\","
                + "\"Master_graph\":\"\",\"title\":\"团购茶具\",\"statement\":\"限购1件\",\"payment\":\"25.00\",\"freight\":\"5.00\","
                + "\"Total_payment\":\"30.00\",\"Order_number\":\"GB1001\",\"add_time\":\"2024-05-01 10:00\",\"Payment_number\":\"-\","
                + "\"Payment_time\":\"-\",\"Delivery_time\":\"-\",\"Delivery\":\"中通\"}}";
    }

    /** The detail as the app opens it (route /order/activity with the order number), loaded with state. */
    private OrderDetailActivity open(String state, String waybill) throws Exception {
        // The answer must be in place before navigating, because the screen asks for the details
        // as it is created.
        backend.put("dd_Order_details.lg", order(state, waybill));
        ARouter.getInstance().build("/order/activity").withString(ApplicationKeys.ORDER_NUMBER.name(), "GB1001").navigation();
        // This is the intent the router produced for the route, carrying the order number. The
        // screen is built from it, so the route and the extra are tested too.
        Intent intent = Routes.expect("/order/activity");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The load answers asynchronously, and a shown order number means the answer has been
        // bound.
        Backend.waitFor(() -> detail.tvOrderNumber.getText().length() > 0);
        return detail;
    }

    /**
     * Keeps only one api's requests, in the order they were asked, so repeat loads can be counted.
     */
    private List<Map<String, String>> asked(String api) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : backend.requests()) {
            if (api.equals(r.get("api"))) out.add(r);
        }
        return out;
    }

    private static String shown(View button) {
        // A hidden button reads as "-", so the table can mark absence in the same column as a
        // label.
        return button.getVisibility() == View.VISIBLE ? ((android.widget.TextView) button).getText().toString() : "-";
    }

    /** A tap as the user gives it: the click, then the frame it ends (bound clicks take one a frame). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOrderIsShown_andItsStateDecidesTheButtons() throws Exception {
        // The columns are the state code, the status text, then btnCancel, btnQuery and btnPay. A
        // "-" means the button is hidden.
        String[][] states = {
                {"0", "等待付款", "-", "取消订单", "立即付款"},
                {"1", "取消订单", "-", "删除订单", "-"},
                {"2", "等待发货", "联系退款", "-", "-"},
                {"3", "等待收货", "联系退货", "查看物流", "确认收货"},
                {"4", "订单完成", "联系退货", "-", "-"},
                {"5", "等待退货", "查看退货", "-", "-"},
                {"6", "已退款", "-", "-", "-"},
        };
        for (String[] s : states) {
            OrderDetailActivity detail = open(s[0], "-");
            assertEquals("GB1001", backend.request("dd_Order_details.lg").get("Order_number"));
            assertEquals(s[1], detail.tvOrderStatus.getText().toString());
            // The state code is the failure message, so a failing row names itself.
            assertEquals(s[0], s[2], shown(detail.btnCancel));
            assertEquals(s[0], s[3], shown(detail.btnQuery));
            assertEquals(s[0], s[4], shown(detail.btnPay));
            assertEquals("张三", detail.tvAddressName.getText().toString());
            assertEquals("×2", detail.tvNumber.getText().toString());
            assertEquals("￥30.00", detail.tvPayPrice.getText().toString());
        }
        // Waybill "-" is used for every other order. The copy button is checked only with a real
        // waybill, and it must put that waybill on the clipboard.
        OrderDetailActivity shipped = open("3", "ZT123");
        assertEquals(View.VISIBLE, shipped.tv_copy1.getVisibility());
        tap(shipped.tv_copy1);
        android.content.ClipboardManager cm = (android.content.ClipboardManager) shipped.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("ZT123", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aRefusedLoadClosesTheSpinner_andTheButtonsThenDoNothing() throws Exception {
        // A refusal with code -1 leaves the screen with no order bound.
        backend.put("dd_Order_details.lg", "{\"code\":-1,\"msg\":\"订单不存在\"}");
        ARouter.getInstance().build("/order/activity").withString(ApplicationKeys.ORDER_NUMBER.name(), "GB1001").navigation();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, Routes.expect("/order/activity")).setup().get();
        backend.request("dd_Order_details.lg");
        // The latest dialog is the loading spinner, and it must close on a refusal as well.
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With nothing loaded, these taps must neither throw nor close the screen.
        tap(detail.btnPay);
        tap(detail.btnQuery);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void anUnpaidOrderGoesToPaymentAgain_andCanBeCancelled() throws Exception {
        OrderDetailActivity detail = open("0", "-");
        backend.put("pay.lg", "{\"code\":1,\"string\":\"alipay-order-again\"}");
        tap(detail.btnPay);
        assertEquals("GB1001", backend.request("pay.lg").get("id"));
        // A second details request shows that the screen reloads the order once the payment
        // attempt returns.
        Backend.waitFor(() -> asked("dd_Order_details.lg").size() == 2);
        assertTrue(PayTask.ORDERS.contains("alipay-order-again"));
        // Payment does not succeed here, so the failure toast is the expected outcome.
        assertEquals("付款失败", ShadowToast.getTextOfLatestToast());

        backend.put("dd_App_order.lg", "{\"code\":1,\"msg\":\"订单已取消\"}");
        // The reload after cancelling answers with state 1, so the button then turns into "删除订单".
        backend.put("dd_Order_details.lg", order("1", "-"));
        tap(detail.btnQuery);
        Map<String, String> cancel = backend.request("dd_App_order.lg");
        // Type 1 is the cancel action, and the order number goes under "dingdanhao".
        assertEquals("1", cancel.get("type"));
        assertEquals("GB1001", cancel.get("dingdanhao"));
        Backend.waitFor(() -> "删除订单".equals(detail.btnQuery.getText().toString()));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledOrderIsDeletedAfterConfirmation() throws Exception {
        OrderDetailActivity detail = open("1", "-");
        backend.put("dd_App_order.lg", "{\"code\":1,\"msg\":\"订单已删除\"}");
        tap(detail.btnQuery);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Nothing is sent until the confirmation dialog is accepted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Type 5 is the delete action, and a deleted order closes the detail screen.
        assertEquals("5", backend.request("dd_App_order.lg").get("type"));
        Backend.waitFor(detail::isFinishing);
    }

    @Test
    public void aShippedOrderIsReceivedAfterConfirmation_andItsTrackingPageOpens() throws Exception {
        OrderDetailActivity detail = open("3", "ZT123");
        backend.put("dd_App_order.lg", "{\"code\":-1,\"msg\":\"请稍后再试\"}");
        tap(detail.btnPay);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Type 4 is the receive action. Here it is refused, and the server's msg is shown as the
        // toast.
        assertEquals("4", backend.request("dd_App_order.lg").get("type"));
        Backend.waitFor(() -> "请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        backend.put("dd_Delivery_status.lg", "{\"code\":1,\"url\":\"http://localhost/track/ZT123\"}");
        tap(detail.btnQuery);
        // The tracking lookup sends the waybill, and the returned url is loaded in the logistics
        // screen's web view.
        assertEquals("GB1001", backend.request("dd_Delivery_status.lg").get("Logistics_number"));
        Intent tracking = Routes.expect("/logistics/activity");
        assertEquals(LogisticsActivity.class.getName(), tracking.getComponent().getClassName());
        LogisticsActivity page = Robolectric.buildActivity(LogisticsActivity.class, tracking).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://localhost/track/ZT123", shadowOf(web).getLastLoadedUrl());
    }
}
