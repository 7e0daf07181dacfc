package com.telsalix.me.module.ui.activity.myservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.ui.activity.CashWithdrawalActivityTest;
import com.telsalix.me.module.ui.activity.promotioncenter.PromotionOrderActivity;
import com.telsalix.utils.module.SharePreferenceUitls;
import java.time.Duration;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;

/** Me job J27: asking for a lost order by its number, then seeing the coupon orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderRecoveryActivityTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SharePreferenceUitls.put(app, ApplicationKeys.THEME_BEAN.name(), CashWithdrawalActivityTest.THEME);
        SharePreferenceUitls.put(app, ApplicationKeys.SEESION.name(), "s-42");
    }

    /** Opens the screen as the me grid's "Retrieve_order" cell does. */
    private OrderRecoveryActivity open() {
        Intent intent = new Intent(app, OrderRecoveryActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(OrderRecoveryActivity.class, intent).setup().get();
    }

    @Test
    public void aFoundOrderIsAnnounced_thenTheCouponOrdersOpen() throws Exception {
        backend.put("dd_searchOrder.lg", "{\"code\":1,\"msg\":\"订单找回成功\"}");
        OrderRecoveryActivity a = open();
        assertEquals("找回订单", a.toolbarTitle.getText().toString());
        // Surrounding spaces are trimmed before sending, so " 1234567890 " goes out as
        // "1234567890". A number this long turns the button text white.
        a.orderNumberEt.setText(" 1234567890 ");
        assertEquals(Color.WHITE, a.confirmRetrieve.getCurrentTextColor());
        a.confirmRetrieve.performClick();
        Map<String, String> req = backend.request("dd_searchOrder.lg");
        assertEquals("1234567890", req.get("order"));
        assertEquals("1", req.get("type"));
        assertEquals("s-42", req.get("BSphpSeSsL"));
        Backend.waitFor(() -> "订单找回成功".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing starts right after the success toast. PromotionOrderActivity opens only after a
        // delay on the main looper, then this screen finishes.
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PromotionOrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void anUnknownOrderIsAnswered_andTheScreenStays() throws Exception {
        backend.put("dd_searchOrder.lg", "{\"code\":-1,\"msg\":\"未查询到该订单\"}");
        OrderRecoveryActivity a = open();
        a.orderNumberEt.setText("999");
        a.confirmRetrieve.performClick();
        Backend.waitFor(() -> "未查询到该订单".equals(ShadowToast.getTextOfLatestToast()));
        // Two seconds outlasts the one-second success delay, showing a refused order never opens
        // the coupon orders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aBlankNumberIsRefusedBeforeAnyRequest_andAShortOneKeepsTheButtonGrey() {
        OrderRecoveryActivity a = open();
        // A one-digit number leaves the button text at #333333.
        a.orderNumberEt.setText("7");
        assertEquals(Color.parseColor("#333333"), a.confirmRetrieve.getCurrentTextColor());
        // Whitespace alone counts as empty and is refused with a toast.
        a.orderNumberEt.setText("   ");
        a.confirmRetrieve.performClick();
        assertEquals("订单号不能为空", ShadowToast.getTextOfLatestToast());
        // Settled first, so the empty request list shows that the refused click sent nothing.
        Backend.settle();
        assertTrue(backend.requests().isEmpty());
    }
}
