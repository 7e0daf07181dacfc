package com.telsalix.me.module.ui.activity.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

/** Me job J18: unbinding WeChat with an SMS code sent to the account's phone. */
@RunWith(RobolectricTestRunner.class)
public class UnbindWeChatActivityTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void theme() {
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.THEME_BEAN.name(), SetUpActivityTest.THEME);
    }

    private UnbindWeChatActivity open() {
        // The phone passed in is shown, and it is sent as user when asking for a code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnbindWeChatActivity.class).putExtra("phone", "13800000000");
        return Robolectric.buildActivity(UnbindWeChatActivity.class, intent).setup().get();
    }

    @Test
    public void theCodeIsAskedForThePhone_thenTheUnbindIsSentWithIt() throws Exception {
        backend.put("dd_getcode.lg", "{\"code\":1,\"msg\":\"验证码已发送\"}");
        backend.put("dd_jwx.lg", "{\"code\":1,\"msg\":\"解绑成功\"}");
        UnbindWeChatActivity a = open();
        assertEquals("13800000000", ((TextView) a.findViewById(R.id.unbind_wechat_phone_tv)).getText().toString());
        a.findViewById(R.id.unbind_wechat_get_code).performClick();
        Map<String, String> code = backend.request("dd_getcode.lg");
        // Both the code request and the unbind carry type jwx.
        assertEquals("jwx", code.get("type"));
        assertEquals("13800000000", code.get("user"));
        // The toast comes from the reply, so wait for it instead of asserting.
        Backend.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) a.findViewById(R.id.unbind_wechat_code)).setText("4321");
        a.findViewById(R.id.confirm_unbind_wechat).performClick();
        Map<String, String> unbind = backend.request("dd_jwx.lg");
        // The typed code is sent as is.
        assertEquals("4321", unbind.get("code"));
        assertEquals("jwx", unbind.get("type"));
        // The screen closes only after the unbind's code 1 reply.
        Backend.waitFor(a::isFinishing);
    }

    @Test
    public void anEmptyCodeIsRefusedWithoutARequest() {
        UnbindWeChatActivity a = open();
        // Confirm is pressed without asking for a code or typing one. The empty field alone is
        // refused, with no request and the screen left open.
        a.findViewById(R.id.confirm_unbind_wechat).performClick();
        Backend.settle();
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());
        assertFalse(a.isFinishing());
    }
}
