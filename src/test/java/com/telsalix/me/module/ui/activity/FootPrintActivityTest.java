package com.telsalix.me.module.ui.activity;

import static com.telsalix.me.module.ServiceScreens.next;
import static com.telsalix.me.module.ServiceScreens.requests;
import static com.telsalix.me.module.ServiceScreens.shown;
import static com.telsalix.me.module.ServiceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ServiceScreens;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Me job J43: the browsing footprint: products seen, opened, picked and deleted. */
@RunWith(RobolectricTestRunner.class)
public class FootPrintActivityTest {
    /**
     * Shared with the favourites test. Product 3 has tmall "1", a 5.00 coupon and 23456 monthly
     * sales. Product 7 has tmall "0" and coupon "0".
     */
    static final String PRODUCTS = "{\"code\":1,\"list\":[{\"id\":\"3\",\"image\":\"\",\"tmall\":\"1\",\"title\":\"保温杯\","
            + "\"coupon\":\"5.00\",\"Post_coupon_price\":\"19.90\",\"Original_price\":\"24.90\",\"Monthly_sales\":\"23456\","
            + "\"Commission\":\"1.20\"},{\"id\":\"7\",\"image\":\"\",\"tmall\":\"0\",\"title\":\"雨伞\",\"coupon\":\"0\","
            + "\"Post_coupon_price\":\"9.90\",\"Original_price\":\"12.00\",\"Monthly_sales\":\"120\",\"Commission\":\"0.50\"}]}";

    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ServiceScreens.signedIn();
        backend.put("dd_footprint.lg", PRODUCTS);
    }

    /** Opens the footprint as the me tab's grid cell does, once its products have shown. */
    private FootPrintActivity open() {
        Intent intent = new Intent(app, FootPrintActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FootPrintActivity a = Robolectric.buildActivity(FootPrintActivity.class, intent).setup().get();
        // Two rows mean PRODUCTS has been bound.
        Backend.waitFor(() -> a.rv.getAdapter().getItemCount() == 2);
        return a;
    }

    @Test
    public void theProductsSeenShow_andATapOpensOne() {
        FootPrintActivity a = open();
        assertEquals("足迹", a.toolbarTitle.getText().toString());
        assertEquals("1", backend.request("dd_footprint.lg").get("page"));
        View first = shown(a.rv, 0);
        assertEquals("　　保温杯", text(first, R.id.tv_title));
        // The 23456 monthly sales show in units of ten thousand, rounded down: 2万+.
        assertEquals("月销量2万+", text(first, R.id.tv_sales));
        assertEquals("赚:￥1.20", text(first, R.id.tv_commission));
        // tmall "1" shows the Tmall icon.
        assertEquals(R.mipmap.home_tmall_icon, shadowOf(((ImageView) first.findViewById(R.id.iv_tm)).getDrawable()).getCreatedFromResId());
        // Product 7, with coupon "0", hides tv_displayContent.
        assertEquals(View.GONE, shown(a.rv, 1).findViewById(R.id.tv_displayContent).getVisibility());
        assertEquals(View.GONE, a.noRecord.getVisibility());

        first.performClick();
        Intent detail = Routes.expect("/detail/activity");
        assertEquals("3", detail.getStringExtra("shopId"));
    }

    @Test
    public void pickedProductsAreDeletedTogether_andTheListReloads() throws Exception {
        backend.put("dd_del_footprint.lg", "{\"code\":1,\"msg\":\"ok\"}");
        FootPrintActivity a = open();
        a.deleteImg.performClick();
        assertEquals(View.VISIBLE, a.bottomLayout.getVisibility());
        // Delete stays disabled until a row is picked.
        assertFalse(a.deleteTv.isEnabled());
        shown(a.rv, 1).performClick();
        assertTrue(a.deleteTv.isEnabled());
        // Runs what the pick left queued on the main looper before select-all is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        a.isAllImg.performClick();

        // Counts the list loads so far; the reload after the delete is the request right after
        // them.
        int loads = requests(backend, "dd_footprint.lg").size();
        shadowOf(Looper.getMainLooper()).idle();
        a.deleteTv.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Map<String, String> sent = backend.request("dd_del_footprint.lg");
        // Ids follow the order of picking: 7 was picked by hand first, then 3 by select-all.
        assertEquals("7|3", sent.get("id"));
        // The delete carries the session as BSphpSeSsL.
        assertEquals("s-42", sent.get("BSphpSeSsL"));
        // The reload starts again from page 1.
        assertEquals("1", next(backend, "dd_footprint.lg", loads).get("page"));
        Backend.waitFor(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.bottomLayout.getVisibility());
    }

    @Test
    public void anEmptyFootprintShowsThePlaceholder() throws Exception {
        backend.put("dd_footprint.lg", "{\"code\":1,\"list\":[]}");
        // Built directly, because open() would wait for two rows that an empty footprint never
        // shows.
        FootPrintActivity a = Robolectric.buildActivity(FootPrintActivity.class, new Intent(app, FootPrintActivity.class)).setup().get();
        Backend.waitFor(() -> a.noRecord.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.rv.getVisibility());
    }
}
