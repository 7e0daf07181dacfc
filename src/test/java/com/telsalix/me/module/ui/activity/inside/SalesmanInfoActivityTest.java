package com.telsalix.me.module.ui.activity.inside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ui.activity.CashWithdrawalActivity;
import com.telsalix.me.module.ui.activity.H5Activity;
import com.telsalix.me.module.ui.activity.StatisticalInformationActivity;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.youth.banner.Banner;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tao.jd.hdcp.main.Backend;

/** Me job J31: the partner centre, its banner, the grid of team lists and split screens, and the revenue card. */
@RunWith(RobolectricTestRunner.class)
public class SalesmanInfoActivityTest {
    @Rule public Backend backend = new Backend();

    /**
     * Two banner images and four grid entries. Types "0" and "1" open a team list with that type.
     * The "set_" types open a split screen with the type passed on as "set".
     */
    static final String PARTNER = "{\"info\":{\"lunbo\":[{\"img\":\"http://img.example/l1.png\"},{\"img\":\"http://img.example/l2.png\"}],"
            + "\"jurisdiction\":[{\"img\":\"\",\"text\":\"我的粉丝\",\"type\":\"0\"},{\"img\":\"\",\"text\":\"我的推广员\",\"type\":\"1\"},"
            + "{\"img\":\"\",\"text\":\"合伙人比例\",\"type\":\"set_111\"},{\"img\":\"\",\"text\":\"团长比例\",\"type\":\"set_222\"}]}}";
    /**
     * Every value here differs from the others, so a card field bound to the wrong key shows up as
     * a wrong number.
     */
    static final String STATISTICS = "{\"money\":\"88.00\",\"Order_this_month\":\"12\",\"Last_month_s_order\":\"30\","
            + "\"Forecast_this_month\":\"56.20\",\"Last_month_s_estimate\":\"120.00\",\"Settlement_this_month\":\"40.00\","
            + "\"Last_month_settlement\":\"110.00\",\"Order_today\":\"2\",\"Order_yesterday\":\"3\",\"Orders_this_week\":\"9\","
            + "\"Forecast_today\":\"6.50\",\"Yesterday_s_estimate\":\"8.10\",\"Forecast_for_this_week\":\"33.00\"}";

    /**
     * The theme's url5 is the link the question mark opens. An empty url5 hides the question mark.
     */
    private static void theme(String url5) {
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.THEME_BEAN.name(),
                "{\"code\":1,\"list\":{\"theme_color\":\"#FF2D55\",\"theme_textcolor\":\"#FFFFFF\",\"theme_nav_imgtitle_color\":\"#FFFFFF\","
                        + "\"theme_statusbarstyle\":\"0\",\"button_back\":\"#FF2D55\",\"button_text\":\"#FFFFFF\"},\"array\":{\"url5\":\"" + url5 + "\"}}");
    }

    @Before
    public void setUp() {
        ClickUtil.isFastDoubleClick(0); // the clock starts again in each test: the next tap is not a repeat of one before
    }

    /** Opened as the me tab's entrance banner opens it. */
    private SalesmanInfoActivity open() throws Exception {
        backend.put("proxy_member", PARTNER);
        backend.put("dd_Statistical_set.lg", STATISTICS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalesmanInfoActivity.class);
        // The partner info and statistics arrive after setup() returns, so the list is only read
        // once its adapter is set.
        SalesmanInfoActivity a = Robolectric.buildActivity(SalesmanInfoActivity.class, intent).setup().get();
        Backend.waitFor(() -> a.rv.getAdapter() != null);
        // The list is given a size and laid out here, because otherwise it has no children to
        // read. At 4000 px high, the banner, grid and card rows are all bound at once.
        a.rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        a.rv.layout(0, 0, 720, 4000);
        return a;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBannerTheTeamGridAndTheRevenue_andEachPartOpensItsScreen() throws Exception {
        theme("https://help.example/team");
        SalesmanInfoActivity a = open();
        // The partner info is asked for before the statistics.
        List<String> apis = backend.requests().stream().map(r -> r.get("api")).collect(Collectors.toList());
        assertEquals("proxy_member", apis.get(0));
        assertEquals("dd_Statistical_set.lg", apis.get(1));
        assertEquals("合伙人", a.toolbarTitle.getText().toString());
        // The rows are the banner, the grid and the revenue card, in that order.
        assertEquals(3, a.rv.getChildCount());
        assertTrue(a.rv.getChildAt(0) instanceof Banner);

        View card = a.rv.getChildAt(2);
        assertEquals("88.00", text(card, R.id.balance));
        assertEquals("12", text(card, R.id.month_order));
        assertEquals("110.00", text(card, R.id.old_month_settlement));
        assertEquals("33.00", text(card, R.id.forecast_for_this_week));

        GridView grid = a.rv.getChildAt(1).findViewById(R.id.shop_order_gr);
        assertEquals(4, grid.getAdapter().getCount());
        // The adapter builds the item as the grid would. Its click starts the entry's screen
        // directly.
        View promoters = grid.getAdapter().getView(1, null, grid);
        assertEquals("我的推广员", text(promoters, R.id.tv_menu_title_home));
        promoters.performClick();
        Intent team = shadowOf(a).getNextStartedActivity();
        assertEquals(InsideMyTeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("1", team.getStringExtra("type"));
        // Entry 3 is "set_222", so the split screen gets that value as "set".
        grid.getAdapter().getView(3, null, grid).performClick();
        Intent split = shadowOf(a).getNextStartedActivity();
        assertEquals(SetScaleActivity.class.getName(), split.getComponent().getClassName());
        assertEquals("set_222", split.getStringExtra("set"));

        a.questionMark.performClick();
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://help.example/team", help.getStringExtra("url"));
        card.findViewById(R.id.more_information).performClick();
        assertEquals(StatisticalInformationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myIncomeOpensTheWithdrawalWithTheSignedInAccount_andDoesNothingWithoutOne() throws Exception {
        theme("");
        SalesmanInfoActivity a = open();
        // An empty url5 leaves the question mark hidden.
        assertEquals(View.GONE, a.questionMark.getVisibility());
        View income = a.rv.getChildAt(2).findViewById(R.id.my_income);
        income.performClick();
        // With no ME_INFO stored, the income tap starts nothing.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // ME_INFO is stored after the screen opened. The tap reads it when it happens, not when
        // the screen opens.
        SharePreferenceUitls.put(a, ApplicationKeys.ME_INFO.name(), "{\"zhifubao_name\":\"张三\",\"zhifubao_id\":\"13800000000\","
                + "\"rmb\":\"66.60\",\"Successful_withdrawals\":\"100.00\",\"Cash_in\":\"20.00\"}");
        income.performClick();
        Intent cash = shadowOf(a).getNextStartedActivity();
        assertEquals(CashWithdrawalActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals("张三", cash.getStringExtra("name"));
        assertEquals("13800000000", cash.getStringExtra("phone"));
        assertEquals("66.60", cash.getStringExtra("balance"));
        assertEquals("100.00", cash.getStringExtra("successfulWithdrawals"));
        assertEquals("20.00", cash.getStringExtra("cashIn"));
    }
}
