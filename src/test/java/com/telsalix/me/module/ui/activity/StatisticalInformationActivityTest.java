package com.telsalix.me.module.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tao.jd.hdcp.main.Backend;

/** Me job J24: the statistics of the month, the last days, the fans and the team, with a tip per block. */
@RunWith(RobolectricTestRunner.class)
public class StatisticalInformationActivityTest {
    @Rule public Backend backend = new Backend();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The stored session is what the request sends as "BSphpSeSsL".
        SharePreferenceUitls.put(app, ApplicationKeys.SEESION.name(), "s-42");
    }

    @Test
    public void showsEveryPeriodAndATipExplainingIt() throws Exception {
        // Amounts come back as plain decimals and are shown with a ￥ in front. Counts are shown as
        // they are.
        backend.put("dd_Statistical_set.lg", "{\"Order_this_month\":\"12\",\"Last_month_s_order\":\"30\","
                + "\"Forecast_this_month\":\"45.60\",\"Last_month_s_estimate\":\"88.00\",\"Settlement_this_month\":\"10.00\","
                + "\"Last_month_settlement\":\"70.00\",\"Order_today\":\"2\",\"Order_yesterday\":\"3\",\"Seven_day_order\":\"9\","
                + "\"Forecast_today\":\"4.00\",\"Yesterday_s_estimate\":\"6.00\",\"Seven_days_estimate\":\"20.00\","
                + "\"Settlement_today\":\"1.00\",\"Yesterday_s_settlement\":\"2.00\",\"Seven_days_settlement\":\"8.00\","
                + "\"Total_number_of_fans\":\"25\",\"Directly_invited_fans\":\"10\",\"Fan_recommendation\":\"15\","
                + "\"Add_today\":\"1\",\"yesterday\":\"2\",\"Newly_added\":\"5\",\"new_user\":\"3\",\"Quasi_user\":\"1\",\"Formal_user\":\"1\"}");
        // the me tab's header opens the screen with a plain Intent
        StatisticalInformationActivity a = Robolectric.buildActivity(StatisticalInformationActivity.class,
                new Intent(app, StatisticalInformationActivity.class)).setup().get();
        assertEquals("数据统计", a.toolbarTitle.getText().toString());
        assertEquals("s-42", backend.request("dd_Statistical_set.lg").get("BSphpSeSsL"));
        // The answer arrives after setup, so this waits on the first field before reading the
        // rest.
        Backend.waitFor(() -> "12".equals(a.monthlyOrderTv1.getText().toString()));
        assertEquals("￥45.60", a.monthlyOrderTv3.getText().toString());
        assertEquals("￥70.00", a.monthlyOrderTv6.getText().toString());
        assertEquals("9", a.myOrderTv3.getText().toString());
        assertEquals("￥20.00", a.myOrderTv6.getText().toString());
        assertEquals("￥8.00", a.myOrderTv9.getText().toString());
        assertEquals("25", a.myFansTv1.getText().toString());
        assertEquals("15", a.myFansTv3.getText().toString());
        assertEquals("2", a.myUsersTv2.getText().toString());
        assertEquals("1", a.myUsersTv6.getText().toString());

        a.myOrderImg.performClick();
        // Each info icon opens its own tip, so the latest popup is the one just opened.
        PopupWindow tip = shadowOf(app).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertTrue(((TextView) tip.getContentView()).getText().toString().startsWith("今天订单=今天下单总数"));
        // Runs pending work from the first tip before the second icon is tapped.
        Backend.settle();
        a.myUsersImg.performClick();
        PopupWindow users = shadowOf(app).getLatestPopupWindow();
        assertTrue(((TextView) users.getContentView()).getText().toString().contains("准用户=绑定微信和设置提现支付宝"));
        Backend.settle();
    }
}
