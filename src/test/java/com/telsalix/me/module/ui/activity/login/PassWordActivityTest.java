package com.telsalix.me.module.ui.activity.login;

import static com.telsalix.me.module.ui.activity.login.LoginScreens.SESSION;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.next;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.open;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.tap;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;

/** Me job J6: the password login, opened from the SMS-code login for the same number. */
@RunWith(RobolectricTestRunner.class)
public class PassWordActivityTest {
    @Rule public Backend backend = new Backend();

    private CodeLoginActivity codeLogin;
    private PassWordActivity screen;

    @Before
    public void setUp() {
        // The "order" given here is the value assertLoggedIn checks after a successful login, so
        // the two must change together.
        LoginScreens.setUp("order");
        codeLogin = open(CodeLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CodeLoginActivity.class).putExtra("phone", "13800138000"));
        // The password screen is reached from the code login, so it gets that screen's phone
        // number and shows it with the "+86 " prefix.
        tap(codeLogin, R.id.password_login);
        screen = open(PassWordActivity.class, next());
        assertEquals("+86 13800138000", ((TextView) screen.findViewById(R.id.phone_tv)).getText().toString());
    }

    @Test
    public void theRightPassword_logsIn_andClosesTheLoginScreens() throws Exception {
        // Code 1081 with an Authentication value is the success reply. dd_GetLoginInfo.lg is
        // stubbed too, so the login-info request after success gets the shared LOGIN_INFO.
        backend.put("dd_login.lg", "{\"code\":1081,\"msg\":\"ok\",\"Authentication\":\"auth-5\",\"jmp\":\"1\"}");
        backend.put("dd_GetLoginInfo.lg", LoginScreens.LOGIN_INFO);
        type(screen, R.id.login_pwd_et, "secret7");
        tap(screen, R.id.sign_in);
        Map<String, String> login = backend.request("dd_login.lg");
        assertEquals("13800138000", login.get("user"));
        assertEquals("secret7", login.get("pwd"));
        assertEquals(SESSION, login.get("BSphpSeSsL"));
        // The reply comes back asynchronously, so the test waits for the screen to finish before
        // checking that the code login below it has closed too.
        Backend.waitFor(screen::isFinishing);
        assertTrue(codeLogin.isFinishing());
        LoginScreens.assertLoggedIn("auth-5", "order");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPassword_isRefusedWithTheServersMessage() throws Exception {
        backend.put("dd_login.lg", "{\"code\":-1,\"msg\":\"密码错误\"}");
        type(screen, R.id.login_pwd_et, "wrong12");
        tap(screen, R.id.sign_in);
        // Waits for the request to arrive. The refusal toast is shown later, so it is awaited on
        // its own.
        backend.request("dd_login.lg");
        Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(LoginScreens.loggedIn());
        // A refusal leaves the stored session an empty string; nothing from the failed login is
        // kept.
        assertEquals("", LoginScreens.stored(ApplicationKeys.SEESION));
    }

    @Test
    public void aPasswordShorterThanFive_isNotSent() {
        // Four characters is one under the minimum of five. The check runs on the device, so no
        // request of any kind goes out.
        type(screen, R.id.login_pwd_et, "abcd");
        tap(screen, R.id.sign_in);
        assertTrue(backend.requests().isEmpty());
    }
}
