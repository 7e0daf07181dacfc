package com.telsalix.index.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.http.module.bean.ShopBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.SharePreferenceUitls;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/**
 * Index J12 and J13, core N19: a product's detail page, and buying it through the wait dialog and the promotion link
 * (or the Taobao authorisation page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Index1ContentDetailActivityTest {
    /**
     * Stored before each test. array.url2 is the help address the share screen's question mark
     * opens, as checked in PDDShareDetailActivityTest.
     */
    static final String THEME = "{\"code\":1,\"list\":{\"theme_color\":\"#FF2D55\",\"theme_nav_imgtitle_color\":\"#FFFFFF\","
            + "\"theme_statusbarstyle\":\"1\",\"button_back\":\"#FF2D55\",\"button_text\":\"#FFFFFF\"},"
            + "\"array\":{\"url1\":\"https://help.example/profit\",\"url2\":\"https://help.example/pdd\",\"url3\":\"https://help.example/share\"}}";
    @Rule public Backend backend = new Backend();

    private Application app;

    /** The shop info answer of product id with its coupon amount and coupons (its picture's address answers nothing). */
    static String shopInfo(String id, String coupon, String coupons) {
        // base.url must be set for the run, or the picture address becomes "null?picture".
        return "{\"code\":1,\"msg\":\"ok\",\"list\":{\"id\":\"" + id + "\",\"title\":\"商品" + id + "\",\"image\":\""
                + System.getProperty("base.url") + "?picture\","
                + "\"small_images\":[\"\",\"\"],\"Commission\":\"1.20\",\"coupon\":\"" + coupon + "\",\"Original_price\":\"24.90\","
                + "\"Post_coupon_price\":\"19.90\",\"Monthly_sales\":\"123456\",\"tmall\":\"1\",\"shopIcon\":\"\","
                + "\"shop_title\":\"好店\",\"score1\":\"4.8\",\"score2\":\"4.7\",\"score3\":\"4.9\",\"collection\":\"0\"},"
                + "\"youhuiquan\":" + coupons + "}";
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SharePreferenceUitls.put(app, ApplicationKeys.THEME_BEAN.name(), THEME);
        SharePreferenceUitls.put(app, ApplicationKeys.SEESION.name(), "S1");
        ClickUtil.isFastDoubleClick(0); // no earlier test's tap counts as this one's first
    }

    @After
    public void tearDown() {
        // One test sets this property; clearing it keeps the property from reaching later tests.
        System.clearProperty("baichuan.user");
    }

    /** The detail of product 100 as a goods list opens it (type "2" with a search id for Pinduoduo). */
    private Index1ContentDetailActivity open(String type) {
        Intent intent = new Intent(app, Index1ContentDetailActivity.class).putExtra("shopId", "100");
        // With a null type both extras stay off, and the default shop-info request is used.
        if (type != null) {
            intent.putExtra("type", type).putExtra("search_id", "s9");
        }
        return Robolectric.buildActivity(Index1ContentDetailActivity.class, intent).setup().get();
    }

    /** The row of the detail's section at index, laid out. */
    private static View row(Index1ContentDetailActivity detail, int index) {
        // One-element arrays let the lambda hand a value back, since captured locals must be
        // effectively final.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // findViewHolderForAdapterPosition returns null for rows not laid out, so scroll first and
        // wait for the holder.
        detail.rvList.scrollToPosition(index);
        Backend.waitFor(() -> (holder[0] = detail.rvList.findViewHolderForAdapterPosition(index)) != null);
        return holder[0].itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Intent next(Class<?> screen) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each start can be checked only
        // once.
        Backend.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Lets a second tap on the same button count (taps within a second are taken as one). */
    private static void later() {
        // Advancing the main looper by two seconds clears the one-second double-tap window with
        // room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void detailShowsItsPicturesPricesCouponsAndSimilarGoods() throws Exception {
        backend.put("new_dd_ShopInfo.lg", shopInfo("100", "5", "[{\"coupon_id\":\"c1\"},{\"coupon_id\":\"c2\"}]"));
        backend.put("dd_Relation.lg", "{\"code\":1,\"xid\":1,\"list\":[" + goods(201) + "," + goods(202) + "]}");
        Index1ContentDetailActivity detail = open(null);
        assertEquals("100", backend.request("new_dd_ShopInfo.lg").get("id"));
        assertEquals("100", backend.request("dd_Relation.lg").get("id"));
        // coupon "5" gives "省5元". Waiting on it means the shop-info answer has been applied.
        Backend.waitFor(() -> "省5元".equals(detail.tvCoupon.getText().toString()));
        assertEquals(View.VISIBLE, detail.tvCouponName.getVisibility());
        assertEquals("赚1.20", detail.tvShare.getText().toString());
        assertEquals("收藏", detail.tvCollection.getText().toString());

        View head = row(detail, 0);
        Backend.waitFor(() -> text(head, R.id.tv_title).equals("　商品100"));
        assertEquals("￥19.90", text(head, R.id.post_coupon_price));
        assertEquals("原价￥24.90", text(head, R.id.tv_price_2));
        // Monthly_sales 123456 shows in units of ten thousand, rounded down: 12万+.
        assertEquals("月销量12万+件", text(head, R.id.tv_sales));
        assertEquals("收益1.20", text(head, R.id.top_profit));
        assertEquals("好店", text(head, R.id.shop_name));
        // The two youhuiquan entries give two coupon rows.
        assertEquals(2, ((ListView) head.findViewById(R.id.no_scroll_lv)).getAdapter().getCount());

        // Row 1 holds the similar goods from dd_Relation.lg. Row 2 shows the coupon list again.
        RecyclerView similar = row(detail, 1).findViewById(R.id.rv_list);
        Backend.waitFor(() -> similar.getAdapter() != null && similar.getChildCount() == 2);
        assertEquals("商品202", text(similar.getChildAt(1), R.id.tv_title));
        assertEquals("5元券", text(similar.getChildAt(1), R.id.tv_coupon));
        assertEquals(2, ((ListView) row(detail, 2).findViewById(R.id.no_scroll_lv)).getAdapter().getCount());

        // Opening a similar good starts a new detail and finishes this one.
        similar.getChildAt(1).performClick();
        assertEquals("202", next(Index1ContentDetailActivity.class).getStringExtra("shopId"));
        assertTrue(detail.isFinishing());
    }

    static String goods(int id) {
        return "{\"id\":\"" + id + "\",\"image\":\"\",\"title\":\"商品" + id + "\",\"coupon\":\"5.00\",\"Post_coupon_price\":\"19.90\","
                + "\"Original_price\":\"24.90\",\"tmall\":\"0\",\"Monthly_sales\":\"12\",\"Commission\":\"1.20\",\"search_id\":\"\"}";
    }

    @Test
    public void withoutCouponOnlyTheOriginalPriceShows_andBuyingIsPlain() throws Exception {
        backend.put("new_dd_ShopInfo.lg", shopInfo("100", "0", "[]"));
        Index1ContentDetailActivity detail = open(null);
        backend.request("new_dd_ShopInfo.lg");
        // With coupon "0" the coupon label hides, and the price falls back to Original_price 24.90
        // rather than 19.90.
        Backend.waitFor(() -> detail.tvCouponName.getVisibility() == View.GONE);
        assertEquals("立即购买", detail.tvCoupon.getText().toString());
        View head = row(detail, 0);
        Backend.waitFor(() -> text(head, R.id.post_coupon_price).equals("￥24.90"));
        assertEquals(View.GONE, head.findViewById(R.id.tv_price_name).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.tv_price_2).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.no_scroll_lv).getVisibility());
    }

    @Test
    public void buyingShowsTheWaitDialog_andOpensThePromotionLinkInTheApp() throws Exception {
        backend.put("new_dd_ShopInfo.lg", shopInfo("100", "5", "[{\"coupon_id\":\"c1\"},{\"coupon_id\":\"c2\"}]"));
        backend.put("dd_GetTkUrl.lg", "{\"code\":1,\"msg\":\"ok\",\"ourl\":\"https://s.example/item?id=100\",\"url\":\"https://s.example/c\",\"TKmodel\":\"\"}");
        Index1ContentDetailActivity detail = open(null);
        Backend.waitFor(() -> "省5元".equals(detail.tvCoupon.getText().toString()));

        // The session stored in setUp is sent as BSphpSeSsL.
        detail.Coupon.performClick();
        Map<String, String> asked = backend.request("dd_GetTkUrl.lg");
        assertEquals("100", asked.get("id"));
        assertEquals("S1", asked.get("BSphpSeSsL"));
        // no Taobao app here: the link opens in the in-app browser
        assertEquals("https://s.example/item?id=100", next(H5Activity.class).getStringExtra("h5"));
        // The wait dialog is still open when the browser starts. The test then waits for it to
        // close.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals("正在前往淘宝…", ((TextView) wait.findViewById(R.id.tv)).getText().toString());
        Backend.waitFor(() -> !wait.isShowing());

        // Without the pause, the coupon tap would fall inside the double-tap window of the buy tap
        // and be dropped.
        later();
        ListView coupons = row(detail, 0).findViewById(R.id.no_scroll_lv);
        coupons.performItemClick(coupons.getChildAt(1), 1, 1);
        // Built as ourl + "?activityId=" + the tapped coupon's coupon_id (row 1, c2). It is
        // appended even though ourl already has a query.
        assertEquals("https://s.example/item?id=100?activityId=c2", next(H5Activity.class).getStringExtra("h5"));
    }

    @Test
    public void aLinkRefusedForTaobaoAuthorisationSignsInToTaobao_andOpensItsPage() throws Exception {
        backend.put("new_dd_ShopInfo.lg", shopInfo("100", "5", "[]"));
        // Code 10000 sends the answer's url to the authorisation route rather than opening a link.
        backend.put("dd_GetTkUrl.lg", "{\"code\":10000,\"msg\":\"请授权\",\"url\":\"https://auth.example/taobao?state=1\"}");
        System.setProperty("baichuan.user", "买家");
        Index1ContentDetailActivity detail = open(null);
        Backend.waitFor(() -> "省5元".equals(detail.tvCoupon.getText().toString()));
        detail.Coupon.performClick();
        Intent empower = Routes.expect("/taobaoempower/activity");
        assertEquals("https://auth.example/taobao?state=1", empower.getStringExtra("url"));
        // The route's intent opens the me module's H5Activity, which loads the url unchanged.
        Activity page = Robolectric.buildActivity(com.telsalix.me.module.ui.activity.H5Activity.class, empower).setup().get();
        WebView web = H5ActivityTest.webView(page.findViewById(R.id.common_problem_wb));
        assertEquals("https://auth.example/taobao?state=1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aFailedAnswerClosesTheDetail_andALinkRefusedForTheUserAsksToLogIn() throws Exception {
        // A failed shop-info answer shows its msg as a toast and closes the detail.
        backend.put("new_dd_ShopInfo.lg", "{\"code\":-1,\"msg\":\"商品已下架\"}");
        Index1ContentDetailActivity gone = open(null);
        Backend.waitFor(gone::isFinishing);
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());

        backend.put("new_dd_ShopInfo.lg", shopInfo("100", "5", "[]"));
        // Code -1 on the link request sends the user to the login route.
        backend.put("dd_GetTkUrl.lg", "{\"code\":-1,\"msg\":\"请登录\"}");
        Index1ContentDetailActivity detail = open(null);
        Backend.waitFor(() -> "省5元".equals(detail.tvCoupon.getText().toString()));
        detail.Coupon.performClick();
        Routes.expect("/login/activity");
    }

    @Test
    public void collectingNeedsALogin_andTogglesTheMark() throws Exception {
        backend.put("new_dd_ShopInfo.lg", shopInfo("100", "5", "[]"));
        // code is a string here, unlike the numeric codes of the other answers.
        backend.put("dd_Add_Collection.lg", "{\"code\":\"1\",\"msg\":\"收藏成功\"}");
        Index1ContentDetailActivity detail = open(null);
        Backend.waitFor(() -> "省5元".equals(detail.tvCoupon.getText().toString()));
        // Without LOGIN set, collecting only routes to login and sends no request.
        detail.tvCollect.performClick();
        Routes.expect("/login/activity");

        SharePreferenceUitls.put(app, ApplicationKeys.LOGIN.name(), true);
        // The pause keeps the second tap on the same button from counting as a double tap.
        later();
        detail.tvCollect.performClick();
        assertEquals("S1", backend.request("dd_Add_Collection.lg").get("BSphpSeSsL"));
        Backend.waitFor(() -> "已收藏".equals(detail.tvCollection.getText().toString()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingOpensTheShareScreenOfThePlatform() throws Exception {
        SharePreferenceUitls.put(app, ApplicationKeys.LOGIN.name(), true);
        backend.put("new_dd_ShopInfo.lg", shopInfo("100", "5", "[]"));
        Index1ContentDetailActivity detail = open(null);
        Backend.waitFor(() -> "省5元".equals(detail.tvCoupon.getText().toString()));
        detail.Share.performClick();
        ShopBean shared = (ShopBean) next(ShareDetailActivity.class).getSerializableExtra(ApplicationKeys.DATA.name());
        assertEquals("100", shared.getId());

        // Type "2" switches to pdd_dd_ShopInfo.lg with search_id, and sharing then goes to the PDD
        // share screen.
        backend.put("pdd_dd_ShopInfo.lg", shopInfo("100", "5", "[]"));
        Index1ContentDetailActivity pdd = open("2");
        assertEquals("s9", backend.request("pdd_dd_ShopInfo.lg").get("search_id"));
        Backend.waitFor(() -> "省5元".equals(pdd.tvCoupon.getText().toString()));
        pdd.Share.performClick();
        Intent pddShare = next(PDDShareDetailActivity.class);
        assertEquals("s9", pddShare.getStringExtra("search_id"));
        assertFalse(pddShare.getSerializableExtra(ApplicationKeys.DATA.name()) == null);
    }

    @Test
    public void buyingAPinduoduoProductOpensItsLinkInTheApp() throws Exception {
        backend.put("pdd_dd_ShopInfo.lg", shopInfo("100", "5", "[]"));
        // This answer carries no code field. The in-app browser gets url, not ourl.
        backend.put("pdd_tuiguang.lg", "{\"url\":\"https://mobile.yangkeduo.com/goods.html?id=100\",\"ourl\":\"https://p.example/100\"}");
        Index1ContentDetailActivity detail = open("2");
        Backend.waitFor(() -> "省5元".equals(detail.tvCoupon.getText().toString()));
        detail.Coupon.performClick();
        assertEquals("s9", backend.request("pdd_tuiguang.lg").get("search_id"));
        // no Pinduoduo app here
        assertEquals("https://mobile.yangkeduo.com/goods.html?id=100", next(H5Activity.class).getStringExtra("h5"));
        assertEquals("正在前往拼多多…", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString());
    }
}
