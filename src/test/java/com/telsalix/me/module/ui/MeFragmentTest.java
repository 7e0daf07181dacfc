package com.telsalix.me.module.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ui.activity.CashWithdrawalActivity;
import com.telsalix.me.module.ui.activity.CollectionListActivity;
import com.telsalix.me.module.ui.activity.FootPrintActivity;
import com.telsalix.me.module.ui.activity.MyMembersActivity;
import com.telsalix.me.module.ui.activity.SetUpActivity;
import com.telsalix.me.module.ui.activity.SignInActivity;
import com.telsalix.me.module.ui.activity.StatisticalInformationActivity;
import com.telsalix.me.module.ui.activity.myservice.AddressManagementActivity;
import com.telsalix.me.module.ui.activity.myservice.CommonProblemActivity;
import com.telsalix.me.module.ui.activity.myservice.FeedbackActivity;
import com.telsalix.me.module.ui.activity.myservice.GroupBuyingOrderActivity;
import com.telsalix.me.module.ui.activity.myservice.NotificationMessageActivity;
import com.telsalix.me.module.ui.activity.myservice.NoviceGuideActivity;
import com.telsalix.me.module.ui.activity.myservice.OrderRecoveryActivity;
import com.telsalix.me.module.ui.activity.promotioncenter.ExclusiveCustomerServiceActivity;
import com.telsalix.me.module.ui.activity.promotioncenter.InviteFriendsActivity;
import com.telsalix.me.module.ui.activity.promotioncenter.MyTeamActivity;
import com.telsalix.me.module.ui.activity.promotioncenter.PromotionOrderActivity;
import com.telsalix.me.module.ui.activity.setup.MakeCollectionsAlipayActivity;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.SharePreferenceUitls;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.ui.activity.HomeActivity;

/** Me jobs J1 (the me tab: card, toolbar, withdrawal) and J2 (its module grid and where each cell goes). */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    static final String LOGIN_INFO = "{\"Mobile\":\"13800000000\",\"Nickname\":\"小明\",\"LogoImg\":\"\",\"is_vip\":1,"
            + "\"user_Invitation\":\"ABC123\",\"sunmoney\":\"12.50\",\"Settlement_this_month\":\"8.00\",\"Last_month_settlement\":\"30.00\","
            + "\"rmb\":\"66.00\",\"Successful_withdrawals\":\"10.00\",\"Cash_in\":\"2.00\",\"entrance\":[],\"privacy\":\"1\","
            + "\"tb_authorization\":\"1\",\"YaoUid\":\"\",\"WeiXin\":0,"
            + "\"Upper_right\":{\"Coupon_order\":\"5\",\"My_fans\":\"1234\",\"To_be_paid\":\"0\",\"To_be_delivered\":\"2\",\"Deliver\":\"0\","
            + "\"Completedd\":\"0\",\"Customer_service\":\"0\",\"footprint\":\"3\",\"Collection\":\"0\"}}";
    static final String MY_UI = "{\"code\":1,\"list\":{\"yanse1\":\"#333333\",\"yanse2\":\"#999999\",\"yanse3\":\"#333333\",\"yanse4\":\"#E32222\","
            + "\"yanse5\":\"#FFFFFF\",\"yanse6\":\"#FFFFFF\",\"text\":\"去提现\",\"text_color\":\"#E32222\",\"refresh_color\":\"#E32222\","
            + "\"zuo_color\":\"#FFFFFF\",\"you_color\":\"#FFFFFF\",\"zuo_anniu\":\"消息\",\"you_anniu\":\"设置\",\"background_map\":\"\","
            + "\"drawing_background\":\"\"}}";
    private static final String[][] CELLS = {
            {"Customer_service", "专属客服"}, {"To_be_paid", "待付款"}, {"To_be_delivered", "待发货"}, {"Deliver", "待收货"},
            {"Completed", "已完成"}, {"Retrieve_order", "找回订单"}, {"Coupon_order", "推广订单"}, {"My_fans", "我的粉丝"},
            {"common_problem", "常见问题"}, {"Opinion", "意见反馈"}, {"Invite_friends", "邀请好友"}, {"partner", "合伙人"},
            {"Receiving_goods", "收货地址"}, {"footprint", "足迹"}, {"Collection", "收藏"}, {"Course", "新手教程"},
            {"Sign_in", "签到"}, {"exclusive_customer_service", "客服"}, {"Unknown", "敬请期待"}};

    @Rule public Backend backend = new Backend();
    private Application app;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        forgetClicks();
    }

    /** ClickUtil keeps the last click in statics that outlive a test, while each test's clock starts anew. */
    @After
    public void forgetClicks() throws Exception {
        Field time = ClickUtil.class.getDeclaredField("lastClickTime");
        time.setAccessible(true);
        time.setLong(null, Long.MIN_VALUE / 2);
    }

    /** One card "我的服务" holding a cell for each cell target, in modular style "1" (red counts). */
    static String modules(String modular) {
        StringBuilder cells = new StringBuilder();
        for (String[] c : CELLS) {
            cells.append(cells.length() == 0 ? "" : ",").append("{\"title\":\"").append(c[1]).append("\",\"title_coloc\":\"#333333\",")
                    .append("\"img\":\"\",\"is_number\":\"1\",\"jump_target\":\"").append(c[0]).append("\",\"turl\":\"https://help.example/")
                    .append(c[0]).append("\"}");
        }
        return "{\"list\":[{\"category_title\":\"我的服务\",\"title_coloc\":\"#333333\",\"lqbz_color\":\"#E32222\",\"classification_label\":\"全部订单\","
                + "\"label_color\":\"#999999\",\"row_max\":\"4\",\"modular\":\"" + modular + "\",\"jump_target\":\"\",\"neirong\":[" + cells + "]}]}";
    }

    private void putStyles(String modular) throws Exception {
        backend.put("AppStyle_details_app_my_ui", MY_UI);
        backend.put("AppStyle_details_my_modules", modules(modular));
    }

    /** Opens the main page and taps its "我的" tab, as a user who logged in before reaches the me tab. */
    private void openMeTab() {
        SharePreferenceUitls.put(app, ApplicationKeys.LOGIN.name(), true);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(tao.jd.hdcp.main.R.id.home_tab_bar);
        Backend.waitFor(() -> tabs.getChildCount() > 0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("我的".contentEquals(((TextView) tabs.getChildAt(i)).getText())) tabs.getChildAt(i).performClick();
        }
    }

    /** Whether the me tab asked for its styles (the other tabs ask AppStyle_details for their own types). */
    private boolean askedForMyStyles() {
        for (Map<String, String> r : backend.requests()) {
            if ("AppStyle_details".equals(r.get("api")) && ("app_my_ui".equals(r.get("type")) || "my_modules".equals(r.get("type")))) return true;
        }
        return false;
    }

    private TextView text(int id) {
        return home.findViewById(id);
    }

    private GridView grid() {
        Backend.waitFor(() -> {
            GridView g = home.findViewById(R.id.shop_order_gr);
            return g != null && g.getAdapter() != null;
        });
        return home.findViewById(R.id.shop_order_gr);
    }

    private View cell(String target) {
        return cell(target, null);
    }

    /** The cell bound into a recycled view, as the grid does when it scrolls (null: a new view). */
    private View cell(String target, View convertView) {
        GridView grid = grid();
        for (int i = 0; i < CELLS.length; i++) {
            if (CELLS[i][0].equals(target)) return grid.getAdapter().getView(i, convertView, grid);
        }
        throw new AssertionError(target);
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Clicks as a user would, more than a second after the last click (ClickUtil drops quicker ones). */
    private Intent clickFor(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        next();
        v.performClick();
        Backend.settle();
        return next();
    }

    @Test
    public void signedIn_cardShowsTheUserAndTheGridItsModules_andTheReplyIsKept() throws Exception {
        backend.put("dd_GetLoginInfo.lg", LOGIN_INFO);
        putStyles("1");
        openMeTab();
        assertTrue(backend.request("dd_GetLoginInfo.lg").containsKey("BSphpSeSsL"));
        GridView grid = grid();
        assertEquals(CELLS.length, grid.getAdapter().getCount());
        assertEquals(4, grid.getNumColumns());
        assertEquals("我的服务", text(R.id.shop_order_tv).getText().toString());
        assertEquals("小明", text(R.id.head_name).getText().toString());
        assertEquals("邀请码:ABC123", text(R.id.head_invitation_code).getText().toString());
        assertEquals("￥66.00", text(R.id.balance_money).getText().toString());
        assertEquals("12.50", text(R.id.predict_month).getText().toString());
        assertEquals("8.00", text(R.id.settlement_month).getText().toString());
        assertEquals("30.00", text(R.id.settlement_last_month).getText().toString());
        assertEquals("去提现", text(R.id.ziduan_tishi).getText().toString());
        assertEquals("设置", text(R.id.set_up_img).getText().toString());
        assertEquals(true, SharePreferenceUitls.get(app, ApplicationKeys.LOGIN.name(), false));
        assertEquals(LOGIN_INFO, SharePreferenceUitls.get(app, ApplicationKeys.ME_INFO.name(), ""));
    }

    @Test
    public void signedOut_onlyTheLoginFlagIsCleared_andNoStyleIsFetched() throws Exception {
        SharePreferenceUitls.put(app, ApplicationKeys.LOGIN.name(), true);
        backend.put("dd_GetLoginInfo.lg", "{\"Mobile\":\"未登录\",\"Nickname\":\"\",\"entrance\":[]}");
        putStyles("1");
        openMeTab();
        backend.request("dd_GetLoginInfo.lg");
        Backend.waitFor(() -> !(Boolean) SharePreferenceUitls.get(app, ApplicationKeys.LOGIN.name(), true));
        Backend.settle();
        assertEquals("", SharePreferenceUitls.get(app, ApplicationKeys.ME_INFO.name(), ""));
        assertFalse(askedForMyStyles());
    }

    @Test
    public void anEmptyLoginReply_leavesTheTabUp_andTheLoginFlagAsItWas() throws Exception {
        backend.put("dd_GetLoginInfo.lg", "");
        putStyles("1");
        openMeTab();
        backend.request("dd_GetLoginInfo.lg");
        Backend.settle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("我的").isVisible());
        assertEquals(true, SharePreferenceUitls.get(app, ApplicationKeys.LOGIN.name(), false));
    }

    @Test
    public void signingOutElsewhere_aRefreshKeepsTheCardAndGridShown_andClearsTheLoginFlag() throws Exception {
        backend.put("dd_GetLoginInfo.lg", LOGIN_INFO);
        putStyles("1");
        openMeTab();
        grid();
        backend.put("dd_GetLoginInfo.lg", "{\"Mobile\":\"未登录\",\"Nickname\":\"\",\"entrance\":[]}");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) home.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        Backend.waitFor(() -> !(Boolean) SharePreferenceUitls.get(app, ApplicationKeys.LOGIN.name(), true));
        Backend.settle();
        assertEquals("小明", text(R.id.head_name).getText().toString());
        assertEquals(CELLS.length, grid().getAdapter().getCount());
        assertEquals(LOGIN_INFO, SharePreferenceUitls.get(app, ApplicationKeys.ME_INFO.name(), ""));
    }

    @Test
    public void stylesOfTheVersionAlreadyKeptAreNotFetchedAgain() throws Exception {
        TelsaLixUtils.getInstance().set(ApplicationKeys.APP_MY_UI, "3");
        TelsaLixUtils.getInstance().set(ApplicationKeys.MY_MODULES, "3");
        SharePreferenceUitls.put(app, ApplicationKeys.APP_MY_UI.name(), "3");
        SharePreferenceUitls.put(app, ApplicationKeys.APP_MY_UI_JSON.name(), MY_UI);
        SharePreferenceUitls.put(app, ApplicationKeys.MY_MODULES.name(), "3");
        SharePreferenceUitls.put(app, ApplicationKeys.MY_MODULES_JSON.name(), modules("1"));
        backend.put("dd_GetLoginInfo.lg", LOGIN_INFO);
        try {
            openMeTab();
            assertEquals(CELLS.length, grid().getAdapter().getCount());
            assertFalse(askedForMyStyles());
        } finally {
            TelsaLixUtils.getInstance().set(ApplicationKeys.APP_MY_UI, "");
            TelsaLixUtils.getInstance().set(ApplicationKeys.MY_MODULES, "");
        }
    }

    @Test
    public void offline_theCardIsDrawnFromTheKeptReply() throws Exception {
        SharePreferenceUitls.put(app, ApplicationKeys.ME_INFO.name(), LOGIN_INFO);
        putStyles("1");
        openMeTab();
        Backend.waitFor(() -> text(R.id.head_name) != null && "小明".contentEquals(text(R.id.head_name).getText()));
    }

    @Test
    public void eachCellOpensItsScreen() throws Exception {
        backend.put("dd_GetLoginInfo.lg", LOGIN_INFO);
        putStyles("1");
        openMeTab();
        Object[][] expected = {
                {"Customer_service", ExclusiveCustomerServiceActivity.class}, {"exclusive_customer_service", ExclusiveCustomerServiceActivity.class},
                {"To_be_paid", GroupBuyingOrderActivity.class}, {"To_be_delivered", GroupBuyingOrderActivity.class},
                {"Deliver", GroupBuyingOrderActivity.class}, {"Completed", GroupBuyingOrderActivity.class},
                {"Retrieve_order", OrderRecoveryActivity.class}, {"Coupon_order", PromotionOrderActivity.class},
                {"My_fans", MyTeamActivity.class}, {"common_problem", CommonProblemActivity.class}, {"Opinion", FeedbackActivity.class},
                {"Invite_friends", InviteFriendsActivity.class}, {"partner", MyMembersActivity.class},
                {"Receiving_goods", AddressManagementActivity.class}, {"footprint", FootPrintActivity.class},
                {"Collection", CollectionListActivity.class}, {"Course", NoviceGuideActivity.class}, {"Sign_in", SignInActivity.class}};
        for (Object[] e : expected) {
            Intent intent = clickFor(cell((String) e[0]));
            assertEquals((String) e[0], ((Class<?>) e[1]).getName(), intent.getComponent().getClassName());
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        assertEquals(1, clickFor(cell("To_be_paid")).getIntExtra("type", -1));
        assertEquals(2, clickFor(cell("To_be_delivered")).getIntExtra("type", -1));
        assertEquals(3, clickFor(cell("Deliver")).getIntExtra("type", -1));
        assertEquals(4, clickFor(cell("Completed")).getIntExtra("type", -1));
        assertEquals("https://help.example/Customer_service", clickFor(cell("Customer_service")).getStringExtra("url"));
        assertEquals("https://help.example/common_problem", clickFor(cell("common_problem")).getStringExtra("url"));
        assertEquals("ABC123", clickFor(cell("Invite_friends")).getStringExtra("invitationCode"));
        assertNull(clickFor(cell("Unknown")));
        Intent label = clickFor(home.findViewById(R.id.label));
        assertEquals(GroupBuyingOrderActivity.class.getName(), label.getComponent().getClassName());
        assertEquals(0, label.getIntExtra("type", -1));
    }

    @Test
    public void badges_countsOverThreeCharsRead99Plus_andZeroHides() throws Exception {
        backend.put("dd_GetLoginInfo.lg", LOGIN_INFO);
        putStyles("1");
        backend.put("AppStyle_details_my_modules", modules("1").replace("1\",\"jump_target\":\"Course\"", "0\",\"jump_target\":\"Course\""));
        openMeTab();
        View coupon = cell("Coupon_order");
        assertEquals("5", ((TextView) coupon.findViewById(R.id.fans_number_tv)).getText().toString());
        assertEquals(View.VISIBLE, coupon.findViewById(R.id.fans_number_tv).getVisibility());
        assertEquals(View.GONE, coupon.findViewById(R.id.tips_tv).getVisibility());
        assertEquals("99+", ((TextView) cell("My_fans").findViewById(R.id.fans_number_tv)).getText().toString());
        assertEquals(View.GONE, cell("To_be_paid").findViewById(R.id.fans_number_tv).getVisibility());
        assertEquals(View.GONE, cell("Retrieve_order").findViewById(R.id.fans_number_tv).getVisibility());
        assertEquals(View.GONE, cell("Course", coupon).findViewById(R.id.fans_number_tv).getVisibility());
    }

    @Test
    public void badges_modular2ShowsTheCountAsATip() throws Exception {
        backend.put("dd_GetLoginInfo.lg", LOGIN_INFO);
        putStyles("2");
        openMeTab();
        View footprint = cell("footprint");
        assertEquals("3", ((TextView) footprint.findViewById(R.id.tips_tv)).getText().toString());
        assertEquals(View.VISIBLE, footprint.findViewById(R.id.tips_tv).getVisibility());
        assertEquals(View.GONE, footprint.findViewById(R.id.fans_number_tv).getVisibility());
    }

    @Test
    public void cardAndToolbarButtonsOpenTheirScreens() throws Exception {
        backend.put("dd_GetLoginInfo.lg", LOGIN_INFO);
        putStyles("1");
        openMeTab();
        grid();
        assertEquals(SetUpActivity.class.getName(), clickFor(home.findViewById(R.id.set_up_img)).getComponent().getClassName());
        assertEquals(NotificationMessageActivity.class.getName(), clickFor(home.findViewById(R.id.news_img)).getComponent().getClassName());
        assertEquals(StatisticalInformationActivity.class.getName(), clickFor(home.findViewById(R.id.statistics)).getComponent().getClassName());
        assertEquals(MyMembersActivity.class.getName(), clickFor(home.findViewById(R.id.is_vip)).getComponent().getClassName());
        home.findViewById(R.id.copy_invitation_code).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC123", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawal_withoutAnAlipayAccountAsksForOne() throws Exception {
        backend.put("dd_GetLoginInfo.lg", LOGIN_INFO);
        putStyles("1");
        openMeTab();
        grid();
        assertEquals(MakeCollectionsAlipayActivity.class.getName(), clickFor(home.findViewById(R.id.withdrawal_bg)).getComponent().getClassName());
        assertEquals("请先设置收款支付宝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawal_withAnAlipayAccountOpensTheWithdrawalWithTheAccountAndBalance() throws Exception {
        backend.put("dd_GetLoginInfo.lg", LOGIN_INFO.replace("\"rmb\"", "\"zhifubao_id\":\"pay@example.com\",\"zhifubao_name\":\"王五\",\"rmb\""));
        putStyles("1");
        openMeTab();
        grid();
        Intent cash = clickFor(home.findViewById(R.id.withdrawal_bg));
        assertEquals(CashWithdrawalActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals("王五", cash.getStringExtra("name"));
        assertEquals("pay@example.com", cash.getStringExtra("phone"));
        assertEquals("66.00", cash.getStringExtra("balance"));
        assertEquals("10.00", cash.getStringExtra("successfulWithdrawals"));
        assertEquals("2.00", cash.getStringExtra("cashIn"));
    }
}
