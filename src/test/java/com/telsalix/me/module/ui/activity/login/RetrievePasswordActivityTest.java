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
import com.telsalix.me.module.R;
import java.time.Duration;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;

/** Me job J7: resetting the password by an SMS code, from "forgot password" of the code login. */
@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordActivityTest {
    @Rule public Backend backend = new Backend();

    private RetrievePasswordActivity screen;

    @Before
    public void setUp() {
        LoginScreens.setUp("");
        // The screen is reached through the code login's forgot-password link, which hands on the
        // phone 13800138000.
        CodeLoginActivity codeLogin = open(CodeLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CodeLoginActivity.class).putExtra("phone", "13800138000"));
        tap(codeLogin, R.id.forget_password);
        // next() takes the Intent the tap just started.
        screen = open(RetrievePasswordActivity.class, next());
    }

    private void submit(String code, String pwd1, String pwd2) {
        type(screen, R.id.code_et, code);
        type(screen, R.id.login_new_pwd_et1, pwd1);
        type(screen, R.id.login_new_pwd_et2, pwd2);
        tap(screen, R.id.confirm_submission);
    }

    @Test
    public void theCodeForThePhoneTypedComesWithA60sCountdown_andSetsTheNewPassword() throws Exception {
        backend.put("dd_getcode.lg", "{\"code\":1,\"msg\":\"验证码已发送\"}");
        backend.put("dd_back_password.lg", "{\"code\":1,\"msg\":\"ok\"}");
        type(screen, R.id.login_phone_et, "13900139000"); // the number handed on is corrected
        tap(screen, R.id.get_code);
        Map<String, String> sent = backend.request("dd_getcode.lg");
        assertEquals("backpassword", sent.get("type"));
        // The code goes to the number in the field, not the one handed on.
        assertEquals("13900139000", sent.get("user"));
        assertEquals(SESSION, sent.get("BSphpSeSsL"));
        TextView getCode = screen.findViewById(R.id.get_code);
        // The button counts down at once. After 60 s of main-looper time it offers a new code.
        assertTrue(getCode.getText().toString().endsWith("秒后再试"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", getCode.getText().toString());

        submit("1357", "newpass8", "newpass8");
        Map<String, String> reset = backend.request("dd_back_password.lg");
        // The reset carries the code, the typed phone and the first password field.
        assertEquals("1357", reset.get("code"));
        assertEquals("13900139000", reset.get("user"));
        assertEquals("newpass8", reset.get("newpass1"));
        Backend.waitFor(screen::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void differentPasswordsOrAWrongCode_areRefused() throws Exception {
        backend.put("dd_back_password.lg", "{\"code\":-1,\"msg\":\"验证码错误\"}");
        // Mismatching passwords are refused on the device, so no request goes out even though a
        // reply is stubbed.
        submit("1357", "newpass8", "newpass9");
        assertEquals("密码不一致！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());

        submit("1357", "newpass8", "newpass8");
        backend.request("dd_back_password.lg");
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the screen open for another try.
        assertFalse(screen.isFinishing());
    }
}
