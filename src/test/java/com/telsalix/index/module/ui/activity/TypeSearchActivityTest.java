package com.telsalix.index.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.index.module.R;
import com.telsalix.index.module.adapter.typesearch.TypeSearchGoodsListAdapter;
import com.telsalix.index.module.adapter.typesearch.TypeSearchLinearAdapter;
import com.telsalix.index.module.ui.HomeTab;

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

/** Index J8: the goods of a keyword (/type/activity), its sort bar, coupon switch, grid/list toggle and paging. */
@RunWith(RobolectricTestRunner.class)
public class TypeSearchActivityTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend.put("new_dd_SoSoInte.lg", HomeTab.goodsList(200, 3));
    }

    /** The screen as a slot's search_keywords instruction opens it: the keyword alone, no title. */
    private TypeSearchActivity open() {
        ARouter.getInstance().build("/type/activity").withString("searchInfo", "零食").navigation();
        Intent intent = Routes.expect("/type/activity");
        TypeSearchActivity list = Robolectric.buildActivity(TypeSearchActivity.class, intent).setup().get();
        // Every test starts only after the first page of three goods is on screen.
        Backend.waitFor(() -> goodsShown(list) == 3);
        return list;
    }

    private static int goodsShown(TypeSearchActivity list) {
        // Position 0 of the list is the sort bar, so the goods are the item count less one: four
        // items mean three goods shown.
        return list.rvList.getAdapter().getItemCount() - 1;
    }

    private List<Map<String, String>> searches() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : backend.requests()) {
            // Other apis are dropped, so index 0 is the opening search and each later index is one
            // re-query, in order.
            if ("new_dd_SoSoInte.lg".equals(r.get("api"))) out.add(r);
        }
        return out;
    }

    private static View row(TypeSearchActivity list, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        list.rvList.scrollToPosition(position);
        // A holder exists only for a row that has been laid out, hence the scroll first and then
        // the wait. The one-slot array lets the lambda keep the holder it found.
        Backend.waitFor(() -> (holder[0] = list.rvList.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    @Test
    public void theKeywordsGoods_underTheKeyword_aGoodsOpensItsDetail() {
        TypeSearchActivity list = open();
        assertEquals("零食", list.toolbarTitle.getText().toString());
        Map<String, String> first = searches().get(0);
        assertEquals("零食", first.get("q"));
        assertEquals("1", first.get("page"));
        assertEquals("0", first.get("type"));
        assertEquals("0", first.get("discount"));

        // Row 3 is the third goods, because row 0 is the sort bar.
        row(list, 3).performClick(); // goods 202, Pinduoduo
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(Index1ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202", detail.getStringExtra("shopId"));
        assertEquals("s202", detail.getStringExtra("search_id"));

        list.goBackMain.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void sortsAndTheCouponSwitchAskAgain_theToggleKeepsTheRows_moreAppendsTheNextPage() throws Exception {
        TypeSearchActivity list = open();
        View bar = row(list, 0);
        // The next reply is queued before the tap. Waiting for two goods tells the new page apart
        // from the three already shown.
        backend.put("new_dd_SoSoInte.lg", HomeTab.goodsList(400, 2));
        bar.findViewById(R.id.tv_name2).performClick();
        Backend.waitFor(() -> goodsShown(list) == 2);
        assertEquals("1", searches().get(1).get("type"));
        assertEquals("1", searches().get(1).get("page"));

        // Lets the last search finish before the next tap, so each size check waits on exactly one
        // new search.
        Backend.settle();
        bar.findViewById(R.id.ll_price).performClick();
        Backend.waitFor(() -> searches().size() == 3);
        assertEquals("2", searches().get(2).get("type"));
        assertEquals("1", searches().get(2).get("typePriceOrder"));
        Backend.settle();
        assertEquals(View.VISIBLE, bar.findViewById(R.id.rl_coupons).getVisibility());
        bar.findViewById(R.id.cb_coupons).performClick();
        Backend.waitFor(() -> searches().size() == 4);
        assertEquals("1", searches().get(3).get("discount"));

        Backend.settle();
        assertTrue(findGoods(list) instanceof TypeSearchGoodsListAdapter);
        bar.findViewById(R.id.ll_check).performClick();
        // The toggle swaps the goods adapter but keeps its rows and asks for nothing, so the
        // search count stays at four.
        assertTrue(findGoods(list) instanceof TypeSearchLinearAdapter);
        assertEquals(2, goodsShown(list));
        Backend.settle();
        assertEquals(4, searches().size());

        backend.put("new_dd_SoSoInte.lg", HomeTab.goodsList(500, 2));
        list.smartRefreshLayout.autoLoadMore();
        Backend.waitFor(() -> goodsShown(list) == 4);
        // Loading more asks for page 2 and keeps the coupon filter the switch set.
        assertEquals("2", searches().get(4).get("page"));
        assertEquals("1", searches().get(4).get("discount"));
    }

    private static Object findGoods(TypeSearchActivity list) {
        // Index 1 of the delegate adapter is the goods section, and index 0 holds the sort bar.
        return ((com.alibaba.android.vlayout.DelegateAdapter) list.rvList.getAdapter()).findAdapterByIndex(1);
    }
}
