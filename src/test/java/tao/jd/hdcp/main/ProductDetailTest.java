package tao.jd.hdcp.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tao.jd.hdcp.main.SouSuoResultActivityTest.click;
import static tao.jd.hdcp.main.SouSuoResultActivityTest.text;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.activity.my.CollectionActivity;
import tao.jd.hdcp.main.utils.ShareData;

/**
 * Core O24: a product's detail as a search result (the app's own goods) or a favourite (whole-net goods) opens it:
 * price, coupon, goods of the same kind, buying through Taobao and recommending.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ProductDetailTest {
    @Rule public Backend backend = new Backend();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The history database is reopened for this test's application.
        SouSuoActivtyTest.newHistory();
    }

    /** The detail of the first good that the results for "牛仔裤" (as a home section opens them) list. */
    private ProductDetail openFromResults() throws Exception {
        backend.put("Plug_coupon_hg.php_soso", SouSuoResultActivityTest.PAGE);
        Intent search = new Intent(app, SouSuoResultActivity.class).putExtra("search", "牛仔裤").putExtra("title", "牛仔裤");
        SouSuoResultActivity results = Robolectric.buildActivity(SouSuoResultActivity.class, search).setup().get();
        RecyclerView goods = SouSuoResultActivityTest.list(results.getWindow().getDecorView(), R.id.recy_refresh);
        // PAGE lists two goods. The wait lasts until both rows are bound.
        Backend.waitFor(() -> goods.getChildCount() == 2);
        click(goods.getChildAt(0));
        // The results screen only asked for the detail, so it is started here from that Intent, as
        // the system would.
        return Robolectric.buildActivity(ProductDetail.class, shadowOf(results).getNextStartedActivity()).setup().get();
    }

    /** The first request of this act, waiting for it. */
    private Map<String, String> asked(String act) {
        Backend.waitFor(() -> backend.requests().stream().anyMatch(r -> act.equals(r.get("act"))));
        // findFirst returns the earliest request when an act is asked more than once.
        return backend.requests().stream().filter(r -> act.equals(r.get("act"))).findFirst().get();
    }


    /**
     * The six fields are joined with single spaces, in this order.
     */
    private static String shown(ProductDetail detail) {
        View v = detail.getWindow().getDecorView();
        return text(v, R.id.tv_name) + " " + text(v, R.id.tv_quan_pay) + " " + text(v, R.id.tv_prise) + " "
                + text(v, R.id.tv_quan_price) + " " + text(v, R.id.tv_yishou) + " " + text(v, R.id.tv_jifenbao);
    }

    @Test
    public void ownGood_showsPriceCouponAndTheSameKind_buysThroughItsLink_andIsRecommended() throws Exception {
        // moeny is shown as the coupon price (¥69) and discountPrice as the original price (¥99).
        // coupon 30 becomes "30元优惠券", and tkCommFee 12 becomes "12集分宝".
        backend.put("Plug_coupon_hg.php_info", "{\"table\":\"修身牛仔裤\",\"moeny\":\"69\",\"discountPrice\":\"99\",\"coupon\":\"30\","
                + "\"biz30Day\":\"1200\",\"tkCommFee\":\"12\",\"id\":\"201\",\"url\":\"http://s.click.example/201\"}");
        backend.put("Plug_coupon_hg.php_tksoso", "{\"row\":1,\"list\":[{\"table\":\"直筒牛仔裤\",\"moeny\":79,\"coupon\":20,\"biz30Day\":300,\"id\":\"205\"}]}");
        backend.put("Plug_coupon_hg.php_set_top", "{\"code\":\"1\"}");
        ProductDetail detail = openFromResults();
        assertEquals("201", asked("info").get("id"));
        Backend.waitFor(() -> !text(detail.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        assertEquals("修身牛仔裤 券后价 ¥69 原价 ¥99 30元优惠券 已售1200 12集分宝", shown(detail));

        RecyclerView sameKind = detail.findViewById(R.id.recy_same);
        Backend.waitFor(() -> sameKind.getChildCount() == 1);
        // Same-kind numbers are shown as doubles: moeny 79 becomes "¥79.0" and coupon 20 becomes
        // "20.0元购物券".
        assertEquals("直筒牛仔裤 售后价：¥79.0 20.0元购物券", text(sameKind.getChildAt(0), R.id.tv_name) + " "
                + text(sameKind.getChildAt(0), R.id.tv_price) + " " + text(sameKind.getChildAt(0), R.id.tv_youhui));
        // Goods of the same kind are searched by the good's title.
        assertEquals("修身牛仔裤", asked("tksoso").get("q"));
        click(sameKind.getChildAt(0));
        assertEquals("205", shadowOf(detail).getNextStartedActivity().getStringExtra("id"));

        click(detail.findViewById(R.id.tv_buy));
        // OPENED keeps every link opened, so only the last one is checked.
        assertEquals("http://s.click.example/201", AlibcTrade.OPENED.get(AlibcTrade.OPENED.size() - 1));
        click(detail.findViewById(R.id.tv_recommend));
        assertEquals("201", asked("set_top").get("id"));
        Backend.waitFor(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favourite_showsWhatItCameWith_andBuysThroughTheLinkTheServerGives() throws Exception {
        // The favourites are read from ShareData, and FAVOURITES holds one whole-net good.
        ShareData.setShareStringData("collection", SouSuoResultActivityTest.FAVOURITES);
        backend.put("Plug_app_tkinfo.php", "{\"url\":\"http://s.click.example/301\"}");
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView rows = SouSuoResultActivityTest.list(favourites.getWindow().getDecorView(), R.id.recyle_rv);
        Backend.waitFor(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.collection_rl));
        ProductDetail detail = Robolectric.buildActivity(ProductDetail.class, shadowOf(favourites).getNextStartedActivity()).setup().get();
        assertEquals("羊毛围巾 券后价 ¥58 原价 ¥88 30元优惠券 已售300 12集分宝", shown(detail));
        // A favourite's detail searches by its title.
        assertEquals("羊毛围巾", backend.request("/Plug/coupon/hg.php").get("q"));

        click(detail.findViewById(R.id.tv_buy));
        assertEquals("301", backend.request("/Plug/app/tkinfo.php").get("itemId"));
        // The buy link comes from the tkinfo answer first, so the test waits for it to be opened.
        Backend.waitFor(() -> AlibcTrade.OPENED.contains("http://s.click.example/301"));
    }

    @Test
    public void failedRequest_saysSo_andAGoodWithoutALinkIsGone() throws Exception {
        // No info answer is put here, so the request fails and a toast says so.
        openFromResults();
        Backend.waitFor(() -> "请求失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // This answer has a title but no url, so the good is reported as gone.
        backend.put("Plug_coupon_hg.php_info", "{\"table\":\"修身牛仔裤\"}");
        openFromResults();
        Backend.waitFor(() -> "该商品已下架".equals(ShadowToast.getTextOfLatestToast()));
    }
}
