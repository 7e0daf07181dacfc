package com.telsalix.me.module.ui.activity.login;

import static com.telsalix.me.module.ui.activity.login.LoginScreens.EVENTS;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.SESSION;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.next;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.open;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.tap;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ui.activity.setup.PolicyActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;
import tao.jd.hdcp.main.ui.activity.HomeActivity;

/** Me job J3: the login entry, reached by ARouter from the screens that need a login; WeChat or phone. */
@RunWith(RobolectricTestRunner.class)
public class SearchLoginTypeActivityTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void setUp() {
        // "order" is what assertLoggedIn checks after the known WeChat login.
        LoginScreens.setUp("order");
    }

    @After
    public void tearDown() {
        // The WeChat ids come from system properties, so they are cleared here or one test's
        // account would carry into the next.
        System.clearProperty("umeng.openid");
        System.clearProperty("umeng.access_token");
    }

    private ActivityController<SearchLoginTypeActivity> entry;

    /** The entry as a caller opens it: ARouter.getInstance().build("/login/activity").navigation(). */
    private SearchLoginTypeActivity entry() throws Exception {
        // Opening the entry always asks dd_recode.lg with the session, so its reply is stubbed
        // first.
        backend.put("dd_recode.lg", "{\"code\":1,\"recode\":\"\"}");
        ARouter.getInstance().build("/login/activity").navigation();
        // Routes.expect gives back the Intent ARouter started, so the screen opens exactly as a
        // caller's navigation would open it.
        entry = Robolectric.buildActivity(SearchLoginTypeActivity.class, Routes.expect("/login/activity")).setup();
        SearchLoginTypeActivity a = entry.get();
        assertEquals(SESSION, backend.request("dd_recode.lg").get("BSphpSeSsL"));
        return a;
    }

    /**
     * As a new user tries it from the me tab: 我的 asks for a login first, the phone and the SMS code log in, and
     * the main page shows the me tab with the user.
     */
    @Test
    public void fromTheMeTab_aNewUserLogsInByPhoneAndCode_andTheTabShowsTheUser() throws Exception {
        // Replaces the @Before state, since this login starts from the me tab.
        LoginScreens.setUp("");
        backend.put("AppStyle_details_app_my_ui", "{\"code\":1,\"list\":{\"yanse1\":\"#333333\",\"yanse2\":\"#999999\",\"yanse3\":\"#333333\","
                + "\"yanse4\":\"#E32222\",\"yanse5\":\"#FFFFFF\",\"yanse6\":\"#FFFFFF\",\"text\":\"去提现\",\"text_color\":\"#E32222\","
                + "\"background_map\":\"\",\"drawing_background\":\"\",\"zuo_anniu\":\"消息\",\"zuo_color\":\"#FFFFFF\",\"you_anniu\":\"设置\","
                + "\"you_color\":\"#FFFFFF\",\"refresh_color\":\"#E32222\"}}");
        backend.put("AppStyle_details_my_modules", "{\"list\":[]}");
        backend.put("dd_getcode.lg", "{\"code\":1,\"msg\":\"验证码已发送\"}");
        backend.put("dd_login_code.lg", "{\"code\":1081,\"Authentication\":\"auth-1\",\"jmp\":\"1\"}");
        backend.put("dd_recode.lg", "{\"code\":1}");
        ActivityController<HomeActivity> host = Robolectric.buildActivity(HomeActivity.class).setup();
        ViewGroup tabs = host.get().findViewById(tao.jd.hdcp.main.R.id.home_tab_bar);
        // The tabs are added after setup, so wait for them.
        Backend.waitFor(() -> tabs.getChildCount() > 0);
        // The me tab is found by its label, not by position.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("我的".contentEquals(((TextView) tabs.getChildAt(i)).getText())) tabs.getChildAt(i).performClick();
        }
        SearchLoginTypeActivity entry = open(SearchLoginTypeActivity.class, Routes.expect("/login/activity"));
        // The me tab shows no page yet, because a signed-out tap opens the login entry instead.
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("我的"));
        // The host goes to the background while the login screens cover it, and comes back once
        // they close.
        host.pause().stop();

        tap(entry, R.id.phone_login);
        PhonePasswordLoginActivity phone = open(PhonePasswordLoginActivity.class, next());
        type(phone, R.id.login_phone_et, "13800138000");
        tap(phone, R.id.next_tv);
        CodeLoginActivity code = open(CodeLoginActivity.class, next());
        tap(code, R.id.get_code);
        assertEquals("13800138000", backend.request("dd_getcode.lg").get("user"));
        type(code, R.id.code_et, "2580");
        backend.put("dd_GetLoginInfo.lg", LoginScreens.LOGIN_INFO);
        tap(code, R.id.sign_in);
        Backend.waitFor(code::isFinishing);
        // A successful code login closes all three login screens, not only the last one.
        assertTrue(entry.isFinishing() && phone.isFinishing());
        assertTrue(LoginScreens.loggedIn());
        // Exactly one "me" event is recorded.
        assertEquals(Arrays.asList("me"), EVENTS);

        host.restart().start().resume();
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the list lays out its rows frame by frame
            TextView name = host.get().findViewById(R.id.head_name);
            return name != null && "小明".contentEquals(name.getText());
        });
        assertTrue(host.get().getSupportFragmentManager().findFragmentByTag("我的").isVisible());
        host.pause().stop().destroy();
    }

    @Test
    public void phoneAndPolicyOpenTheirScreens() throws Exception {
        SearchLoginTypeActivity a = entry();
        tap(a, R.id.phone_login);
        assertEquals(PhonePasswordLoginActivity.class.getName(), next().getComponent().getClassName());
        tap(a, R.id.policy);
        assertEquals(PolicyActivity.class.getName(), next().getComponent().getClassName());
        tap(a, R.id.search_login_close_tv);
        assertTrue(a.isFinishing());
    }

    @Test
    public void weChatAccountThatIsKnown_logsIn_theAskingPageIsShown_andTheIdsAreStoredAfterTheScreenIsGone() throws Exception {
        System.setProperty("umeng.openid", "wx-open-1");
        System.setProperty("umeng.access_token", "wx-token-1");
        backend.put("LoginWx.lg", "{\"code\":1011,\"msg\":\"ok\",\"Authentication\":\"auth-9\"}");
        backend.put("dd_GetLoginInfo.lg", LoginScreens.LOGIN_INFO);
        SearchLoginTypeActivity a = entry();
        a.wechatLogin.performClick(); // no pause after it: the screen goes as soon as it finishes
        Backend.waitFor(a::isFinishing);
        // The screen is destroyed before the checks, so the stored ids below must come from work
        // that outlives it.
        entry.pause().stop().destroy();
        Map<String, String> req = backend.request("LoginWx.lg");
        assertEquals("wx-open-1", req.get("openid"));
        assertEquals("wx-token-1", req.get("token"));
        assertEquals(SESSION, req.get("BSphpSeSsL"));
        LoginScreens.assertLoggedIn("auth-9", "order");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The special id is stored from the login-info reply, which may land after the screen is
        // gone.
        Backend.waitFor(() -> "sp-1".equals(LoginScreens.stored(ApplicationKeys.SPECIAL_ID)));
    }

    @Test
    public void newWeChatUser_isAskedForAPhone_withTheAccount() throws Exception {
        System.setProperty("umeng.openid", "wx-open-2");
        System.setProperty("umeng.access_token", "wx-token-2");
        backend.put("LoginWx.lg", "{\"code\":-100,\"msg\":\"请绑定手机号\"}");
        SearchLoginTypeActivity a = entry();
        tap(a, R.id.wechat_login);
        Intent bind = next();
        // This reply sends the user to bind a phone and passes the WeChat ids on.
        assertEquals(InvitationCodePhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-open-2", bind.getStringExtra("openid"));
        assertEquals("wx-token-2", bind.getStringExtra("token"));
        // The entry stays open beneath the binding screen, and nothing is stored as logged in.
        assertFalse(a.isFinishing());
        assertFalse(LoginScreens.loggedIn());
    }

    @Test
    public void weChatRefusal_isShown_andNothingIsStored() throws Exception {
        System.setProperty("umeng.openid", "wx-open-3");
        // Only an openid is set here, and that alone is enough for LoginWx.lg to be sent.
        backend.put("LoginWx.lg", "{\"code\":-1,\"msg\":\"账号已冻结\"}");
        SearchLoginTypeActivity a = entry();
        tap(a, R.id.wechat_login);
        // A refusal closes the entry as well, after showing the reason.
        Backend.waitFor(a::isFinishing);
        assertEquals("账号已冻结", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginScreens.loggedIn());
        // A refusal records no event.
        assertTrue(EVENTS.isEmpty());
    }

    @Test
    public void withoutWeChatSignIn_nothingIsSent() throws Exception {
        SearchLoginTypeActivity a = entry();
        tap(a, R.id.wechat_login);
        // With no openid set, only the request from opening the entry goes out, and the entry
        // stays open.
        assertEquals(Arrays.asList("dd_recode.lg"), apis());
        assertFalse(a.isFinishing());
    }

    private List<String> apis() {
        List<String> apis = new ArrayList<>();
        for (Map<String, String> r : backend.requests()) {
            apis.add(r.get("api"));
        }
        return apis;
    }
}
