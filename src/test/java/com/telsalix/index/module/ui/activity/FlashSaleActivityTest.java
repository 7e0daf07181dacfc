package com.telsalix.index.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsalix.index.module.R;

import java.time.Duration;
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

/** Index J9: the flash sale's time slots, each slot's goods with progress and countdown, paging, detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FlashSaleActivityTest {
    @Rule public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The middle slot is the one marked suoyin 1, so the pager opens on page 1 and asks with t 12.
     */
    private static final String SLOTS = "[{\"t\":\"8\",\"suoyin\":\"0\",\"name\":\"08:00\",\"wenan\":\"已开抢\"},"
            + "{\"t\":\"12\",\"suoyin\":\"1\",\"name\":\"12:00\",\"wenan\":\"抢购中\"},"
            + "{\"t\":\"18\",\"suoyin\":\"0\",\"name\":\"18:00\",\"wenan\":\"即将开始\"}]";

    /**
     * end_time is either a date or the text "活动未开始". percentage "1.00" marks the item sold out.
     */
    private static String item(int id, String endTime, String percentage) {
        return "{\"id\":\"" + id + "\",\"image\":\"\",\"title\":\"抢购" + id + "\",\"category_name\":\"女装\",\"activity_price\":\"9.90\","
                + "\"original_price\":\"29.90\",\"total_amount\":\"100\",\"panic_buying\":\"40\",\"end_time\":\"" + endTime
                + "\",\"percentage\":\"" + percentage + "\"}";
    }

    /** The answer of dd_Flash_sale.lg: the slots and one page of goods ids from first on. */
    private static String answer(int first, int count) {
        StringBuilder sb = new StringBuilder("{\"data\":" + SLOTS + ",\"list\":[");
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "" : ",").append(item(first + i, "2099-12-31 23:59:59", "0.40"));
        }
        return sb.append("]}").toString();
    }

    /** Starts the screen as the home tab's flash_sale slot does, and lets its pages settle. */
    private FlashSaleActivity start() throws InterruptedException {
        FlashSaleActivity a = Robolectric.buildActivity(FlashSaleActivity.class, new Intent(app, FlashSaleActivity.class)).setup().get();
        // The pages exist only after the slots have arrived.
        Backend.waitFor(() -> a.viewPager.getAdapter() != null);
        pass(1);
        return a;
    }

    /** Lets the scrolls, timers and answers of the next seconds run. */
    private static void pass(int seconds) throws InterruptedException {
        // Ten steps of 100 ms looper time per second, each with 20 ms real time so answers from
        // other threads get delivered. For example, pass(2) runs 20 steps: 2 s of looper time in
        // about 400 ms of real time.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static RecyclerView list(FlashSaleActivity a, int page) {
        FragmentPagerAdapter pages = (FragmentPagerAdapter) a.viewPager.getAdapter();
        return pages.getItem(page).requireView().findViewById(R.id.rebate_cebter_rv);
    }

    private List<Map<String, String>> pagesAsked() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : backend.requests()) {
            // Only the page requests carry the slot's t. The first request, for the slots, has
            // none.
            if ("dd_Flash_sale.lg".equals(r.get("api")) && r.containsKey("t")) out.add(r);
        }
        return out;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theCurrentSlotShowsItsGoods_withCountdown_andATapOpensTheDetail() throws Exception {
        backend.put("dd_Flash_sale.lg", "{\"data\":" + SLOTS + ",\"list\":[" + item(1, "2099-12-31 23:59:59", "0.40") + ","
                + item(2, "活动未开始", "0.00") + "," + item(3, "2001-01-01 00:00:00", "1.00") + "]}");
        FlashSaleActivity a = start();
        assertTrue(!backend.request("dd_Flash_sale.lg").containsKey("t")); // the slots first
        assertEquals(1, a.viewPager.getCurrentItem()); // the slot marked suoyin 1
        assertEquals("12", pagesAsked().get(pagesAsked().size() - 1).get("t"));

        RecyclerView rv = list(a, 1);
        // All three rows fit on the 640dp screen.
        Backend.waitFor(() -> rv.getChildCount() == 3);
        View first = rv.getChildAt(0);
        assertEquals("抢购1", text(first, R.id.tv_title));
        assertEquals("￥9.90", text(first, R.id.tv_nowPrice));
        String before = text(first, R.id.tv_end_time);
        // The countdown shows hours, minutes and seconds left.
        assertTrue(before, before.matches("结束时间：\\d+:\\d\\d:\\d\\d"));
        pass(2);
        assertTrue(!before.equals(text(first, R.id.tv_end_time))); // it counts down
        // A non-date end_time is shown as it comes.
        assertEquals("活动未开始", text(rv.getChildAt(1), R.id.tv_end_time));
        // A past end date reads as ended.
        assertEquals("活动已结束", text(rv.getChildAt(2), R.id.tv_end_time));
        assertEquals(View.VISIBLE, first.findViewById(R.id.grab_at_once).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.grab_at_once).getVisibility()); // sold out

        first.findViewById(R.id.cardview).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(Index1ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("shopId"));
    }

    @Test
    public void tappingASlotShowsItsPage_andSwipingMovesTheSlot() throws Exception {
        backend.put("dd_Flash_sale.lg", answer(1, 2));
        FlashSaleActivity a = start();
        RecyclerView strip = a.headRv;
        // Slot 12:00 is at strip position 2, so the slots start at position 1 and 18:00 is at 3.
        TextView current = strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.time_tv);
        assertEquals("12:00", current.getText().toString());
        // The current slot's time is 30sp. The others are 26sp.
        assertEquals(30f * app.getResources().getDisplayMetrics().scaledDensity, current.getTextSize(), 0.1f);

        strip.findViewHolderForAdapterPosition(3).itemView.performClick(); // 18:00
        pass(1);
        assertEquals(2, a.viewPager.getCurrentItem());
        assertEquals("18", pagesAsked().get(pagesAsked().size() - 1).get("t"));

        // Swiping the pager moves the highlight too: slot 08:00 grows to 30sp and 12:00 drops back
        // to 26sp.
        a.viewPager.setCurrentItem(0);
        pass(1);
        TextView first = strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.time_tv);
        assertEquals(30f * app.getResources().getDisplayMetrics().scaledDensity, first.getTextSize(), 0.1f);
        assertEquals(26f * app.getResources().getDisplayMetrics().scaledDensity, current.getTextSize(), 0.1f);
    }

    @Test
    public void loadingMoreAsksForTheNextPage_anEmptyPageKeepsTheList_andRefreshStartsAgain() throws Exception {
        backend.put("dd_Flash_sale.lg", answer(1, 2));
        FlashSaleActivity a = start();
        a.viewPager.setCurrentItem(0); // the page shown first
        pass(1);
        RecyclerView rv = list(a, 0);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Load more and refresh belong to the page's SmartRefreshLayout, the parent of the list.
        SmartRefreshLayout refresh = (SmartRefreshLayout) rv.getParent();
        // Page requests sent so far, so the checks below count only the new ones.
        int asked = pagesAsked().size();

        backend.put("dd_Flash_sale.lg", answer(3, 2));
        refresh.autoLoadMore();
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 4);
        // The first load more asks for page 2 and appends ids 3 and 4, giving 4 rows.
        assertEquals("2", pagesAsked().get(asked).get("page"));

        backend.put("dd_Flash_sale.lg", answer(5, 0));
        refresh.autoLoadMore();
        Backend.waitFor(() -> pagesAsked().size() == asked + 2);
        Backend.settle();
        // An empty page adds nothing, so the list stays at 4 rows.
        assertEquals("3", pagesAsked().get(asked + 1).get("page"));
        assertEquals(4, rv.getAdapter().getItemCount());

        backend.put("dd_Flash_sale.lg", answer(5, 1));
        refresh.autoLoadMore();
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals("3", pagesAsked().get(asked + 2).get("page")); // the empty page is asked again

        backend.put("dd_Flash_sale.lg", answer(9, 1));
        refresh.autoRefresh();
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Refresh goes back to page 1 and replaces the list with its single item.
        assertEquals("1", pagesAsked().get(asked + 3).get("page"));
    }
}
