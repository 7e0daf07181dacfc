package com.telsalix.index.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.index.module.ui.HomeTab;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.SharePreferenceUitls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Index J7 (and J8 as it opens): the category browser of the home header and the goods of a category cell. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h300dp")
public class ClassificationActivityTest {
    @Rule public Backend backend = new Backend();

    /** The browser as the home header's category button opens it. */
    private static ClassificationActivity open() {
        // No extras, as with the home header's category button.
        ClassificationActivity browser = Robolectric.buildActivity(ClassificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassificationActivity.class)).setup().get();
        // Lets the menus and sections arrive before the test reads them.
        Backend.settle();
        return browser;
    }

    private static String textOf(View cell) {
        return ((TextView) cell.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aMenuBringsItsSectionUp_aCellShowsTheGoodsOfItsName() throws Exception {
        // The cell's search answer: 3 goods from id 700.
        backend.put("new_dd_SoSoInte.lg", HomeTab.goodsList(700, 3));
        ClassificationActivity browser = open();
        ViewGroup menus = (ViewGroup) browser.tablayout.getChildAt(0);
        assertEquals(3, menus.getChildCount());
        // One section per menu.
        assertEquals(3, browser.rv2.getAdapter().getItemCount());

        menus.getChildAt(1).performClick();
        Backend.settle();
        // Tapping menu 1 scrolls section 1 to the top of the short screen.
        assertEquals(1, ((LinearLayoutManager) browser.rv2.getLayoutManager()).findFirstVisibleItemPosition());
        View beauty = browser.rv2.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("美妆", ((TextView) beauty.findViewById(R.id.title)).getText().toString());
        GridView cells = beauty.findViewById(R.id.fenlei_gr);
        assertEquals("面膜", textOf(cells.getChildAt(1)));

        ClickUtil.isFastDoubleClick(0); // no earlier test's tap counts as this one's first
        cells.getChildAt(1).performClick();
        Intent goods = Routes.expect("/type/activity");
        // The cell's name is passed on as the search text.
        assertEquals("面膜", goods.getStringExtra("searchInfo"));

        TypeSearchActivity list = Robolectric.buildActivity(TypeSearchActivity.class, goods).setup().get();
        assertEquals("面膜", list.toolbarTitle.getText().toString());
        // The goods list searches for that text as q.
        assertEquals("面膜", backend.request("new_dd_SoSoInte.lg").get("q"));
        // One row besides the 3 goods put at the start.
        Backend.waitFor(() -> list.rvList.getAdapter().getItemCount() == 1 + 3);
    }

    @Test
    public void theSearchBarTakesTheHomeStyle_andOpensTheSearch_backCloses() {
        // The bar copies the home header's colors from the cached home style.
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.APP_INDEX_JSON.name(), HomeTab.HOME_STYLE);
        ClassificationActivity browser = open();
        assertEquals(0xFFEEEEEE, ((GradientDrawable) browser.rlInputQuery.getBackground()).getColor().getDefaultColor());
        assertEquals(0xFF666666, browser.etInputKeys.getCurrentTextColor());

        browser.rlInputQuery.performClick();
        assertEquals(SearchQueryActivity.class.getName(), Routes.expect("/search/activity").getComponent().getClassName());
        browser.findViewById(R.id.customer_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The customer service button leaves the browser open. Only the back button finishes it.
        assertTrue(!browser.isFinishing());
        browser.goBackMain.performClick();
        assertTrue(browser.isFinishing());
    }
}
