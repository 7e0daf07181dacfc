package tao.jd.hdcp.main.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tao.jd.hdcp.main.OldMyPage.text;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.OldMyPage;
import tao.jd.hdcp.main.R;

/** Core O26: the Taobao orders and cart rows ask Baichuan for those pages (Taobao is not had here). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AliOrderActivityTest {
    @Rule public OldMyPage my = new OldMyPage();

    @Test
    public void ordersAndCart_askBaichuanForTheirPages() throws Exception {
        my.open(true);
        AliOrderActivity orders = my.tap(R.id.order_ll, AliOrderActivity.class);
        assertEquals("淘宝订单", text(orders.getWindow().getDecorView(), R.id.tv_title));
        // SHOWN records every page asked for, so the last entry belongs to this tap.
        AlibcMyOrdersPage page = (AlibcMyOrdersPage) AlibcTrade.SHOWN.get(AlibcTrade.SHOWN.size() - 1);
        assertTrue(page.allOrders);
        // The unavailable toast arrives later, so the test settles first. It is the outcome when
        // Taobao cannot open the page.
        Backend.settle();
        assertEquals(AlibcTrade.NOT_AVAILABLE, ShadowToast.getTextOfLatestToast());

        // The cart opens the same activity and asks for a different page.
        AliOrderActivity cart = my.tap(R.id.shopping_ll, AliOrderActivity.class);
        assertEquals("淘宝购物车", text(cart.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(AlibcTrade.SHOWN.get(AlibcTrade.SHOWN.size() - 1) instanceof AlibcMyCartsPage);
    }
}
