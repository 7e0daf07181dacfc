package com.telsalix.index.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsalix.index.module.R;
import com.telsalix.index.module.ui.HomeTab;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.SwitchButton;

import java.util.ArrayList;
import java.util.Collections;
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

/** Index J6: the results of a query in its Taobao and Pinduoduo tabs, their sort bar, filters and paging. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend.put("new_dd_SoSoInte.lg", HomeTab.goodsList(200, 3));
        backend.put("pdd_SoSoInte.lg", HomeTab.goodsList(500, 2).replace("\"tmall\":\"0\"", "\"tmall\":\"2\"").replace("\"tmall\":\"1\"", "\"tmall\":\"2\""));
    }

    /** The results screen as the search input opens it. */
    private SearchResultActivity open(Intent intent) {
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    private static Intent query(String q) {
        return new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("searchInfo", q);
    }

    /** A tab's page once its view is made. */
    private static View page(SearchResultActivity results, int tab) {
        View[] page = new View[1];
        Backend.waitFor(() -> (page[0] = ((FragmentPagerAdapter) results.viewPager.getAdapter()).getItem(tab).getView()) != null);
        return page[0];
    }

    private static int goodsShown(View page) {
        return ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    private List<Map<String, String>> asked(String api) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : backend.requests()) {
            if (api.equals(r.get("api"))) out.add(r);
        }
        return out;
    }

    private static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.rv_list);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        list.scrollToPosition(position);
        Backend.waitFor(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    @Test
    public void bothTabsShowTheGoodsOfTheQuery_aRowOpensItsDetail() {
        SearchResultActivity results = open(query("连衣裙"));
        assertEquals("连衣裙", results.tvInputKeys.getText().toString());
        assertEquals(2, results.tab.getTabCount());
        assertEquals("淘宝", results.tab.getTabAt(0).getText().toString());
        assertEquals("拼多多", results.tab.getTabAt(1).getText().toString());
        assertEquals(0, results.tab.getSelectedTabPosition());

        View taobao = page(results, 0), pdd = page(results, 1);
        Backend.waitFor(() -> goodsShown(taobao) == 3 && goodsShown(pdd) == 2);
        Map<String, String> first = backend.request("new_dd_SoSoInte.lg");
        assertEquals("连衣裙", first.get("q"));
        assertEquals("1", first.get("page"));
        assertEquals("0", first.get("type"));
        assertEquals("连衣裙", backend.request("pdd_SoSoInte.lg").get("q"));

        results.viewPager.setCurrentItem(1);
        row(pdd, 1).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(Index1ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("shopId"));
        assertEquals("2", detail.getStringExtra("type"));
        assertEquals("s501", detail.getStringExtra("search_id"));
    }

    @Test
    public void sortsAndTheCouponSwitchAskAgain_theLayoutToggleKeepsTheRows_moreAppendsTheNextPage() throws Exception {
        SearchResultActivity results = open(query("T恤"));
        View taobao = page(results, 0);
        Backend.waitFor(() -> goodsShown(taobao) == 3);
        SmartRefreshLayout refresh = taobao.findViewById(R.id.search_smart_refresh_layout);
        assertTrue(((SwitchButton) taobao.findViewById(R.id.cb_coupons)).isChecked());
        assertEquals("1", asked("new_dd_SoSoInte.lg").get(0).get("discount"));

        taobao.findViewById(R.id.tv_name2).performClick();
        Backend.waitFor(() -> asked("new_dd_SoSoInte.lg").size() == 2 && goodsShown(taobao) == 3);
        assertEquals("1", asked("new_dd_SoSoInte.lg").get(1).get("type"));
        assertEquals("1", asked("new_dd_SoSoInte.lg").get(1).get("discount"));
        Backend.settle();
        taobao.findViewById(R.id.ll_price).performClick();
        Backend.waitFor(() -> asked("new_dd_SoSoInte.lg").size() == 3 && goodsShown(taobao) == 3);
        Backend.settle();
        taobao.findViewById(R.id.ll_price).performClick();
        Backend.waitFor(() -> asked("new_dd_SoSoInte.lg").size() == 4 && goodsShown(taobao) == 3);
        assertEquals("2", asked("new_dd_SoSoInte.lg").get(2).get("type"));
        assertEquals("1", asked("new_dd_SoSoInte.lg").get(2).get("typePriceOrder"));
        assertEquals("2", asked("new_dd_SoSoInte.lg").get(3).get("typePriceOrder"));
        Backend.settle();
        taobao.findViewById(R.id.cb_coupons).performClick();
        Backend.waitFor(() -> asked("new_dd_SoSoInte.lg").size() == 5 && goodsShown(taobao) == 3);
        assertEquals("0", asked("new_dd_SoSoInte.lg").get(4).get("discount"));
        assertEquals("0", asked("new_dd_SoSoInte.lg").get(4).get("type"));

        Backend.settle();
        taobao.findViewById(R.id.ll_check).performClick();
        assertEquals(3, goodsShown(taobao));
        Backend.settle();
        assertEquals(5, asked("new_dd_SoSoInte.lg").size());

        backend.put("new_dd_SoSoInte.lg", HomeTab.goodsList(300, 2));
        refresh.autoLoadMore();
        Backend.waitFor(() -> goodsShown(taobao) == 5);
        assertEquals("2", asked("new_dd_SoSoInte.lg").get(5).get("page"));
    }

    @Test
    public void anotherScreensQuery_startsOnItsTab_isSaved_andBackOnlyCloses() {
        SearchResultActivity results = open(query("面膜").putExtra("business", "1").putExtra("type", "1"));
        assertEquals(1, results.tab.getSelectedTabPosition());
        assertEquals(Collections.singletonList("面膜"), SharePreferenceUitls.getDataList(app, "history"));
        results.backTv.performClick();
        assertTrue(results.isFinishing());
        assertEquals(null, shadowOf(results).getNextStartedActivity());
    }

    @Test
    public void typeZero_isNotSaved_andTheSearchBoxGoesBackToTheInputWithTheQuery() {
        SearchResultActivity results = open(query("零食").putExtra("type", "0"));
        assertTrue(SharePreferenceUitls.getDataList(app, "history").isEmpty());
        results.rlInputQuery.performClick();
        Intent back = shadowOf(results).getNextStartedActivity();
        assertEquals(SearchQueryActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("零食", back.getStringExtra("searchInfo"));
        assertTrue(results.isFinishing());
    }
}
