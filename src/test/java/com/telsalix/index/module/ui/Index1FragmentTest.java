package com.telsalix.index.module.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.rxbus.RxBus;

import com.telsalix.http.module.bean.TopListBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.index.module.R;
import com.telsalix.index.module.ui.activity.ClassificationActivity;
import com.telsalix.index.module.ui.activity.FlashSaleActivity;
import com.telsalix.index.module.ui.activity.H5Activity;
import com.telsalix.index.module.ui.activity.Index1ContentDetailActivity;
import com.telsalix.index.module.ui.activity.LargeCouponsActivity;
import com.telsalix.index.module.ui.activity.RealTimeListActivity;
import com.telsalix.utils.module.SharePreferenceUitls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Index J2 and J4: the first tab's feed sections, its paging and refresh, and the slots' instructions. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Index1FragmentTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // TelsaLixUtils is a singleton, so values stored by an earlier test would otherwise be
        // used instead of the answers.
        for (ApplicationKeys k : new ApplicationKeys[] {ApplicationKeys.APP_INDEX, ApplicationKeys.NAVIGATION,
                ApplicationKeys.ROTATION_CHART, ApplicationKeys.CLASSIFY_GRID}) {
            TelsaLixUtils.getInstance().set(k, "");
        }
    }

    private Index1Fragment feed() throws Exception {
        IndexFragment home = HomeTab.start();
        Backend.waitFor(() -> home.getIndex1Fragment() != null && home.getIndex1Fragment().getView() != null);
        Index1Fragment feed = home.getIndex1Fragment();
        // Section 6 holds the goods. A non-empty section 6 means the first page has arrived.
        Backend.waitFor(() -> feed.adapters.findAdapterByIndex(6).getItemCount() > 0);
        return feed;
    }

    private List<Map<String, String>> asked(String api) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : backend.requests()) {
            if (api.equals(r.get("api"))) out.add(r);
        }
        return out;
    }

    /** The view of the feed section at index (its one row), laid out. */
    private static View section(Index1Fragment feed, int index) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        int position = 0;
        // A section's first adapter position is the sum of the item counts of the sections before
        // it. For example, with one row in each of sections 0 to 5, section 6 starts at position
        // 6.
        for (int i = 0; i < index; i++) position += feed.adapters.findAdapterByIndex(i).getItemCount();
        final int p = position;
        // A row has no view holder until it is scrolled into view and laid out.
        feed.rvList.scrollToPosition(p);
        Backend.waitFor(() -> (holder[0] = feed.rvList.findViewHolderForAdapterPosition(p)) != null);
        return holder[0].itemView;
    }

    /** Screens started but not yet looked at: ARouter starts its screens from another thread, so they may come late. */
    private final List<Intent> started = new ArrayList<>();

    /** The next screen started of the class given. */
    private Intent next(Class<?> screen) {
        Intent[] found = new Intent[1];
        Backend.waitFor(() -> {
            // Drains every intent started so far into the buffer before searching it.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i);
            for (Intent i : started) {
                if (screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        // The matched intent is removed, so calling this again finds the next start of that class.
        started.remove(found[0]);
        return found[0];
    }

    @Test
    public void feedSectionsAreFilledFromTheirAnswers() throws Exception {
        HomeTab.putAll(backend);
        Index1Fragment feed = feed();
        List<String> sections = new ArrayList<>();
        for (Map<String, String> r : asked("AppStyle_details")) sections.add(r.get("type"));
        // Other style requests may also be made, and in any order, so only inclusion is checked.
        assertTrue(sections.toString(), sections.containsAll(java.util.Arrays.asList("app_index", "navigation", "rotation_chart", "shige")));
        // The first page answers with 4 goods.
        assertEquals(4, feed.adapters.findAdapterByIndex(6).getItemCount());
        assertEquals("1", asked("new_dd_Recommend.lg").get(0).get("page"));
        assertEquals("1", asked("dd_Hot_list.lg").get(0).get("page"));

        RecyclerView grid = section(feed, 1).findViewById(R.id.rv);
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        RecyclerView hot = section(feed, 4).findViewById(R.id.sell_well);
        Backend.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 1);
        // The banner's answer is also cached in preferences for later starts.
        Backend.waitFor(() -> SharePreferenceUitls.get(app, ApplicationKeys.ROTATION_CHART_JSON.name(), "").toString().contains("flash_sale"));
    }

    @Test
    public void loadingMoreAppendsTheNextPage_aFailedOneKeepsTheList_andTappingTheHomeTabReloadsTheFirst() throws Exception {
        HomeTab.putAll(backend);
        Index1Fragment feed = feed();

        // The next page has 2 goods, so the list grows from 4 to 6.
        backend.put("new_dd_Recommend.lg", HomeTab.goodsList(300, 2));
        assertTrue(!feed.smartRefreshLayout.autoLoadMore()); // only at the end of the list
        feed.rvList.scrollToPosition(feed.adapters.getItemCount() - 1);
        // Scrolling to the last row is what starts the load of the next page.
        Backend.waitFor(() -> feed.smartRefreshLayout.autoLoadMore());
        Backend.waitFor(() -> feed.adapters.findAdapterByIndex(6).getItemCount() == 6);
        assertEquals("2", asked("new_dd_Recommend.lg").get(1).get("page"));

        String base = System.getProperty("base.url");
        System.setProperty("base.url", "http://127.0.0.1:1/"); // the network is gone for the next page
        feed.rvList.scrollToPosition(feed.adapters.getItemCount() - 1);
        Backend.waitFor(() -> feed.smartRefreshLayout.autoLoadMore());
        Backend.settle();
        assertEquals(6, feed.adapters.findAdapterByIndex(6).getItemCount());
        // Restored before the reload, so the first page is served again.
        System.setProperty("base.url", base);

        ViewGroup tabBar = feed.requireActivity().findViewById(tao.jd.hdcp.main.R.id.home_tab_bar);
        tabBar.getChildAt(0).performClick(); // the home tab, shown, tapped again
        Backend.waitFor(() -> asked("new_dd_Recommend.lg").size() == 3);
        // The reload replaces the list rather than appending to it. The answer in place now has 2
        // goods, so the count is 2, not 8.
        Backend.waitFor(() -> feed.adapters.findAdapterByIndex(6).getItemCount() == 2);
        assertEquals("1", asked("new_dd_Recommend.lg").get(2).get("page"));
    }

    @Test
    public void withoutAnAnswerTheLastCachedPageIsShown() throws Exception {
        // The goods list gets no answer, so the feed falls back to the cached page, which holds 2
        // goods.
        HomeTab.putAll(backend, "new_dd_Recommend.lg");
        SharePreferenceUitls.put(app, ApplicationKeys.INDEX1_CACHE_1.name(), "{\"code\":1,\"xid\":3}");
        SharePreferenceUitls.put(app, ApplicationKeys.INDEX1_CACHE_2.name(), "[" + HomeTab.goods(7, "0") + "," + HomeTab.goods(8, "1") + "]");
        Index1Fragment feed = feed();
        assertEquals(2, feed.adapters.findAdapterByIndex(6).getItemCount());
    }

    @Test
    public void goodsOpenTheirDetail() throws Exception {
        HomeTab.putAll(backend);
        Index1Fragment feed = feed();
        section(feed, 6).performClick();
        assertEquals("100", next(Index1ContentDetailActivity.class).getStringExtra("shopId"));
    }

    @Test
    public void theAdSlotWithoutAnAdOpensNothing() throws Exception {
        HomeTab.putAll(backend);
        // Removing the ad slot's entry leaves it with no ad, and tapping it must start nothing.
        backend.put("AppStyle_details_app_index", HomeTab.HOME_STYLE.replace(
                "\"index_ad_img\":{\"img\":\"\",\"instructions\":\"flash_sale\",\"instruction_value\":\"\"},", ""));
        Index1Fragment feed = feed();
        section(feed, 2).findViewById(R.id.iv_image).performClick();
        Backend.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The pages of the feed's banner. */
    private static ViewPager slides(Index1Fragment feed) {
        // The banner's first child is its pager.
        return (ViewPager) ((ViewGroup) section(feed, 0).findViewById(R.id.banner)).getChildAt(0);
    }

    /** Taps slide index of the feed's banner. */
    private static void tapSlide(Index1Fragment feed, int index) {
        ViewPager pager = slides(feed);
        // The change is made without animation, so the scroll position settles on the chosen page.
        pager.setCurrentItem(index, false);
        View[] page = new View[1];
        Backend.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The pager keeps neighbouring pages as children, so the one on screen is the
                // child whose left edge equals the scroll position.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page[0] = pager.getChildAt(i);
            }
            return page[0] != null;
        });
        page[0].performClick();
    }

    @Test
    public void bannerSlotsRouteByTheirInstruction() throws Exception {
        HomeTab.putAll(backend);
        // Slots are tapped by index, so this order must match the taps below.
        backend.put("AppStyle_details_rotation_chart", "{\"list\":["
                + HomeTab.slot("", "jump_url", "https://h5.example/a?session=") + ","
                + HomeTab.slot("", "jump_url", "https://h5.example/taobao/b?x=1") + ","
                + HomeTab.slot("", "jump_taobao", "https://h5.example/taobao/c") + ","
                + HomeTab.slot("", "big_ticket", "") + ","
                + HomeTab.slot("", "real_time_list", "") + ","
                + HomeTab.slot("", "flash_sale", "") + ","
                + HomeTab.slot("", "category_page", "") + ","
                + HomeTab.slot("", "search_keywords", "连衣裙") + ","
                + HomeTab.slot("", "novice_guide", "") + ","
                + HomeTab.slot("", "group_purchase", "88") + ","
                + HomeTab.slot("", "group_purchase", "") + ","
                + HomeTab.slot("", "jump_url", "https://h5.example/d") + "]}");
        // The stored session id is appended to a "session=" url. The relation and special ids are
        // appended to urls that contain "taobao".
        SharePreferenceUitls.put(app, ApplicationKeys.SEESION.name(), "S1");
        SharePreferenceUitls.put(app, ApplicationKeys.RELATION_ID.name(), "R2");
        SharePreferenceUitls.put(app, ApplicationKeys.SPECIAL_ID.name(), "P3");
        Index1Fragment feed = feed();
        Backend.waitFor(() -> slides(feed).getAdapter().getCount() == 12);
        Backend.settle(); // every answer in, so the banner is not built again under the taps

        tapSlide(feed, 0);
        assertEquals("https://h5.example/a?session=S1", next(H5Activity.class).getStringExtra("h5"));
        tapSlide(feed, 1);
        // The ids are joined with "&" when the url already has a query, and with "?" when it has
        // none.
        assertEquals("https://h5.example/taobao/b?x=1&relation_id=R2&special_id=P3", next(H5Activity.class).getStringExtra("h5"));
        tapSlide(feed, 2); // no Taobao app here: the page opens in the app
        assertEquals("https://h5.example/taobao/c?relation_id=R2&special_id=P3", next(H5Activity.class).getStringExtra("h5"));
        tapSlide(feed, 3);
        List<TopListBean> large = (List<TopListBean>) next(LargeCouponsActivity.class).getSerializableExtra("largeCoupons");
        assertEquals("4", large.get(0).getId());
        tapSlide(feed, 4);
        List<TopListBean> realTime = (List<TopListBean>) next(RealTimeListActivity.class).getSerializableExtra("realTime");
        assertEquals("全部", realTime.get(0).getName());
        tapSlide(feed, 5);
        next(FlashSaleActivity.class);
        tapSlide(feed, 6);
        next(ClassificationActivity.class);

        tapSlide(feed, 7);
        Routes.expect("/type/activity");
        tapSlide(feed, 8);
        Routes.expect("/novice/guide/activity");
        tapSlide(feed, 9);
        // A group purchase with a value opens the goods detail route.
        Routes.expect("/shopdetail/activity");

        List<String> bus = new ArrayList<>();
        // A group purchase without a value opens no screen but posts "order" on the bus.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String event) {
                bus.add(event);
            }
        });
        tapSlide(feed, 10);
        Backend.waitFor(() -> bus.contains("order"));
        // Unregistered so the subscription does not outlive this test.
        RxBus.getDefault().unregister(this);

        tapSlide(feed, 11);
        // A url with neither "session=" nor "taobao" is passed through unchanged.
        assertEquals("https://h5.example/d", next(H5Activity.class).getStringExtra("h5"));
    }

    @Test
    public void gridAdAndImageSlotsRouteToo() throws Exception {
        HomeTab.putAll(backend);
        Index1Fragment feed = feed();

        RecyclerView grid = section(feed, 1).findViewById(R.id.rv);
        Backend.waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.ll_click).performClick();
        // The grid item routes by its instruction.
        Routes.expect("/signin/activity");

        section(feed, 2).findViewById(R.id.iv_image).performClick();
        next(FlashSaleActivity.class);

        ViewGroup images = (ViewGroup) section(feed, 3).findViewById(R.id.gridView);
        Backend.waitFor(() -> images.getChildCount() == 1);
        images.getChildAt(0).performClick();
        next(LargeCouponsActivity.class);

        ViewGroup images2 = (ViewGroup) section(feed, 3).findViewById(R.id.gridView2);
        Backend.waitFor(() -> images2.getChildCount() == 1);
        images2.getChildAt(0).performClick();
        Routes.expect("/type/activity");
    }
}
