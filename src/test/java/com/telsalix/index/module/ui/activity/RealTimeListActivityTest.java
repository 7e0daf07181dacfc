package com.telsalix.index.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsalix.http.module.bean.TopListBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.utils.module.SharePreferenceUitls;

import java.io.Serializable;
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

/** Index J10: the real-time ranking, one tab per category the home style names, paged, each row opening its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RealTimeListActivityTest {
    @Rule public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The ids 3 and 5 become the cid of each tab's request, in tab order.
     */
    static final String TABS = "[{\"id\":\"3\",\"name\":\"全部\"},{\"id\":\"5\",\"name\":\"女装\"}]";

    /** The tabs as the home tab's slots put them in the extra. */
    static Serializable tabs() {
        // This gives an ArrayList, which is Serializable, as a putExtra value must be.
        return new Gson().fromJson(TABS, new TypeToken<ArrayList<TopListBean>>() {}.getType());
    }

    /** A page of ranked goods, ids from first on. */
    private static String page(int first, int count) {
        // For example, page(3, 2) gives goods with ids "3" and "4". page(5, 0) gives an empty list
        // with the same code.
        StringBuilder sb = new StringBuilder("{\"code\":1,\"xid\":1,\"list\":[");
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "" : ",").append("{\"id\":\"").append(first + i).append("\",\"title\":\"榜单").append(first + i)
                    .append("\",\"Original_price\":\"39.90\",\"Post_coupon_price\":\"29.90\",\"coupon\":\"10\",\"Monthly_sales\":\"123456\","
                            + "\"tmall\":\"1\",\"image\":\"\",\"Commission\":\"2.50\"}");
        }
        return sb.append("]}").toString();
    }

    private RealTimeListActivity start() {
        Intent intent = new Intent(app, RealTimeListActivity.class).putExtra("realTime", tabs());
        // setup() runs the activity through resume, so the first tab's request goes out during
        // start().
        return Robolectric.buildActivity(RealTimeListActivity.class, intent).setup().get();
    }

    private List<Map<String, String>> asked() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : backend.requests()) {
            if ("dd_Real_time_list.lg".equals(r.get("api"))) out.add(r);
        }
        return out;
    }

    private static View page(RealTimeListActivity a, int index) {
        // requireView throws if that tab's fragment has not yet built its view.
        return ((FragmentPagerAdapter) a.viewPager.getAdapter()).getItem(index).requireView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsItsCategory_andARowOpensTheDetail() throws Exception {
        SharePreferenceUitls.put(app, ApplicationKeys.SEESION.name(), "S1");
        backend.put("dd_Real_time_list.lg", page(1, 2));
        RealTimeListActivity a = start();
        assertEquals(2, a.tabLayout.getTabCount());
        assertEquals("女装", a.tabLayout.getTitleView(1).getText().toString());
        Map<String, String> first = backend.request("dd_Real_time_list.lg");
        assertEquals("3", first.get("cid"));
        assertEquals("1", first.get("page"));
        // The session kept under SEESION is sent as the BSphpSeSsL parameter.
        assertEquals("S1", first.get("BSphpSeSsL"));

        RecyclerView rv = page(a, 0).findViewById(R.id.rv);
        Backend.waitFor(() -> rv.getChildCount() == 2);
        View row = rv.getChildAt(0);
        assertTrue(text(row, R.id.tv_title).endsWith("榜单1"));
        assertEquals("10元券", text(row, R.id.tv_coupon));
        // Monthly_sales 123456 reads as 12 with the 万+ mark. The coupon "10" reads as 10元券.
        assertEquals("月销量12万+", text(row, R.id.sales_tv));
        assertEquals("￥29.90", text(row, R.id.post_coupon_price));
        assertEquals("￥2.50", text(row, R.id.tv_commission));
        row.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(Index1ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("shopId"));

        ((View) a.tabLayout.getTitleView(1).getParent()).performClick();
        // Tapping the second tab, whose title's parent is tapped above, sends a second request,
        // this time for cid 5.
        Backend.waitFor(() -> asked().size() == 2);
        assertEquals("5", asked().get(1).get("cid"));

        a.goBackMainImg.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void loadingMoreAppends_theEndKeepsTheList_andAnEmptyFirstPageSaysSo() throws Exception {
        backend.put("dd_Real_time_list.lg", page(1, 2));
        RealTimeListActivity a = start();
        View shown = page(a, 0);
        RecyclerView rv = shown.findViewById(R.id.rv);
        SmartRefreshLayout refresh = shown.findViewById(R.id.smart_refresh_layout);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 2);

        backend.put("dd_Real_time_list.lg", page(3, 2));
        refresh.autoLoadMore();
        refresh.autoLoadMore(); // a second pull before the answer asks for nothing more
        // Wait for at least 4 rows, then settle, so the exact count of 4 would catch a second page
        // appended twice.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() >= 4);
        Backend.settle();
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("2", asked().get(1).get("page"));

        // An empty later page ends loading, but the 4 rows already shown stay.
        backend.put("dd_Real_time_list.lg", page(5, 0));
        refresh.autoLoadMore();
        Backend.waitFor(() -> asked().size() == 3);
        Backend.settle();
        assertEquals("3", asked().get(2).get("page"));
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(4, rv.getAdapter().getItemCount());

        // A refresh asks for page 1 again. The empty answer is still put, so the list hides and
        // rc_tv shows instead.
        refresh.autoRefresh();
        Backend.waitFor(() -> asked().size() == 4);
        Backend.settle();
        assertEquals("1", asked().get(3).get("page"));
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.rc_tv).getVisibility());
    }
}
