package com.telsalix.appgroupbuying.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.telsalix.appgroupbuying.module.R;
import com.telsalix.http.module.bean.AddressInfo;
import com.telsalix.http.module.bean.application.ApplicationKeys;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Core job N14: the order form with the stored address, express choice and quantity, then payment. */
@RunWith(RobolectricTestRunner.class)
public class SubmissionOrderActivityTest {
    @Rule public Backend backend = new Backend();

    /**
     * This is also parsed into AddressInfo in a later test, so its field names must match that
     * bean. Receiving_area + Detailed_address is shown as "北京市朝阳区幸福路1号".
     */
    static final String ADDRESS = "{\"id\":\"3\",\"user_name\":\"张三\",\"user_user\":\"13800000000\",\"Receiving_area\":\"北京市朝阳区\","
            + "\"Detailed_address\":\"幸福路1号\",\"Address_tag\":\"1\",\"Default_address\":\"1\"}";
    /**
     * Two carriers are offered: status 1 at 10.00 and status 2 at 5.00. The chosen one's status is
     * sent as Express_way.
     */
    static final String EXPRESS = "{\"code\":1,\"list\":[{\"express_business\":\"顺丰\",\"freight\":\"10.00\",\"payment_method\":\"寄付\",\"status\":\"1\"},"
            + "{\"express_business\":\"中通\",\"freight\":\"5.00\",\"payment_method\":\"寄付\",\"status\":\"2\"}]}";

    /**
     * Kept so a test can pause and resume the same screen.
     */
    private ActivityController<SubmissionOrderActivity> host;

    private SubmissionOrderActivity open() {
        // The shopId "7" is sent as the goods id and later as commodity_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmissionOrderActivity.class).putExtra("shopId", "7");
        host = Robolectric.buildActivity(SubmissionOrderActivity.class, intent).setup();
        SubmissionOrderActivity form = host.get();
        // The title appears only after the goods detail has been bound.
        Backend.waitFor(() -> form.shoptitleTv.getText().length() > 0);
        return form;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /** A tap as the user gives it: the click, then the frame it ends (bound clicks take one a frame). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOrderWithTheStoredAddressIsPlaced_notPaid_andItsDetailOpens() throws Exception {
        backend.put("dd_address.lg", "{\"code\":1,\"list\":" + ADDRESS + "}");
        backend.put("dd_Mall_goods_details.lg", ShopDetailActivityTest.DETAIL);
        backend.put("dd_express.lg", EXPRESS);
        SubmissionOrderActivity form = open();
        assertEquals("1", backend.request("dd_address.lg").get("type"));
        assertEquals("7", backend.request("dd_Mall_goods_details.lg").get("id"));
        // The second carrier's name appears only once the express list has loaded.
        Backend.waitFor(() -> "中通".equals(text(form.expressTv2)));
        assertEquals("张三", text(form.addressName));
        assertEquals("北京市朝阳区幸福路1号", text(form.addressv));
        // The first carrier is preselected: 12.50 + 10.00 = 22.50.
        assertEquals("￥22.50", text(form.totalTv));

        tap(form.expressChoiceLayout2);
        // Picking the second carrier gives 12.50 + 5.00 = 17.50.
        assertEquals("￥17.50", text(form.totalTv));
        tap(form.plus);
        assertEquals("×2", text(form.numberTv));
        assertEquals("￥25.00", text(form.subtotal));
        // The subtotal is 2 × 12.50 = 25.00, and the total is 25.00 + 5.00 = 30.00.
        assertEquals("￥30.00", text(form.totalTv));
        // Coming back to the screen must keep the quantity and the chosen carrier.
        host.pause().resume();   // as on the way back from the address picker
        assertEquals("￥30.00", text(form.totalTv));

        backend.put("dd_App_order.lg", "{\"code\":1,\"order_number\":\"GB1001\"}");
        backend.put("pay.lg", "{\"code\":1,\"string\":\"alipay-order-GB1001\"}");
        form.orderRemarkEt.setText("工作日送");
        tap(form.submissionBtn);
        Map<String, String> order = backend.request("dd_App_order.lg");
        assertEquals("0", order.get("type"));
        assertEquals("7", order.get("commodity_id"));
        assertEquals("2", order.get("Number"));
        assertEquals("工作日送", order.get("Remarks"));
        assertEquals("张三", order.get("Addressee"));
        assertEquals("13800000000", order.get("Phone_number"));
        assertEquals("北京市朝阳区幸福路1号", order.get("Check_the_address"));
        // The status of the chosen second carrier.
        assertEquals("2", order.get("Express_way"));
        Map<String, String> pay = backend.request("pay.lg");
        assertEquals("zhifubao", pay.get("type"));
        assertEquals("GB1001", pay.get("id"));

        // A placed order opens its detail, starts the payment and closes the form, even though the
        // payment fails.
        Intent detail = Routes.expect("/order/activity");
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("GB1001", detail.getStringExtra(ApplicationKeys.ORDER_NUMBER.name()));
        assertTrue(PayTask.ORDERS.contains("alipay-order-GB1001"));
        assertEquals("付款失败", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void theQuantityNeverGoesBelowOne_andFreeShippingAddsNoFreight() throws Exception {
        backend.put("dd_address.lg", "{\"code\":1,\"list\":" + ADDRESS + "}");
        // The free-shipping flag hides the express card. The total is then the goods alone, and
        // the express list is never asked for.
        backend.put("dd_Mall_goods_details.lg", ShopDetailActivityTest.DETAIL.replace("\"save_Free_shipping\":\"0\"", "\"save_Free_shipping\":\"1\""));
        SubmissionOrderActivity form = open();
        assertEquals(View.GONE, form.expressInformationCv.getVisibility());
        assertEquals("￥12.50", text(form.totalTv));

        tap(form.reduce);
        // Reducing at 1 is refused, and the quantity stays at 1.
        assertEquals("数量不能小于1", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(form.numberEt));

        form.numberEt.setText("3");
        assertEquals("×3", text(form.numberTv));
        // A typed quantity updates at once: 3 × 12.50 = 37.50. Reducing then gives 2 × 12.50 =
        // 25.00.
        assertEquals("￥37.50", text(form.totalTv));
        tap(form.reduce);
        assertEquals("￥25.00", text(form.totalTv));

        // Cleared so the next check can only see a toast raised by the typed 0.
        ShadowToast.reset();
        // A typed 0 is refused and reset to 1, and the total goes back to 12.50.
        form.numberEt.setText("0");
        assertEquals("数量不能小于1", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(form.numberEt));
        assertEquals("￥12.50", text(form.totalTv));
        // Outstanding requests finish first, so "never asked" is not just "not yet asked".
        Backend.settle();
        assertTrue(backend.requests().stream().noneMatch(r -> "dd_express.lg".equals(r.get("api"))));
    }

    @Test
    public void withoutAnAddressSubmittingIsRefused_untilThePickerHandsOneBack() throws Exception {
        // Code -1 for the address leaves the form with no address, so the placeholder shows and
        // the address layout is hidden.
        backend.put("dd_address.lg", "{\"code\":-1}");
        backend.put("dd_Mall_goods_details.lg", ShopDetailActivityTest.DETAIL);
        backend.put("dd_express.lg", EXPRESS);
        backend.put("dd_App_order.lg", "{\"code\":-1,\"msg\":\"库存不足\"}");
        SubmissionOrderActivity form = open();
        assertEquals(form.getString(R.string.gb_not_address), text(form.addressv));
        assertEquals(View.GONE, form.addressLayout.getVisibility());

        tap(form.submissionBtn);
        assertEquals("请选择地址！", ShadowToast.getTextOfLatestToast());
        Backend.settle();
        // The refusal happens on the device, so no order request is sent.
        assertTrue(backend.requests().stream().noneMatch(r -> "dd_App_order.lg".equals(r.get("api"))));

        // what the address picker (/address/activity, started for result 1) hands back
        AddressInfo picked = new Gson().fromJson(SubmissionOrderActivityTest.ADDRESS.replace("张三", "李四"), AddressInfo.class);
        // The picker's result arrives with request code 1 and the chosen AddressInfo under
        // "address".
        form.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("address", picked));
        assertEquals("李四", text(form.addressName));
        assertEquals("北京市朝阳区幸福路1号", text(form.addressv));

        tap(form.submissionBtn);
        assertEquals("李四", backend.request("dd_App_order.lg").get("Addressee"));
        Backend.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // An order refused by the server shows its msg as the toast and keeps the form open.
        assertFalse(form.isFinishing());
    }
}
