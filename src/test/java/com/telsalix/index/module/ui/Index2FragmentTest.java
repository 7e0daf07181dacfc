package com.telsalix.index.module.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.index.module.R;
import com.telsalix.index.module.adapter.index2.GoodsListAdapter;
import com.telsalix.index.module.adapter.index2.LinearAdapter;
import com.telsalix.index.module.ui.activity.Index1ContentDetailActivity;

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

/** Index J3: a channel tab's icons and goods, its sort bar, paging, and the retry after a failed answer. */
@RunWith(RobolectricTestRunner.class)
public class Index2FragmentTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // TelsaLixUtils is a singleton, so styles stored by an earlier test would otherwise
        // replace the answers.
        TelsaLixUtils.getInstance().set(ApplicationKeys.APP_INDEX, "");
        TelsaLixUtils.getInstance().set(ApplicationKeys.NAVIGATION, "");
    }

    /** Opens the channel tab "女装" of the home tab. */
    private Index2Fragment channel() {
        IndexFragment home = HomeTab.start();
        Backend.waitFor(() -> home.tabViewpager.getAdapter() != null);
        // Item 1 is the "女装" channel.
        home.tabViewpager.setCurrentItem(1);
        Index2Fragment[] channel = new Index2Fragment[1];
        Backend.waitFor(() -> {
            // Channel pages are looked up through the parent fragment manager and are used only
            // once their view exists.
            for (androidx.fragment.app.Fragment f : home.getParentFragmentManager().getFragments()) {
                if (f instanceof Index2Fragment && f.getView() != null) channel[0] = (Index2Fragment) f;
            }
            return channel[0] != null;
        });
        return channel[0];
    }

    private List<Map<String, String>> searches() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : backend.requests()) {
            if ("new_dd_SoSoInte.lg".equals(r.get("api"))) out.add(r);
        }
        return out;
    }

    private static int goodsShown(Index2Fragment channel) {
        // Adapter 2 holds the goods, adapter 0 the icons, and adapter 1 the sort bar.
        return channel.adapters.findAdapterByIndex(2).getItemCount();
    }

    private static View row(Index2Fragment channel, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        channel.rvList.scrollToPosition(position);
        // A row has no view holder until it is scrolled into view and laid out.
        Backend.waitFor(() -> (holder[0] = channel.rvList.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    @Test
    public void iconsAndGoodsOfTheChannel() throws Exception {
        HomeTab.putAll(backend);
        Index2Fragment channel = channel();
        assertEquals("nvzhuang", backend.request("dd_index_two.lger").get("img_name"));
        // The channel answers with 2 icons and 3 goods. So rows 0 and 1 are icons, row 2 is the
        // sort bar, and goods start at row 3.
        Backend.waitFor(() -> goodsShown(channel) == 3 && channel.adapters.findAdapterByIndex(0).getItemCount() == 2);
        Map<String, String> first = searches().get(0);
        assertEquals("女装", first.get("q"));
        assertEquals("1", first.get("page"));
        // Type 0 is the default sort on the first request.
        assertEquals("0", first.get("type"));

        row(channel, 1).performClick();
        Routes.expect("/type/activity");

        row(channel, 3).performClick(); // goods 200 (Taobao)
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(Index1ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("200", detail.getStringExtra("shopId"));
    }

    @Test
    public void sortBarAsksAgain_andTheLayoutToggleSwapsTheList() throws Exception {
        HomeTab.putAll(backend);
        Index2Fragment channel = channel();
        Backend.waitFor(() -> goodsShown(channel) == 3 && channel.adapters.findAdapterByIndex(0).getItemCount() == 2);
        View bar = row(channel, 2);

        // Type 1 is sent for this sort, and type 2 for the price sort.
        bar.findViewById(R.id.tv_name2).performClick();
        Backend.waitFor(() -> searches().size() == 2);
        assertEquals("1", searches().get(1).get("type"));

        bar.findViewById(R.id.ll_price).performClick();
        Backend.waitFor(() -> searches().size() == 3);
        assertEquals("2", searches().get(2).get("type"));
        assertEquals("1", searches().get(2).get("typePriceOrder"));
        // The earlier answer settles first, so the second price tap counts on its own and flips
        // typePriceOrder from 1 to 2.
        Backend.settle();
        bar.findViewById(R.id.ll_price).performClick();
        Backend.waitFor(() -> searches().size() == 4);
        assertEquals("2", searches().get(3).get("typePriceOrder"));

        assertTrue(channel.adapters.findAdapterByIndex(2) instanceof GoodsListAdapter);
        Backend.settle();
        // Toggling the layout swaps only the goods adapter. The 3 goods stay, and no new search is
        // sent.
        bar.findViewById(R.id.ll_check).performClick();
        assertTrue(channel.adapters.findAdapterByIndex(2) instanceof LinearAdapter);
        assertEquals(3, goodsShown(channel));
        Backend.settle();
        assertEquals(4, searches().size());

        // Loading more keeps the current sort, type 2, and asks for page 2.
        channel.smartRefreshLayout.autoLoadMore();
        Backend.waitFor(() -> searches().size() == 5);
        assertEquals("2", searches().get(4).get("type"));
        assertEquals("2", searches().get(4).get("page"));
        Backend.settle();
        // Changing the sort restarts paging, so the next load-more asks for page 2 again rather
        // than page 3.
        bar.findViewById(R.id.tv_name2).performClick();
        Backend.waitFor(() -> searches().size() == 6);
        Backend.settle();
        channel.smartRefreshLayout.autoLoadMore();
        Backend.waitFor(() -> searches().size() == 7);
        assertEquals("2", searches().get(6).get("page"));
    }

    @Test
    public void loadingMoreAppendsTheNextPage() throws Exception {
        HomeTab.putAll(backend);
        Index2Fragment channel = channel();
        Backend.waitFor(() -> goodsShown(channel) == 3);
        // The next page has 2 goods, so the list grows from 3 to 5.
        backend.put("new_dd_SoSoInte.lg", HomeTab.goodsList(300, 2));
        channel.smartRefreshLayout.autoLoadMore();
        Backend.waitFor(() -> goodsShown(channel) == 5);
        assertEquals("2", searches().get(1).get("page"));
    }

    @Test
    public void aFailedAnswerShowsTheRetryView_whichAsksAgain() throws Exception {
        // The search gets no answer, so the retry view replaces the list. Tapping it asks again
        // and brings the list back.
        HomeTab.putAll(backend, "new_dd_SoSoInte.lg");
        Index2Fragment channel = channel();
        Backend.waitFor(() -> channel.noNetwork.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, channel.rvList.getVisibility());

        backend.put("new_dd_SoSoInte.lg", HomeTab.goodsList(200, 3));
        channel.noNetwork.performClick();
        Backend.waitFor(() -> channel.rvList.getVisibility() == View.VISIBLE && goodsShown(channel) == 3);
        assertEquals(View.GONE, channel.noNetwork.getVisibility());
    }
}
