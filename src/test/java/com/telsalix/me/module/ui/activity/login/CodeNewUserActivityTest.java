package com.telsalix.me.module.ui.activity.login;

import static com.telsalix.me.module.ui.activity.login.LoginScreens.SESSION;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.next;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.open;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.tap;
import static com.telsalix.me.module.ui.activity.login.LoginScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.telsalix.me.module.R;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tao.jd.hdcp.main.Backend;

/** Me job J9: the new WeChat user enters the code just sent, which registers the phone and logs in. */
@RunWith(RobolectricTestRunner.class)
public class CodeNewUserActivityTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void theCodeRegistersThePhoneForTheWeChatAccount_andLogsIn() throws Exception {
        LoginScreens.setUp("me");
        // "jmp":"0" leads on to the invitation screen.
        backend.put("dd_register_xin.lg", "{\"code\":1081,\"Authentication\":\"auth-8\",\"jmp\":\"0\",\"recode\":\"\",\"code_text\":\"\"}");
        CodeNewUserActivity a = open(CodeNewUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), CodeNewUserActivity.class)
                .putExtra("phone", "13900139000").putExtra("openid", "wx-open-2").putExtra("token", "wx-token-2"));
        // The countdown is already running when the screen opens, since the screen before sent the
        // code.
        assertTrue(((TextView) a.findViewById(R.id.get_code)).getText().toString().endsWith("秒后再试"));
        // Other login ways are hidden on this screen.
        assertEquals(View.GONE, a.findViewById(R.id.login_other_ways).getVisibility());

        type(a, R.id.code_et, "4321");
        tap(a, R.id.sign_in);
        Map<String, String> reg = backend.request("dd_register_xin.lg");
        assertEquals("13900139000", reg.get("user"));
        assertEquals("4321", reg.get("code"));
        // The WeChat openid and token from the intent go with the registration, along with the
        // session.
        assertEquals("wx-open-2", reg.get("openid"));
        assertEquals("wx-token-2", reg.get("token"));
        assertEquals(SESSION, reg.get("BSphpSeSsL"));
        assertEquals(SetInvitationCodeActivity.class.getName(), next().getComponent().getClassName());
        LoginScreens.assertLoggedIn("auth-8");
    }
}
