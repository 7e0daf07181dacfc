package com.telsalix.appbusinessschool.module.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telsalix.appbusinessschool.module.R;
import com.telsalix.appbusinessschool.module.ui.fragment.RecommendShopFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.ui.activity.HomeActivity;

/** Core job N7: the business-school tab pages through news, daily posters and weekly picks; the current tab is large and bold. */
@RunWith(RobolectricTestRunner.class)
public class BusinessSchoolFragmentTest {
    @Rule public Backend backend = new Backend();

    /**
     * SlidingTabLayout holds one container whose children are the tab views, each with its title
     * as the first child.
     */
    private static TextView title(SlidingTabLayout tabs, int i) {
        return (TextView) ((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(i)).getChildAt(0);
    }

    @Test
    public void threePages_theTappedOneShownLargeAndBold() {
        HomeActivity home = SchoolTab.open();
        SlidingTabLayout tabs = home.findViewById(R.id.tab_layout1);
        assertEquals(3, tabs.getTabCount());
        assertEquals("圈子资讯", title(tabs, 0).getText().toString());
        assertEquals("每日素材分享", title(tabs, 1).getText().toString());
        assertEquals("推荐商品", title(tabs, 2).getText().toString());
        // The first tab is selected on open, so it starts out bold.
        assertEquals(Typeface.BOLD, title(tabs, 0).getTypeface().getStyle());

        SchoolTab.page(home, 2, RecommendShopFragment.class);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.tab_viewpager1)).getCurrentItem());
        assertEquals(Typeface.BOLD, title(tabs, 2).getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, title(tabs, 0).getTypeface().getStyle());
        // Sizes are compared in sp: the pixel size divided by scaledDensity, e.g. 36px at 2.0
        // gives 18.
        assertEquals(18f, title(tabs, 2).getTextSize() / home.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(16f, title(tabs, 0).getTextSize() / home.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // Reaching the picks page must have sent its list request.
        backend.request("dd_Pick_of_the_week.lg");
    }
}
