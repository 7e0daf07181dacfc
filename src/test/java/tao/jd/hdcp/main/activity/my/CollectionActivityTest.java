package tao.jd.hdcp.main.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tao.jd.hdcp.main.OldMyPage.click;
import static tao.jd.hdcp.main.OldMyPage.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.OldMyPage;
import tao.jd.hdcp.main.ProductDetail;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.SouSuoResultActivity;
import tao.jd.hdcp.main.constants.Constants;

/** Core O18, O31: the Taobao favourites are read from the user's Taobao page, their coupons fetched and listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CollectionActivityTest {
    @Rule public OldMyPage my = new OldMyPage();

    @Test
    public void sync_readsTheFavouritesPage_andListsTheItemsInOrder() throws Exception {
        my.open(true);
        CollectionActivity a = my.tap(R.id.shoucang_ll, CollectionActivity.class);
        View root = a.getWindow().getDecorView();
        assertEquals("淘宝收藏", text(root, R.id.tv_title));
        WebView web = a.findViewById(R.id.webView);
        assertEquals(Constants.collectionUrl, shadowOf(web).getLastLoadedUrl());
        // The answer lists 502 before 501. Rows follow the page order, 501 then 502, not the
        // answer's order.
        my.backend.put("Plug_tkoneinfo_getiteminfo.php", "{\"list\":["
                + "{\"i\":\"1\",\"id\":\"502\",\"table\":\"帆布鞋\",\"discountPrice\":\"89\",\"money\":\"69\",\"coupon\":20,\"tkCommFee\":\"3\",\"biz30Day\":\"40\",\"catIds\":\"7\"},"
                + "{\"i\":\"0\",\"id\":\"501\",\"table\":\"台灯\",\"discountPrice\":\"59\",\"money\":\"59\",\"coupon\":0,\"tkCommFee\":\"0\",\"biz30Day\":\"12\",\"catIds\":\"3\"}]}");
        shadowOf(web).getWebViewClient().onPageFinished(web, Constants.collectionUrl);
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "\"<a href=\\\"//item.taobao.com/item.htm?id=501&amp;a=1\\\"></a><a href=\\\"//item.taobao.com/item.htm?id=502&amp;\\\"></a>\"");
        // The ids are joined by "|" with no trailing one.
        assertEquals("501|502", my.backend.request("/Plug/tkoneinfo/getiteminfo.php").get("id"));
        Backend.waitFor(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView list = OldMyPage.list(root, R.id.recyle_rv);
        Backend.waitFor(() -> list.getChildCount() == 2);
        View lamp = list.getChildAt(0);
        View shoes = list.getChildAt(1);
        // The price comes from money. The lamp, with i "0", no coupon and no commission, shows no
        // rebate row.
        assertEquals("台灯 ￥59", text(lamp, R.id.name_tv) + " " + text(lamp, R.id.price_tv));
        assertEquals(View.GONE, lamp.findViewById(R.id.fanli_ll).getVisibility());
        // tkCommFee 3 gives "3集分宝" and coupon 20 gives "20.0元".
        assertEquals("3集分宝 20.0元", text(shoes, R.id.jifenbao_tv) + " " + text(shoes, R.id.tv_quan_price));

        click(lamp.findViewById(R.id.collection_rl));
        // The lamp opens no detail, while the shoes open theirs with type 2.
        assertNull(shadowOf(a).getNextStartedActivity());
        click(shoes.findViewById(R.id.collection_rl));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetail.class.getName() + " 502 2", detail.getComponent().getClassName() + " "
                + detail.getStringExtra("id") + " " + detail.getIntExtra("type", 0));
        click(lamp.findViewById(R.id.be_similar_tv));
        Intent similar = shadowOf(a).getNextStartedActivity();
        assertEquals(SouSuoResultActivity.class.getName() + " 台灯", similar.getComponent().getClassName() + " " + similar.getStringExtra("search"));
        // SHAI makes the results offer the coupon-only filter.
        assertTrue(similar.getBooleanExtra("SHAI", false));
    }
}
