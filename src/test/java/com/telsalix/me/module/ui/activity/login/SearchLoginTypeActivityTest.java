package com.telsalix.me.module.ui.activity.login;

import static com.telsalix.me.module.ui.activity.login.LoginScreens.EVENTS;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.SESSION;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.next;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.open;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ui.activity.setup.PolicyActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Me job J3: the login entry, reached by ARouter from the screens that need a login; WeChat or phone. */
@RunWith(RobolectricTestRunner.class)
public class SearchLoginTypeActivityTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void setUp() {
        LoginScreens.setUp("order");
        Routes.record();
    }

    @After
    public void tearDown() {
        System.clearProperty("umeng.openid");
        System.clearProperty("umeng.access_token");
    }

    /** The entry as a caller opens it: ARouter.getInstance().build("/login/activity").navigation(). */
    private SearchLoginTypeActivity entry() throws Exception {
        backend.put("dd_recode.lg", "{\"code\":1,\"recode\":\"\"}");
        ARouter.getInstance().build("/login/activity").navigation();
        SearchLoginTypeActivity a = open(SearchLoginTypeActivity.class, Routes.expect("/login/activity"));
        assertEquals(SESSION, backend.request("dd_recode.lg").get("BSphpSeSsL"));
        return a;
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
    public void weChatAccountThatIsKnown_logsIn_andTheAskingPageIsShown() throws Exception {
        System.setProperty("umeng.openid", "wx-open-1");
        System.setProperty("umeng.access_token", "wx-token-1");
        backend.put("LoginWx.lg", "{\"code\":1011,\"msg\":\"ok\",\"Authentication\":\"auth-9\"}");
        backend.put("dd_GetLoginInfo.lg", "{\"code\":1,\"Mobile\":\"13800138000\"}");
        SearchLoginTypeActivity a = entry();
        tap(a, R.id.wechat_login);
        Map<String, String> req = backend.request("LoginWx.lg");
        assertEquals("wx-open-1", req.get("openid"));
        assertEquals("wx-token-1", req.get("token"));
        assertEquals(SESSION, req.get("BSphpSeSsL"));
        Backend.waitFor(a::isFinishing);
        LoginScreens.assertLoggedIn("auth-9", "order");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newWeChatUser_isAskedForAPhone_withTheAccount() throws Exception {
        System.setProperty("umeng.openid", "wx-open-2");
        System.setProperty("umeng.access_token", "wx-token-2");
        backend.put("LoginWx.lg", "{\"code\":-100,\"msg\":\"请绑定手机号\"}");
        SearchLoginTypeActivity a = entry();
        tap(a, R.id.wechat_login);
        Intent bind = next();
        assertEquals(InvitationCodePhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-open-2", bind.getStringExtra("openid"));
        assertEquals("wx-token-2", bind.getStringExtra("token"));
        assertFalse(a.isFinishing());
        assertFalse(LoginScreens.loggedIn());
    }

    @Test
    public void weChatRefusal_isShown_andNothingIsStored() throws Exception {
        System.setProperty("umeng.openid", "wx-open-3");
        backend.put("LoginWx.lg", "{\"code\":-1,\"msg\":\"账号已冻结\"}");
        SearchLoginTypeActivity a = entry();
        tap(a, R.id.wechat_login);
        Backend.waitFor(a::isFinishing);
        assertEquals("账号已冻结", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginScreens.loggedIn());
        assertTrue(EVENTS.isEmpty());
    }

    @Test
    public void withoutWeChatSignIn_nothingIsSent() throws Exception {
        SearchLoginTypeActivity a = entry();
        tap(a, R.id.wechat_login);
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
