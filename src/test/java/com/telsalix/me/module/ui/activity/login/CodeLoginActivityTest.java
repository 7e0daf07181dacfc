package com.telsalix.me.module.ui.activity.login;

import static com.telsalix.me.module.ui.activity.login.LoginScreens.SESSION;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.next;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.open;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.tap;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import java.time.Duration;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;

/** Me job J5: the SMS-code login, opened by the phone step with the number it was given. */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginActivityTest {
    @Rule public Backend backend = new Backend();

    /**
     * The login page is stored before opening. After a "jmp":"1" login the posted event matches
     * it, while a "jmp":"0" login posts nothing.
     */
    private CodeLoginActivity open(String phone, String loginPage) {
        LoginScreens.setUp(loginPage);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeLoginActivity.class).putExtra("phone", phone);
        return LoginScreens.open(CodeLoginActivity.class, intent);
    }

    private String codeButton(CodeLoginActivity a) {
        return ((TextView) a.findViewById(R.id.get_code)).getText().toString();
    }

    @Test
    public void theCodeIsSentWithA60sCountdown_andLogsIn() throws Exception {
        backend.put("dd_getcode.lg", "{\"code\":1,\"msg\":\"验证码已发送\"}");
        // Code 1081 is the success reply, and its Authentication is what gets stored.
        backend.put("dd_login_code.lg", "{\"code\":1081,\"msg\":\"登录成功\",\"Authentication\":\"auth-2\",\"jmp\":\"1\"}");
        backend.put("dd_GetLoginInfo.lg", LoginScreens.LOGIN_INFO);
        CodeLoginActivity a = open("13800138000", "me");
        tap(a, R.id.get_code);
        Map<String, String> sent = backend.request("dd_getcode.lg");
        assertEquals("login_code", sent.get("type"));
        assertEquals("13800138000", sent.get("user"));
        assertEquals(SESSION, sent.get("BSphpSeSsL"));
        Backend.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(codeButton(a).endsWith("秒后再试"));
        // During the countdown the button is not clickable, so a real touch on it is ignored.
        assertFalse(a.findViewById(R.id.get_code).isClickable());
        // Sixty seconds on the main looper ends the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", codeButton(a));

        type(a, R.id.code_et, "2580");
        tap(a, R.id.sign_in);
        Map<String, String> login = backend.request("dd_login_code.lg");
        assertEquals("13800138000", login.get("user"));
        assertEquals("2580", login.get("code"));
        assertEquals(SESSION, login.get("BSphpSeSsL"));
        Backend.waitFor(a::isFinishing);
        LoginScreens.assertLoggedIn("auth-2", "me");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // After the login the app sends the device tokens with the session and fetches the login
        // info. The userall_taobao_special_id "sp-1" from that info is stored as SPECIAL_ID.
        assertEquals(SESSION, backend.request("update_dv_tokens.lg").get("BSphpSeSsL"));
        Backend.waitFor(() -> "sp-1".equals(LoginScreens.stored(ApplicationKeys.SPECIAL_ID)));
    }

    @Test
    public void aFirstLogin_asksForTheInvitersCode() throws Exception {
        // With "jmp":"0" the invitation screen opens instead, with recode and code_text passed on.
        backend.put("dd_login_code.lg", "{\"code\":1081,\"Authentication\":\"auth-3\",\"jmp\":\"0\",\"recode\":\"AB123\",\"code_text\":\"跳过\"}");
        CodeLoginActivity a = open("13800138000", "me");
        type(a, R.id.code_et, "2580");
        tap(a, R.id.sign_in);
        Intent invite = next();
        assertEquals(SetInvitationCodeActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("AB123", invite.getStringExtra("recode"));
        assertEquals("跳过", invite.getStringExtra("text"));
        // The login is stored before the inviter's code is given, and no event is posted.
        LoginScreens.assertLoggedIn("auth-3");
    }

    @Test
    public void aWrongCode_isRefusedWithTheServersMessage() throws Exception {
        backend.put("dd_login_code.lg", "{\"code\":-1,\"msg\":\"验证码错误\"}");
        CodeLoginActivity a = open("13800138000", "me");
        type(a, R.id.code_et, "0000");
        tap(a, R.id.sign_in);
        backend.request("dd_login_code.lg");
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertFalse(LoginScreens.loggedIn());
    }

    @Test
    public void aMalformedNumberOrAnEmptyCode_sendsNothing() {
        // A number that starts with 2 fails the format check.
        CodeLoginActivity a = open("23800138000", "");
        tap(a, R.id.get_code);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", codeButton(a));
        tap(a, R.id.sign_in);
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        // Neither check sends anything to the server.
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void passwordLoginAndReset_openForTheSameNumber() {
        CodeLoginActivity a = open("13800138000", "");
        tap(a, R.id.password_login);
        Intent password = next();
        assertEquals(PassWordActivity.class.getName(), password.getComponent().getClassName());
        assertEquals("13800138000", password.getStringExtra("phone"));
        tap(a, R.id.forget_password);
        Intent reset = next();
        assertEquals(RetrievePasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("13800138000", reset.getStringExtra("phone"));
    }
}
