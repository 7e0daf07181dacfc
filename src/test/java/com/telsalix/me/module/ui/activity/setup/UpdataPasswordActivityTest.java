package com.telsalix.me.module.ui.activity.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ui.activity.SetUpActivityTest;
import com.telsalix.utils.module.SharePreferenceUitls;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import tao.jd.hdcp.main.Backend;

/** Me job J14: changing the password from the settings, by an SMS code sent to the signed-in phone. */
@RunWith(RobolectricTestRunner.class)
public class UpdataPasswordActivityTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void theme() {
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.THEME_BEAN.name(), SetUpActivityTest.THEME);
    }

    private UpdataPasswordActivity open() {
        // "phone" fills login_phone_et and is the "user" of both requests below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdataPasswordActivity.class).putExtra("phone", "13800000000");
        return Robolectric.buildActivity(UpdataPasswordActivity.class, intent).setup().get();
    }

    private void fill(UpdataPasswordActivity a, String code, String pwd1, String pwd2) {
        ((EditText) a.findViewById(R.id.code_et)).setText(code);
        ((EditText) a.findViewById(R.id.login_new_pwd_et1)).setText(pwd1);
        ((EditText) a.findViewById(R.id.login_new_pwd_et2)).setText(pwd2);
        a.findViewById(R.id.confirm_submission).performClick();
        // Waits a fixed time, so an empty request list afterwards means nothing was sent.
        Backend.settle();
    }

    @Test
    public void theCodeGoesToTheSignedInPhone_andTheNewPasswordIsSentWithIt() throws Exception {
        backend.put("dd_getcode.lg", "{\"code\":1,\"msg\":\"验证码已发送\"}");
        backend.put("dd_back_password.lg", "{\"code\":1,\"msg\":\"ok\"}");
        UpdataPasswordActivity a = open();
        assertEquals("13800000000", ((EditText) a.findViewById(R.id.login_phone_et)).getText().toString());
        // Asking for a code is its own request, with type "backpassword", made before the form is
        // submitted.
        a.findViewById(R.id.get_code).performClick();
        Map<String, String> code = backend.request("dd_getcode.lg");
        assertEquals("backpassword", code.get("type"));
        assertEquals("13800000000", code.get("user"));

        // All three fields are set before submit is tapped.
        fill(a, "2468", "secret9", "secret9");
        Map<String, String> req = backend.request("dd_back_password.lg");
        assertEquals("13800000000", req.get("user"));
        assertEquals("2468", req.get("code"));
        // Only newpass1 is sent for checking here. The second field is compared on the device (see
        // the next test).
        assertEquals("secret9", req.get("newpass1"));
        Backend.waitFor(a::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void differentPasswordsAreRefusedWithoutARequest() {
        UpdataPasswordActivity a = open();
        // Different passwords are refused before any request, with a toast.
        fill(a, "2468", "secret9", "secret8");
        assertEquals("密码不一致！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());
    }
}
