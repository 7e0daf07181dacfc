package com.telsalix.index.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsalix.http.module.bean.TopListBean;
import com.telsalix.index.module.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tao.jd.hdcp.main.Backend;

/** Index J11: large coupons, one tab per category, a banner, a sort bar and the goods, paged, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LargeCouponsActivityTest {
    @Rule public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** A page of goods, ids from first on, the first without a coupon. */
    private static String page(int first, int count) {
        // Every page carries two carousel images, whatever its goods.
        StringBuilder sb = new StringBuilder("{\"code\":1,\"carouselList\":[{\"src\":\"\"},{\"src\":\"\"}],\"list\":[");
        for (int i = 0; i < count; i++) {
            // Ids run from first to first+count-1. Only the first good has coupon "0"; the rest
            // have "50".
            sb.append(i == 0 ? "" : ",").append("{\"id\":\"").append(first + i).append("\",\"title\":\"大额").append(first + i)
                    .append("\",\"image\":\"\",\"tmall\":\"1\",\"coupon\":\"").append(i == 0 ? "0" : "50")
                    .append("\",\"Original_price\":\"99.90\",\"Post_coupon_price\":\"49.90\",\"Monthly_sales\":\"23456\",\"Commission\":\"5.80\"}");
        }
        return sb.append("]}").toString();
    }

    private LargeCouponsActivity start() {
        List<TopListBean> tabs = new Gson().fromJson("[{\"id\":\"4\",\"name\":\"精选\"},{\"id\":\"6\",\"name\":\"美食\"}]",
                new TypeToken<ArrayList<TopListBean>>() {}.getType());
        // The cast holds because Gson builds an ArrayList for this TypeToken. The extra goes in as
        // Serializable.
        Intent intent = new Intent(app, LargeCouponsActivity.class).putExtra("largeCoupons", (ArrayList<TopListBean>) tabs);
        return Robolectric.buildActivity(LargeCouponsActivity.class, intent).setup().get();
    }

    private List<Map<String, String>> asked() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : backend.requests()) {
            if ("dd_Large_coupons.lg".equals(r.get("api"))) out.add(r);
        }
        return out;
    }

    private Map<String, String> last() {
        return asked().get(asked().size() - 1);
    }

    private static RecyclerView list(LargeCouponsActivity a) {
        // Only the first tab's fragment is read. requireView throws if its view is not created
        // yet.
        return ((FragmentPagerAdapter) a.viewPager.getAdapter()).getItem(0).requireView().findViewById(R.id.rv);
    }

    /** The laid-out row at a list position (0 banner, 1 sort bar, then the goods). */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        View[] found = new View[1];
        Backend.waitFor(() -> {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            return (found[0] = h == null ? null : h.itemView) != null;
        });
        return found[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsBannerSortBarAndGoods_andAGoodOpensItsDetail() throws Exception {
        backend.put("dd_Large_coupons.lg", page(1, 2));
        LargeCouponsActivity a = start();
        assertEquals("美食", a.tabLayout.getTitleView(1).getText().toString());
        Map<String, String> first = backend.request("dd_Large_coupons.lg");
        // The first tab's id "4" is asked with page 1 and both sort fields at their defaults, "0".
        assertEquals("4", first.get("cid"));
        assertEquals("1", first.get("page"));
        assertEquals("0", first.get("type"));
        assertEquals("0", first.get("typePriceOrder"));

        RecyclerView rv = list(a);
        // 4 rows = banner + sort bar + the 2 goods.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 4);
        ViewPager slides = (ViewPager) ((ViewGroup) row(rv, 0).findViewById(R.id.banner)).getChildAt(0);
        // The carousel's ViewPager is the banner's first child. Its child count shows the slides
        // were laid out.
        Backend.waitFor(() -> slides.getAdapter() != null && slides.getAdapter().getCount() == 2 && slides.getChildCount() > 0); // the carousel's images
        View noCoupon = row(rv, 2);
        assertEquals("\u3000\u3000大额1", text(noCoupon, R.id.tv_title));
        assertEquals(View.GONE, noCoupon.findViewById(R.id.tv_displayContent).getVisibility());
        View withCoupon = row(rv, 3);
        assertEquals("50元券", text(withCoupon, R.id.tv_displayContent));
        // Monthly_sales 23456 shows in units of ten thousand, rounded down: 2万+.
        assertEquals("月销量2万+", text(withCoupon, R.id.tv_sales));
        assertEquals("￥49.90", text(withCoupon, R.id.tv_nowPrice));

        withCoupon.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(Index1ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 3 is the second good, whose id is 2.
        assertEquals("2", detail.getStringExtra("shopId"));
    }

    @Test
    public void sortingAsksForPage1InTheNewOrder_theToggleOnlyChangesTheLayout() throws Exception {
        backend.put("dd_Large_coupons.lg", page(1, 2));
        LargeCouponsActivity a = start();
        RecyclerView rv = list(a);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 4);
        View bar = row(rv, 1);

        bar.findViewById(R.id.ll_price).performClick();
        Backend.waitFor(() -> asked().size() == 2);
        // Price sort is type "2". Every sort change asks for page 1 again.
        assertEquals("2", last().get("type"));
        assertEquals("1", last().get("typePriceOrder")); // high to low first
        assertEquals("1", last().get("page"));
        bar.findViewById(R.id.ll_price).performClick();
        Backend.waitFor(() -> asked().size() == 3);
        // A second price tap flips the order from "1" to "2".
        assertEquals("2", last().get("typePriceOrder"));
        bar.findViewById(R.id.tv_name2).performClick();
        Backend.waitFor(() -> asked().size() == 4);
        // The other sort tab is type "1" and resets typePriceOrder to "0".
        assertEquals("1", last().get("type"));
        assertEquals("0", last().get("typePriceOrder"));

        // The grid row has no iv_tm. The toggle switches to the list row without a new request.
        assertNull(row(rv, 2).findViewById(R.id.iv_tm)); // the grid
        bar.findViewById(R.id.ll_check).performClick();
        Backend.settle();
        assertEquals(4, asked().size());
        assertNotNull(row(rv, 2).findViewById(R.id.iv_tm)); // the list, same goods
        assertEquals("\u3000\u3000大额1", text(row(rv, 2), R.id.tv_title));
    }

    @Test
    public void loadingMoreAsksForTheNextPage_andRefreshStartsAgain() throws Exception {
        backend.put("dd_Large_coupons.lg", page(1, 2));
        LargeCouponsActivity a = start();
        RecyclerView rv = list(a);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 4);
        // Settling lets startup requests finish, so before counts only them.
        Backend.settle();
        SmartRefreshLayout refresh = (SmartRefreshLayout) rv.getParent();
        int before = asked().size();

        backend.put("dd_Large_coupons.lg", page(3, 2));
        refresh.autoLoadMore();
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("2", asked().get(before).get("page"));

        // An empty page leaves 6 rows, but the page counter still moves on to 3.
        backend.put("dd_Large_coupons.lg", page(5, 0));
        refresh.autoLoadMore();
        Backend.waitFor(() -> asked().size() == before + 2);
        Backend.settle();
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("3", asked().get(before + 1).get("page"));

        backend.put("dd_Large_coupons.lg", page(9, 1));
        refresh.autoRefresh();
        // Refresh replaces the goods rather than adding to them: 1 good + banner + sort bar = 3
        // rows, asked with page 1.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("1", last().get("page"));
    }
}
