package com.telsalix.appbusinessschool.module.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telsalix.appbusinessschool.module.R;
import com.telsalix.appbusinessschool.module.ui.SchoolTab;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;
import tao.jd.hdcp.main.ui.activity.HomeActivity;

/** Core job N10: the weekly picks ("dd_Pick_of_the_week.lg"); a card opens the goods, share wants a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class RecommendShopFragmentTest {
    /**
     * One pick. Commission 3.50 shows as 预估可赚:3.50, and coupon 20.0 shows as 20元, dropping the
     * decimals.
     */
    static final String PICKS = "{\"code\":1,\"list\":[{\"id\":\"2001\",\"title\":\"保温杯\",\"shop_title\":\"精选好店\",\"shopIcon\":\"\","
            + "\"add_time\":\"2026-12-04\",\"Commission\":\"3.50\",\"Copywriting\":\"一杯暖一冬\",\"image\":\"\","
            + "\"small_images\":[\"\",\"\",\"\"],\"Post_coupon_price\":\"39.90\",\"coupon\":\"20.0\"}]}";
    @Rule public Backend backend = new Backend();

    /**
     * Waits for the single row and returns its view only after settling, so the row is bound and
     * laid out.
     */
    private View openPick() throws Exception {
        backend.put("dd_Pick_of_the_week.lg", PICKS);
        HomeActivity home = SchoolTab.open();
        RecommendShopFragment picks = SchoolTab.page(home, 2, RecommendShopFragment.class);
        Backend.waitFor(() -> picks.rv.getAdapter().getItemCount() == 1);
        Backend.settle();
        return picks.rv.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void pickCard_opensTheGoods_andSharesThemWhenSignedIn() throws Exception {
        // Signed in, so share goes to the share page rather than to login.
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.LOGIN.name(), true);
        View card = openPick();
        assertEquals("精选好店", text(card, R.id.shop_name));
        assertEquals("预估可赚:3.50", text(card, R.id.earn_tv));
        assertEquals("保温杯", text(card, R.id.title_tv));
        assertEquals("39.90", text(card, R.id.post_coupon_price));
        assertEquals("20元", text(card, R.id.coupon_tv));

        // The card and share both pass the goods id as shopId.
        card.findViewById(R.id.cv).performClick();
        Intent detail = Routes.expect("/detail/activity");
        assertEquals("2001", detail.getStringExtra("shopId"));

        card.findViewById(R.id.share_layout).performClick();
        Intent share = Routes.expect("/share/activity");
        assertEquals("2001", share.getStringExtra("shopId"));
    }

    @Test
    public void shareWhenSignedOut_asksForTheLogin() throws Exception {
        View card = openPick();
        card.findViewById(R.id.share_layout).performClick();
        Routes.expect("/login/activity");
    }
}
