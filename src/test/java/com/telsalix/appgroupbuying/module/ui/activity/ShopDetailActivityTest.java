package com.telsalix.appgroupbuying.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.appgroupbuying.module.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;
import tao.jd.hdcp.main.ui.activity.HomeActivity;

/** Core job N13: the group-buy product detail opened by its route, and its buy button. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailActivityTest {
    @Rule public Backend backend = new Backend();

    /**
     * The three save_img entries give three picture rows. save_Free_shipping 0 means freight is
     * charged. SubmissionOrderActivityTest reuses this answer.
     */
    static final String DETAIL = "{\"code\":1,\"list\":{\"id\":\"7\",\"save_title\":\"团购茶具\",\"save_img\":[\"\",\"\",\"\"],"
            + "\"save_Master_graph\":\"\",\"save_Original_price\":\"99.00\",\"save_Stock\":\"10\",\"save_Sales_volume\":\"5\","
            + "\"svae_This_mouth\":\"12.50\",\"save_Free_shipping\":\"0\",\"statement\":\"限购1件\",\"chengzhang\":\"8\"}}";

    /**
     * isAuxiliary 1 marks a detail opened from a push, and 0 one opened inside the app.
     */
    private ShopDetailActivity open(int isAuxiliary) {
        ARouter.getInstance().build("/shopdetail/activity").withString("shopId", "7").withInt("isAuxiliary", isAuxiliary).navigation();
        Intent intent = Routes.expect("/shopdetail/activity");
        return Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
    }

    /** A tap as the user gives it: the click, then the frame it ends (bound clicks take one a frame). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDetailShowsTheProduct_andBuyingOpensTheOrderForm() throws Exception {
        backend.put("dd_Mall_goods_details.lg", DETAIL);
        ShopDetailActivity detail = open(0);
        assertEquals("7", backend.request("dd_Mall_goods_details.lg").get("id"));
        // 5 rows = 1 header + 1 divider + 3 pictures from save_img.
        RecyclerView list = detail.findViewById(R.id.recycler);
        // the header, the divider row and one row a picture
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        RecyclerView.ViewHolder[] header = new RecyclerView.ViewHolder[1];
        // The header is bound only after layout, so it is looked up until found.
        Backend.waitFor(() -> (header[0] = list.findViewHolderForAdapterPosition(0)) != null);
        assertEquals("团购茶具", ((TextView) header[0].itemView.findViewById(R.id.shop_title)).getText().toString());
        // "库存10个" comes from save_Stock 10.
        assertEquals("库存10个", ((TextView) header[0].itemView.findViewById(R.id.tv_stock)).getText().toString());
        assertEquals("限购1件", ((TextView) header[0].itemView.findViewById(R.id.tv_quota)).getText().toString());

        // Buying passes the product id on to the order form.
        tap(detail.findViewById(R.id.submission_btn));
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubmissionOrderActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("7", form.getStringExtra("shopId"));
    }

    @Test
    public void openedFromAPush_backReturnsToTheMainPage() throws Exception {
        backend.put("dd_Mall_goods_details.lg", DETAIL);
        ShopDetailActivity detail = open(1);
        // With isAuxiliary 1, back closes the detail and also opens the main page.
        tap(detail.findViewById(R.id.back_tv));
        assertTrue(detail.isFinishing());
        assertEquals(HomeActivity.class.getName(), Routes.expect("/main/activity").getComponent().getClassName());
    }
}
