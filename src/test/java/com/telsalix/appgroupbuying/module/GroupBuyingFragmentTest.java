package com.telsalix.appgroupbuying.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.telsalix.appgroupbuying.module.ui.activity.ShopDetailActivity;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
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

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;
import tao.jd.hdcp.main.ui.activity.HomeActivity;

/** Core job N12: the group-buying tab of the main page, its three sorts, paging, styling and buttons. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyingFragmentTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The singleton outlives each test, so the group style version is reset to empty first.
        TelsaLixUtils.getInstance().set(ApplicationKeys.APP_GROUP_UI, "");
    }

    /**
     * The id also appears in the title ("团购商品1"), the price is shown as "￥" plus the given text,
     * and chengzhang 8 is shown as "成长值+8".
     */
    static String goods(int id, String price) {
        return "{\"id\":\"" + id + "\",\"save_title\":\"团购商品" + id + "\",\"save_img\":[\"\"],\"save_Master_graph\":\"\","
                + "\"save_Original_price\":\"99.00\",\"save_Stock\":\"10\",\"save_Sales_volume\":\"5人已团\","
                + "\"svae_This_mouth\":\"" + price + "\",\"save_Free_shipping\":\"0\",\"statement\":\"限购1件\",\"chengzhang\":\"8\"}";
    }

    /**
     * Each id is priced id plus ".50": page(1, 2) gives two rows at 1.50 and 2.50.
     */
    static String page(int... ids) {
        StringBuilder list = new StringBuilder();
        for (int id : ids) list.append(list.length() == 0 ? "" : ",").append(goods(id, id + ".50"));
        return "{\"code\":1,\"list\":[" + list + "]}";
    }

    /**
     * color becomes the sort labels' text colour (0xFF112233) and underlineviewcolor the
     * underline's fill (0xFF445566).
     */
    private static final String STYLE = "{\"code\":1,\"list\":{\"group_purchase_above\":[\"\",\"\"],\"lanmu_img\":\"\","
            + "\"color\":\"#112233\",\"underlineviewcolor\":\"#445566\",\"tz_anniu\":\"\"}}";

    /** The main page as the app opens it, switched to this tab by the sticky "order" event. */
    private GroupBuyingFragment open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Posted after setup; if the tabs are not shown yet, HomeActivity keeps it pending and
        // applies it once they are.
        RxBus.getDefault().postSticky("order");
        GroupBuyingFragment[] tab = new GroupBuyingFragment[1];
        // Ready once the tab is found by its title tag, visible, and its banner view is bound.
        Backend.waitFor(() -> (tab[0] = (GroupBuyingFragment) home.getSupportFragmentManager().findFragmentByTag("团购")) != null
                && tab[0].isVisible() && tab[0].banner != null);
        return tab[0];
    }

    private List<Map<String, String>> asked(String api) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : backend.requests()) {
            if (api.equals(r.get("api"))) out.add(r);
        }
        return out;
    }

    private long styleAsked() {
        // Counts only the style fetches for this tab's section.
        return asked("AppStyle_details").stream().filter(r -> "app_group_ui".equals(r.get("type"))).count();
    }

    private static int rows(GroupBuyingFragment tab) {
        return tab.mRecyclerView.getAdapter().getItemCount();
    }

    /** Waits for the n-th goods request and checks its sort. */
    private Map<String, String> goodsAsked(int n, String sort, String priceOrder, String page) {
        Backend.waitFor(() -> asked("dd_Mall_goods.lg").size() >= n);
        Map<String, String> r = asked("dd_Mall_goods.lg").get(n - 1);
        assertEquals("3", r.get("type"));
        assertEquals(sort, r.get("sort_type"));
        assertEquals(priceOrder, r.get("PriceOrder_type"));
        assertEquals(page, r.get("page"));
        return r;
    }

    /** A tap as the user gives it: the click, then the frame it ends (bound clicks take one a frame). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTabListsTheGoods_andARowOpensItsDetail() throws Exception {
        backend.put("dd_Mall_goods.lg", "{\"code\":1,\"list\":[" + goods(1, "1.50") + "," + goods(2, "9") + "]}");
        GroupBuyingFragment tab = open();
        // The first load is sort 0, price order 0, page 1.
        goodsAsked(1, "0", "0", "1");
        Backend.waitFor(() -> rows(tab) == 2);

        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[2];
        Backend.waitFor(() -> (row[0] = tab.mRecyclerView.findViewHolderForAdapterPosition(0)) != null);
        assertEquals("团购商品1", ((TextView) row[0].itemView.findViewById(R.id.shoptitle_tv)).getText().toString());
        assertEquals("￥1.50", ((TextView) row[0].itemView.findViewById(R.id.coupon_price)).getText().toString());
        assertEquals("成长值+8", ((TextView) row[0].itemView.findViewById(R.id.growth_value)).getText().toString());
        tap(row[0].itemView);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("shopId"));

        // Row 1 may have no view holder until it is scrolled into view.
        tab.mRecyclerView.scrollToPosition(1);
        Backend.waitFor(() -> (row[1] = tab.mRecyclerView.findViewHolderForAdapterPosition(1)) != null);
        assertEquals("￥9", ((TextView) row[1].itemView.findViewById(R.id.coupon_price)).getText().toString());
    }

    @Test
    public void theSortTabsReloadTheFirstPage_andPriceTogglesUpAndDown() throws Exception {
        backend.put("dd_Mall_goods.lg", page(1, 2));
        GroupBuyingFragment tab = open();
        goodsAsked(1, "0", "0", "1");

        // Each sort tab reloads from page 1: popularity is sort 1; price is sort 2 and toggles its
        // order between 1 and 2, starting at 1.
        tap(tab.popularityLayout);
        goodsAsked(2, "1", "0", "1");
        assertEquals(View.VISIBLE, tab.popularityView.getVisibility());
        assertEquals(View.GONE, tab.comprehensiveView.getVisibility());

        tap(tab.priceLayout);
        goodsAsked(3, "2", "1", "1");
        assertEquals(R.mipmap.gb_backward_sequence, shadowOf(tab.priceImg.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, tab.priceView.getVisibility());
        tap(tab.priceLayout);
        goodsAsked(4, "2", "2", "1");
        assertEquals(R.mipmap.gb_positive_sequence, shadowOf(tab.priceImg.getDrawable()).getCreatedFromResId());
        tap(tab.priceLayout);
        goodsAsked(5, "2", "1", "1");
        // A refresh keeps the current sort and order.
        tab.smartRefreshLayout.autoRefresh();
        goodsAsked(6, "2", "1", "1");

        // Back to sort 0: the price order resets to 0 and its icon to the original state.
        tap(tab.comprehensiveLayout);
        goodsAsked(7, "0", "0", "1");
        assertEquals(R.mipmap.gb_original_state, shadowOf(tab.priceImg.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, tab.comprehensiveView.getVisibility());
        assertEquals(View.GONE, tab.priceView.getVisibility());
    }

    @Test
    public void loadingMoreAppendsTheNextPage_andPullingReplacesIt() throws Exception {
        backend.put("dd_Mall_goods.lg", page(1, 2));
        GroupBuyingFragment tab = open();
        Backend.waitFor(() -> rows(tab) == 2);

        backend.put("dd_Mall_goods.lg", page(3, 4, 5));
        // Load more asks for page 2 and appends (2 + 3 = 5 rows); a pull refresh asks for page 1
        // and replaces the list (1 row).
        tab.srl2.autoLoadMore();
        goodsAsked(2, "0", "0", "2");
        Backend.waitFor(() -> rows(tab) == 5);

        backend.put("dd_Mall_goods.lg", page(6));
        tab.smartRefreshLayout.autoRefresh();
        goodsAsked(3, "0", "0", "1");
        Backend.waitFor(() -> rows(tab) == 1);
    }

    @Test
    public void withoutAnAnswerTheRetryPlaceholderShows_andReloads() throws Exception {
        // No goods answer is set, so the placeholder shows instead of the list; tapping it
        // requests the goods again.
        GroupBuyingFragment tab = open();
        Backend.waitFor(() -> tab.noNetwork.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.mRecyclerView.getVisibility());

        backend.put("dd_Mall_goods.lg", page(1));
        tap(tab.noNetwork);
        Backend.waitFor(() -> tab.mRecyclerView.getVisibility() == View.VISIBLE && rows(tab) == 1);
    }

    @Test
    public void aNewStyleVersionIsFetchedAndCached_anUnchangedOneComesFromTheCache() throws Exception {
        // Version "4" is not in the preferences, so the section is fetched, stored with its
        // version, and its colours are applied.
        TelsaLixUtils.getInstance().set(ApplicationKeys.APP_GROUP_UI, "4");
        backend.put("AppStyle_details_app_group_ui", STYLE);
        GroupBuyingFragment tab = open();
        Backend.waitFor(() -> styleAsked() > 0);
        Backend.waitFor(() -> "4".equals(SharePreferenceUitls.get(app, ApplicationKeys.APP_GROUP_UI.name(), "")));
        assertEquals(STYLE, SharePreferenceUitls.get(app, ApplicationKeys.APP_GROUP_UI_JSON.name(), ""));
        assertEquals(0xFF112233, tab.priceTv.getCurrentTextColor());
        assertEquals(0xFF445566, ((GradientDrawable) tab.priceView.getBackground()).getColor().getDefaultColor());

        long asked = styleAsked();
        // The second open with the same version must make no new style request and still take its
        // colours from the cache.
        GroupBuyingFragment again = open();
        Backend.settle();
        assertEquals(asked, styleAsked());
        assertEquals(0xFF112233, again.comprehensiveTv.getCurrentTextColor());
    }

    @Test
    public void theOrderButtonAsksForLoginFirst() throws Exception {
        GroupBuyingFragment tab = open();
        // Logged out, the button opens the login and records "order", which HomeActivity maps to
        // this tab; logged in, it opens the order list.
        SharePreferenceUitls.put(app, ApplicationKeys.LOGIN.name(), false);
        tap(tab.toOrderList);
        Routes.expect("/login/activity");
        assertEquals("order", TelsaLixUtils.getInstance().get(ApplicationKeys.LOGIN_PAGE, ""));

        SharePreferenceUitls.put(app, ApplicationKeys.LOGIN.name(), true);
        tap(tab.toOrderList);
        Routes.expect("/list/activity");
    }
}
