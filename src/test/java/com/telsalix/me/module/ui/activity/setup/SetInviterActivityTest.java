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

import tao.jd.hdcp.main.Backend;

/** Me job J17: setting one's own invitation code, as the settings open it with the current code. */
@RunWith(RobolectricTestRunner.class)
public class SetInviterActivityTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void theme() {
        // The theme must be stored before the screen is created in each test.
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.THEME_BEAN.name(), SetUpActivityTest.THEME);
    }

    private SetInviterActivity open() {
        // The current code passed in prefills the field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetInviterActivity.class).putExtra("code", "ABC123");
        return Robolectric.buildActivity(SetInviterActivity.class, intent).setup().get();
    }

    private void submit(SetInviterActivity a, String code) {
        ((EditText) a.findViewById(R.id.inviter_get_et)).setText(code);
        a.findViewById(R.id.confirm_set_inviter).performClick();
        Backend.settle();
    }

    @Test
    public void aGoodCodeIsSent_andTheFormClosesOnCode1() throws Exception {
        backend.put("dd_set_Inviter.lg", "{\"code\":1,\"msg\":\"设置成功\"}");
        SetInviterActivity a = open();
        assertEquals("ABC123", ((EditText) a.findViewById(R.id.inviter_get_et)).getText().toString());
        // Letters mixed with digits, seven long, pass both checks.
        submit(a, "Lucky88");
        assertEquals("Lucky88", backend.request("dd_set_Inviter.lg").get("Invitation_code"));
        Backend.waitFor(a::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortCodesAndSymbolsAreRefused_lengthFirst() throws Exception {
        SetInviterActivity a = open();
        // "ab!" is both too short and has a symbol. The length message wins, so length is checked
        // first.
        submit(a, "ab!");
        assertEquals("邀请码长度不能小于5", ShadowToast.getTextOfLatestToast());
        // " abcd " is six characters raw but four trimmed, and it is refused, so length is
        // measured after trimming.
        submit(a, " abcd ");
        assertEquals("邀请码长度不能小于5", ShadowToast.getTextOfLatestToast());
        // Long enough, but "@" is refused.
        submit(a, "abc@12");
        assertEquals("邀请码不能含有特殊符号", ShadowToast.getTextOfLatestToast());
        // None of these refusals sends a request.
        assertTrue(backend.requests().isEmpty());
    }
}
