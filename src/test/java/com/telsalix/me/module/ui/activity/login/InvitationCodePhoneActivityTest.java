package com.telsalix.me.module.ui.activity.login;

import static com.telsalix.me.module.ui.activity.login.LoginScreens.next;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.open;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.tap;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** Me job J8: a new WeChat user gives a phone for the SMS code, opened by the login entry with the account. */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodePhoneActivityTest {
    @Rule public Backend backend = new Backend();

    private InvitationCodePhoneActivity screen;

    @Before
    public void setUp() {
        LoginScreens.setUp("");
        // The WeChat openid and token are carried on to the code screen.
        screen = open(InvitationCodePhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), InvitationCodePhoneActivity.class)
                .putExtra("openid", "wx-open-2").putExtra("token", "wx-token-2"));
    }

    @Test
    public void theCodeIsSent_andTheCodeScreenOpensWithTheAccount() throws Exception {
        backend.put("dd_getcode.lg", "{\"code\":1,\"msg\":\"验证码已发送\"}");
        type(screen, R.id.login_phone_et, "13900139000");
        tap(screen, R.id.get_code);
        Map<String, String> sent = backend.request("dd_getcode.lg");
        assertEquals("login_code", sent.get("type"));
        assertEquals("13900139000", sent.get("user"));
        // The code screen opens only once the server has accepted the sending.
        Intent code = next();
        assertEquals(CodeNewUserActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("13900139000", code.getStringExtra("phone"));
        assertEquals("wx-open-2", code.getStringExtra("openid"));
        assertEquals("wx-token-2", code.getStringExtra("token"));
    }

    @Test
    public void aShortNumberSendsNothing_andARefusalIsShown() throws Exception {
        // Ten digits is too short, and nothing is sent.
        type(screen, R.id.login_phone_et, "1390013900");
        tap(screen, R.id.get_code);
        assertTrue(backend.requests().isEmpty());

        backend.put("dd_getcode.lg", "{\"code\":-1,\"msg\":\"该手机号已绑定其他微信\"}");
        type(screen, R.id.login_phone_et, "13900139000");
        tap(screen, R.id.get_code);
        backend.request("dd_getcode.lg");
        Backend.waitFor(() -> "该手机号已绑定其他微信".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal no screen starts. This is checked directly, because next() would wait
        // for one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
