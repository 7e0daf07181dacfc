package com.telsalix.me.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.utils.module.SharePreferenceUitls;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tao.jd.hdcp.main.Backend;

/** Me job J23: the withdrawal records, one tab per state, paged as the list is pulled. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsRecordActivityTest {
    /**
     * State 1 (paid out) is shown green and state 3 (failed) red.
     */
    private static final String TWO_ROWS = "{\"list\":["
            + "{\"zhuangtai\":\"1\",\"leixing\":\"已到账\",\"date\":\"2026-12-01 10:00\",\"zijin\":\"50.00\",\"text\":\"提现到支付宝\"},"
            + "{\"zhuangtai\":\"3\",\"leixing\":\"提现失败\",\"date\":\"2026-12-02 11:00\",\"zijin\":\"20.00\",\"text\":\"提现到支付宝\"}]}";

    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The screen takes its colours from the stored theme, so one must be present before it
        // opens.
        SharePreferenceUitls.put(app, ApplicationKeys.THEME_BEAN.name(), CashWithdrawalActivityTest.THEME);
        SharePreferenceUitls.put(app, ApplicationKeys.SEESION.name(), "s-42");
    }

    /** Opens the records as the withdrawal screen does, with its "type" extra. */
    private WithdrawalsRecordActivity open(String type) {
        // The "type" extra is the tab index to open on.
        Intent intent = new Intent(app, WithdrawalsRecordActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(WithdrawalsRecordActivity.class, intent).setup().get();
    }

    private static View page(WithdrawalsRecordActivity a, int position) {
        // The pager names its fragments "android:switcher:<pager id>:<position>". Until a page has
        // been created there is no fragment and the result is null.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.my_order_vp + ":" + position);
        return f == null ? null : f.getView();
    }

    private static RecyclerView list(WithdrawalsRecordActivity a, int position) {
        return page(a, position).findViewById(R.id.rebate_cebter_rv);
    }

    /**
     * Binds a fresh holder, because the list is never laid out here and has no child views to
     * read.
     */
    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<String> typesAsked() {
        return backend.requests().stream().filter(r -> "bs_setTiXianLog.lg".equals(r.get("api")))
                .map(r -> r.get("type")).collect(Collectors.toList());
    }

    @Test
    public void theFirstTabShowsAllRecords_andEachTabAsksForItsState() throws Exception {
        backend.put("bs_setTiXianLog.lg", TWO_ROWS);
        WithdrawalsRecordActivity a = open("0");
        assertEquals("提现记录", a.toolbarTitle.getText().toString());
        Map<String, String> req = backend.request("bs_setTiXianLog.lg");
        assertEquals("0", req.get("type"));
        // Paging starts at p=0.
        assertEquals("0", req.get("p"));
        assertEquals("s-42", req.get("BSphpSeSsL"));
        Backend.waitFor(() -> list(a, 0).getAdapter().getItemCount() > 0);
        Backend.settle();
        RecyclerView rv = list(a, 0);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, page(a, 0).findViewById(R.id.no_record1).getVisibility());
        View done = row(rv, 0);
        // The state gets a "状态：" prefix and the amount a "-￥" prefix.
        assertEquals("状态：已到账", text(done, R.id.leixing_tv));
        assertEquals(Color.parseColor("#48AA0F"), ((TextView) done.findViewById(R.id.leixing_tv)).getCurrentTextColor());
        assertEquals("-￥50.00", text(done, R.id.amount_of_money_tv));
        assertEquals("2026-12-01 10:00", text(done, R.id.date_tv));
        assertEquals("提现到支付宝", text(done, R.id.title_tv));
        assertEquals(Color.RED, ((TextView) row(rv, 1).findViewById(R.id.leixing_tv)).getCurrentTextColor());

        // Tab order and request type differ. Tab 1 asks for type 2, tab 2 for type 1, tab 3 for
        // type 3.
        a.settlementTv.performClick();
        Backend.waitFor(() -> typesAsked().contains("2"));
        assertEquals(1, a.viewPager.getCurrentItem());
        // The selected tab turns bold while the others go back to normal weight in #666666.
        assertEquals(Typeface.BOLD, a.settlementTv.getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, a.allTv.getTypeface().getStyle());
        assertEquals(Color.parseColor("#666666"), a.allTv.getCurrentTextColor());
        a.completedTv.performClick();
        Backend.waitFor(() -> typesAsked().contains("1"));
        assertEquals(2, a.viewPager.getCurrentItem());
        a.settlementFailureTv.performClick();
        Backend.waitFor(() -> typesAsked().contains("3"));
        assertEquals(3, a.viewPager.getCurrentItem());
        assertEquals(Typeface.BOLD, a.settlementFailureTv.getTypeface().getStyle());
        Backend.settle();
    }

    @Test
    public void typeOneOpensOnTheSecondTab() throws Exception {
        backend.put("bs_setTiXianLog.lg", TWO_ROWS);
        // Extra "1" opens tab index 1, the one that asks for type 2.
        WithdrawalsRecordActivity a = open("1");
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals(Typeface.BOLD, a.settlementTv.getTypeface().getStyle());
        Backend.waitFor(() -> page(a, 1) != null && list(a, 1).getAdapter().getItemCount() == 2);
        Backend.settle();
    }

    /**
     * The page number only advances when a page brings rows: p=0 (2 rows), p=1 (4 rows), p=2
     * (empty), then p=2 again.
     */
    @Test
    public void morePagesAppend_andAnEmptyPageIsAskedForAgain() throws Exception {
        backend.put("bs_setTiXianLog.lg", TWO_ROWS);
        WithdrawalsRecordActivity a = open("0");
        Backend.waitFor(() -> list(a, 0).getAdapter().getItemCount() == 2);
        Backend.settle();
        SmartRefreshLayout refresh = page(a, 0).findViewById(R.id.smart_refresh_layout);
        refresh.autoLoadMore();
        Backend.waitFor(() -> list(a, 0).getAdapter().getItemCount() == 4);
        // From here on every page answers empty, so the list must stay at 4 rows.
        backend.put("bs_setTiXianLog.lg", "{\"list\":[]}");
        refresh.autoLoadMore();
        Backend.settle();
        refresh.autoLoadMore();
        Backend.settle();
        // Picks out the p of every request for the first tab's type.
        List<String> pages = backend.requests().stream().filter(r -> "0".equals(r.get("type")))
                .map(r -> r.get("p")).collect(Collectors.toList());
        assertEquals("2", pages.get(pages.size() - 1));
        assertEquals("2", pages.get(pages.size() - 2));
        assertEquals(4, list(a, 0).getAdapter().getItemCount());
    }

    @Test
    public void noRecordsKeepsThePlaceholder() throws Exception {
        backend.put("bs_setTiXianLog.lg", "{\"list\":[]}");
        WithdrawalsRecordActivity a = open("0");
        backend.request("bs_setTiXianLog.lg");
        Backend.settle();
        // An empty first page keeps the no-records placeholder visible.
        assertEquals(View.VISIBLE, page(a, 0).findViewById(R.id.no_record1).getVisibility());
        assertTrue(list(a, 0).getAdapter().getItemCount() == 0);
    }
}
