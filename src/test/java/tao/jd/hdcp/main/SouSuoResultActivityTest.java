package tao.jd.hdcp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import tao.jd.hdcp.main.activity.my.CollectionActivity;
import tao.jd.hdcp.main.http.HttpUtils;
import tao.jd.hdcp.main.utils.ShareData;

/**
 * Core O23 and O11: the search results as the search input opens them (or the favourites' "find similar"):
 * grid and list, sort, price filter, paging, refresh, the intranet / whole-net switch and "coupon only".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SouSuoResultActivityTest {
    /**
     * Two goods. The first has a coupon of 30, tmall 0 and the fields a whole-net detail carries.
     * The second has coupon 0 and tmall 1. The key "moeny" is what the rows read.
     */
    static final String PAGE = "{\"row\":2,\"list\":[{\"table\":\"修身牛仔裤\",\"discountPrice\":99,\"moeny\":69,\"coupon\":30,"
            + "\"biz30Day\":1200,\"tmall\":0,\"id\":\"201\",\"tkCommFee\":12,\"catIds\":\"50010167\",\"img_800\":\"big.jpg\"},"
            + "{\"table\":\"纯棉衬衫\",\"discountPrice\":89,\"moeny\":59,\"coupon\":0,\"biz30Day\":800,\"tmall\":1,\"id\":\"202\"}]}";

    /** The user's Taobao favourites as the favourites screen keeps them. */
    static final String FAVOURITES = "{\"list\":[{\"i\":\"1\",\"id\":\"301\",\"table\":\"羊毛围巾\",\"discountPrice\":\"88\","
            + "\"money\":\"58\",\"coupon\":30,\"tkCommFee\":\"12\",\"biz30Day\":\"300\",\"catIds\":\"50010404\"}]}";

    /**
     * Answers are registered per key with put, and requests() lists every request's fields in
     * order.
     */
    @Rule public Backend backend = new Backend();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SouSuoActivtyTest.newHistory();
    }

    /** Searches the words from the search input and opens the results it asks for. */
    private SouSuoResultActivity search(String words) {
        SouSuoActivty input = Robolectric.buildActivity(SouSuoActivty.class, new Intent(app, SouSuoActivty.class)).setup().get();
        ((EditText) input.findViewById(R.id.edt_search)).setText(words);
        input.findViewById(R.id.tv_sousuo).performClick();
        return SouSuoActivtyTest.results(input);
    }

    /** The search requests of this act so far, waiting until there are n. */
    private Map<String, String> asked(String act, int n) {
        // Requests are sent off the main thread, so this waits for them. n counts from 1 among
        // this act's requests only.
        Backend.waitFor(() -> of(act).size() >= n);
        return of(act).get(n - 1);
    }

    private List<Map<String, String>> of(String act) {
        List<Map<String, String>> all = backend.requests();
        // Keeps one act, so requests for other acts don't shift the index asked for.
        all.removeIf(r -> !act.equals(r.get("act")));
        return all;
    }

    /** The list inside a RefreshRecyclerView. */
    static RecyclerView list(View root, int id) {
        ViewGroup refresh = root.findViewById(id);
        // The refresh view holds other children besides the list, so the first RecyclerView child
        // is the one returned.
        for (int i = 0; ; i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) return (RecyclerView) refresh.getChildAt(i);
        }
    }

    /** Lets every answer asked for so far arrive (a later one must not overtake it). */
    private static void answered() {
        // Waits until no call is in flight, then drains the main looper, so every answer's
        // callback has run before the next step.
        Backend.waitFor(() -> HttpUtils.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void search_listsGoods_sortsFiltersPagesRefreshes_andSwitchesGridAndList() throws Exception {
        backend.put("Plug_coupon_hg.php_soso", PAGE);
        SouSuoResultActivity results = search("牛仔裤");
        Map<String, String> first = asked("soso", 1);
        // The first search uses the default sort, type 0, from page 0.
        assertEquals("牛仔裤 0 0", first.get("q") + " " + first.get("type") + " " + first.get("p"));
        assertEquals("牛仔裤", text(results.getWindow().getDecorView(), R.id.edt_search));
        RecyclerView goods = list(results.getWindow().getDecorView(), R.id.recy_refresh);
        // Rows are read from laid-out child views, so the adapter count alone is not enough to
        // wait for.
        Backend.waitFor(() -> goods.getAdapter().getItemCount() == 2 && goods.getChildCount() == 2);
        assertTrue(goods.getLayoutManager() instanceof GridLayoutManager);
        View row = goods.getChildAt(0);
        // Numbers come out as doubles, so price 99 shows as 99.0 and coupon 30 as "30.0元".
        // tkCommFee 12 gives "12集分宝" and biz30Day 1200 gives "已售1200".
        assertEquals("修身牛仔裤 原价：99.0 已售1200 12集分宝 30.0元", text(row, R.id.tv_name) + " " + text(row, R.id.tv_prise) + " "
                + text(row, R.id.tv_yishou) + " " + text(row, R.id.tv_jifenbao) + " " + text(row, R.id.tv_quan_price));
        // With coupon 0 the coupon price is hidden but keeps its space.
        assertEquals(View.INVISIBLE, goods.getChildAt(1).findViewById(R.id.tv_quan_price).getVisibility());
        // tmall 0 gives the Taobao icon.
        assertEquals(R.drawable.icon_taobao, shadowOf(((ImageView) row.findViewById(R.id.image_tao)).getDrawable()).getCreatedFromResId());

        click(results.findViewById(R.id.tv_xiaoliang));
        // Each sort tap sends a new request: sales is type 4 and price is type 2.
        assertEquals("4", asked("soso", 2).get("type"));
        click(results.findViewById(R.id.liner_jiage));
        assertEquals("2", asked("soso", 3).get("type"));
        click(results.findViewById(R.id.liner_shaixuan));
        // The third price range sends type 5 with bounds aa 20 and b 50, and starts again at page
        // 0.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv3));
        Map<String, String> range = asked("soso", 4);
        assertEquals("5 20 50 0", range.get("type") + " " + range.get("aa") + " " + range.get("b") + " " + range.get("p"));

        // Earlier answers must all arrive first, or one of them could replace the page appended
        // next.
        answered();
        results.onNextPage();
        assertEquals("1", asked("soso", 5).get("p"));
        // Next page appends, so 2 + 2 = 4 rows. Refresh asks page 0 again and replaces the list
        // with 2 rows.
        Backend.waitFor(() -> goods.getAdapter().getItemCount() == 4);
        results.onRefresh();
        assertEquals("0", asked("soso", 6).get("p"));
        Backend.waitFor(() -> goods.getAdapter().getItemCount() == 2);

        click(results.findViewById(R.id.liner_change));
        // The switch leaves the grid, and rows are laid out again, so the test waits for the
        // children again.
        assertFalse(goods.getLayoutManager() instanceof GridLayoutManager);
        Backend.waitFor(() -> goods.getChildCount() == 2);
        assertEquals("纯棉衬衫", text(goods.getChildAt(1), R.id.tv_name));
        click(goods.getChildAt(1));
        Intent detail = shadowOf(results).getNextStartedActivity();
        // Goods from the intranet search open their detail with type 1.
        assertEquals(ProductDetail.class.getName() + " 202 1", detail.getComponent().getClassName() + " "
                + detail.getStringExtra("id") + " " + detail.getIntExtra("type", 0));
    }

    @Test
    public void sourceSwitch_asksTheWholeNet_whoseGoodsOpenWithTheirDetails() throws Exception {
        // The intranet search returns nothing, so every row shown comes from the whole-net answer.
        backend.put("Plug_coupon_hg.php_soso", "{\"row\":0,\"list\":[]}");
        backend.put("Plug_coupon_hg.php_tksoso", PAGE);
        SouSuoResultActivity results = search("牛仔裤");
        asked("soso", 1);
        // Lets the intranet answer land before switching, so it can't overwrite the whole-net
        // rows.
        answered();
        assertEquals("内网", text(results.getWindow().getDecorView(), R.id.tv_source));
        click(results.findViewById(R.id.tv_source));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.liner_all));
        assertEquals("全网", text(results.getWindow().getDecorView(), R.id.tv_source));
        Map<String, String> whole = asked("tksoso", 1);
        // The whole-net search keeps the query and starts at page 0.
        assertEquals("牛仔裤 0", whole.get("q") + " " + whole.get("p"));
        RecyclerView goods = list(results.getWindow().getDecorView(), R.id.recy_refresh);
        Backend.waitFor(() -> goods.getChildCount() == 2);
        click(goods.getChildAt(0));
        Intent detail = shadowOf(results).getNextStartedActivity();
        // Whole-net goods open with type 2 and carry their data in extras. moeny 69 becomes final
        // price 69.0, coupon 30 becomes 30.0 and discountPrice 99 becomes 99.0.
        assertEquals("201 2 修身牛仔裤 69.0 30.0 99.0 big.jpg 50010167 牛仔裤 已售1200 12集分宝", detail.getStringExtra("id") + " "
                + detail.getIntExtra("type", 0) + " " + detail.getStringExtra("name") + " " + detail.getStringExtra("final price") + " "
                + detail.getStringExtra("quan") + " " + detail.getStringExtra("Original Price") + " " + detail.getStringExtra("iamge")
                + " " + detail.getStringExtra("catid") + " " + detail.getStringExtra("search") + " " + detail.getStringExtra("已售")
                + " " + detail.getStringExtra("jifenbao"));

        // Tapping the search field on the results reopens the search input.
        click(results.findViewById(R.id.edt_search));
        assertEquals(SouSuoActivty.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void findSimilarFromTheFavourites_offersCouponOnly_whichAsksTheWholeNetForGoodsWithCoupons() throws Exception {
        // Stored before the favourites screen is created, which lists what it finds under
        // "collection".
        ShareData.setShareStringData("collection", FAVOURITES);
        backend.put("Plug_coupon_hg.php_tksoso", PAGE);
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView rows = list(favourites.getWindow().getDecorView(), R.id.recyle_rv);
        Backend.waitFor(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.be_similar_tv));
        // The results are built from the intent that "find similar" started, so its extras carry
        // over.
        SouSuoResultActivity results = Robolectric.buildActivity(SouSuoResultActivity.class,
                shadowOf(favourites).getNextStartedActivity()).setup().get();
        assertEquals("羊毛围巾", asked("tksoso", 1).get("q"));
        // From the favourites the whole net is asked at once, with no coupon filter yet.
        assertEquals(null, asked("tksoso", 1).get("dpyhq"));

        click(results.findViewById(R.id.liner_shaixuan));
        View coupons = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_shai);
        // The coupon-only entry is visible in this flow.
        assertEquals(View.VISIBLE, coupons.getVisibility());
        click(coupons);
        Map<String, String> withCoupons = asked("tksoso", 2);
        // Coupon only sends dpyhq 1 with the same query and goes back to page 0.
        assertEquals("1 羊毛围巾 0", withCoupons.get("dpyhq") + " " + withCoupons.get("q") + " " + withCoupons.get("p"));
    }

    @Test
    public void aSearchFromTheInput_closesTheResultsOfTheSearchBefore() throws Exception {
        SouSuoResultActivity before = search("牛仔裤");
        click(before.findViewById(R.id.edt_search));
        // The input is built from the intent the results started, so it knows which results opened
        // it.
        SouSuoActivty input = Robolectric.buildActivity(SouSuoActivty.class, shadowOf(before).getNextStartedActivity()).setup().get();
        ((EditText) input.findViewById(R.id.edt_search)).setText("衬衫");
        click(input.findViewById(R.id.tv_sousuo));
        // A new search finishes the earlier results while the input stays open.
        assertTrue(before.isFinishing());
        assertFalse(input.isFinishing());
        assertEquals("衬衫", shadowOf(input).getNextStartedActivity().getStringExtra("search"));
    }
}
