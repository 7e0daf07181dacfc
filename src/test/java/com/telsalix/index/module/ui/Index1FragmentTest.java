package com.telsalix.index.module.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.http.module.bean.TopListBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.index.module.R;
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

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Index J2 and J4: the first tab's feed sections, its refresh and paging, and the slots' instructions. */
@RunWith(RobolectricTestRunner.class)
public class Index1FragmentTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        for (ApplicationKeys k : new ApplicationKeys[] {ApplicationKeys.APP_INDEX, ApplicationKeys.NAVIGATION,
                ApplicationKeys.ROTATION_CHART, ApplicationKeys.CLASSIFY_GRID}) {
            TelsaLixUtils.getInstance().set(k, "");
        }
    }

    private Index1Fragment feed() throws Exception {
        IndexFragment home = HomeTab.start();
        Backend.waitFor(() -> home.getIndex1Fragment() != null && home.getIndex1Fragment().getView() != null);
        Index1Fragment feed = home.getIndex1Fragment();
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
        for (int i = 0; i < index; i++) position += feed.adapters.findAdapterByIndex(i).getItemCount();
        final int p = position;
        feed.rvList.scrollToPosition(p);
        Backend.waitFor(() -> (holder[0] = feed.rvList.findViewHolderForAdapterPosition(p)) != null);
        return holder[0].itemView;
    }

    private Intent next() {
        Intent[] started = new Intent[1];
        Backend.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void feedSectionsAreFilledFromTheirAnswers() throws Exception {
        HomeTab.putAll(backend);
        Index1Fragment feed = feed();
        List<String> sections = new ArrayList<>();
        for (Map<String, String> r : asked("AppStyle_details")) sections.add(r.get("type"));
        assertTrue(sections.toString(), sections.containsAll(java.util.Arrays.asList("app_index", "navigation", "rotation_chart", "shige")));
        assertEquals(4, feed.adapters.findAdapterByIndex(6).getItemCount());
        assertEquals("1", asked("new_dd_Recommend.lg").get(0).get("page"));
        assertEquals("1", asked("dd_Hot_list.lg").get(0).get("page"));

        RecyclerView grid = section(feed, 1).findViewById(R.id.rv);
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        RecyclerView hot = section(feed, 4).findViewById(R.id.sell_well);
        Backend.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 1);
        assertTrue(SharePreferenceUitls.get(app, ApplicationKeys.ROTATION_CHART_JSON.name(), "").toString().contains("flash_sale"));
    }

    @Test
    public void pullingReloadsTheFirstPage_andLoadingMoreAppendsTheNext() throws Exception {
        HomeTab.putAll(backend);
        Index1Fragment feed = feed();

        backend.put("new_dd_Recommend.lg", HomeTab.goodsList(300, 2));
        feed.smartRefreshLayout.autoLoadMore();
        Backend.waitFor(() -> feed.adapters.findAdapterByIndex(6).getItemCount() == 6);
        assertEquals("2", asked("new_dd_Recommend.lg").get(1).get("page"));

        feed.OnRefresh();
        Backend.waitFor(() -> asked("new_dd_Recommend.lg").size() == 3);
        Backend.waitFor(() -> feed.adapters.findAdapterByIndex(6).getItemCount() == 2);
        assertEquals("1", asked("new_dd_Recommend.lg").get(2).get("page"));
    }

    @Test
    public void withoutAnAnswerTheLastCachedPageIsShown() throws Exception {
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
        Intent detail = next();
        assertEquals(Index1ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("100", detail.getStringExtra("shopId"));
    }
}
