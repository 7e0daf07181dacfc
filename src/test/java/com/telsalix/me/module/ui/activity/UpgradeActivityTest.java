package com.telsalix.me.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.me.module.R;
import com.telsalix.me.module.image.TaskProgressView;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Me job J29: the member's grade with the benefits it holds, those of the next grade and the upgrade tasks. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {
    @Rule public Backend backend = new Backend();

    private static String level(String grade) {
        return "{\"code\":1,\"list\":{\"Grade\":\"" + grade + "\",\"name\":\"小明\",\"img\":\"\",\"task_1\":\"0.5\",\"task_2\":\"0.25\","
                + "\"task_3\":\"1\",\"gz_1\":\"邀请10位好友\",\"gz_2\":\"团队出单50笔\",\"gz_3\":\"自购满500元\",\"jd_1\":\"5/10\","
                + "\"jd_2\":\"12/50\",\"jd_3\":\"500/500\",\"Size\":\"3\"}}";
    }

    @Before
    public void setUp() {
        UpgradeActivity.item_grid_num = 6; // as in a new process: the glory grade leaves 9 per page behind
    }

    private UpgradeActivity open(String grade) throws Exception {
        backend.put("dd_Glory_of_Kings.lg", level(grade));
        ARouter.getInstance().build("/grade/activity").navigation();
        Intent started = Routes.expect("/grade/activity");
        UpgradeActivity a = Robolectric.buildActivity(UpgradeActivity.class, started).setup().get();
        Backend.waitFor(() -> a.viewPager.getAdapter() != null);
        return a;
    }

    /** The benefit names on one page of a pager. */
    private static String page(GridView grid) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            names.append(names.length() == 0 ? "" : ",").append(((TextView) cell.findViewById(R.id.text1)).getText());
        }
        return names.toString();
    }

    /** A task bar's filled share as "current/total" (the view keeps them for drawing only). */
    private static String progress(TaskProgressView bar) {
        return ReflectionHelpers.getField(bar, "current") + "/" + ReflectionHelpers.getField(bar, "total");
    }

    @Test
    public void platinumShowsItsTenBenefitsTheNextTwoAndThreeTasks() throws Exception {
        UpgradeActivity a = open("3");
        assertTrue(backend.request("dd_Glory_of_Kings.lg").containsKey("BSphpSeSsL"));
        assertEquals("小明", a.name.getText().toString());
        assertEquals("铂金会员", a.tvGrade.getText().toString());
        assertEquals(R.mipmap.platinum_avatar_box_image, shadowOf(a.photoFrame.getDrawable()).getCreatedFromResId());
        assertEquals(2, a.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, a.indicator3.getVisibility());
        assertEquals("高额优惠券,专属客服服务,购物返佣,团队收益,福利活动,爆款群好货", page((GridView) a.viewPager.getChildAt(0)));
        assertEquals(1, a.viewPager2.getAdapter().getCount());
        assertEquals("导师称号,官方培训", page((GridView) a.viewPager2.getChildAt(0)));
        assertEquals(View.VISIBLE, a.task3.getVisibility());
        assertEquals("团队出单50笔", a.gz2.getText().toString());
        assertEquals("500/500", a.jd3.getText().toString());
        assertEquals("50/100", progress(a.tpv1));
        assertEquals("25/100", progress(a.tpv2));

        a.viewPager.setCurrentItem(1);
        assertEquals(R.mipmap.upgrade_selected_icon, shadowOf(a.indicator2.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.upgrade_unselected_icon, shadowOf(a.indicator1.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void gloryHoldsEveryBenefitOnThreePagesAndHasNoNextGrade() throws Exception {
        UpgradeActivity a = open("7");
        assertEquals("荣耀会员", a.tvGrade.getText().toString());
        assertEquals(3, a.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.indicator3.getVisibility());
        assertEquals(View.GONE, a.viewPager2.getVisibility());
        assertEquals(View.GONE, a.tips.getVisibility());
        assertEquals(View.GONE, a.task2.getVisibility());
        assertEquals("50/100", progress(a.tpv1));
        a.viewPager.setCurrentItem(2);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < a.viewPager.getChildCount(); i++) {
            shown.add(page((GridView) a.viewPager.getChildAt(i)));
        }
        assertTrue(shown.toString(), shown.contains("团队收益翻倍,一级翻倍,二级翻倍,额外翻倍,二级外分佣翻倍"));
    }
}
