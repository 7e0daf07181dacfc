package com.telsalix.me.module.ui.activity.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import tao.jd.hdcp.main.Backend;

/** Me job J16: naming one's inviter, opened from the settings while none is set. */
@RunWith(RobolectricTestRunner.class)
public class MyInviterActivityTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void theme() {
        // The theme must be stored before the screen is created in each test.
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.THEME_BEAN.name(), SetUpActivityTest.THEME);
    }

    private void submit(MyInviterActivity a, String inviter) {
        ((EditText) a.findViewById(R.id.inviter_get_et)).setText(inviter);
        a.findViewById(R.id.confirm_set_inviter).performClick();
        Backend.settle();
    }

    @Test
    public void theInviterIsSent_andTheFormClosesOnCode1() throws Exception {
        backend.put("dd_setMyTop.lg", "{\"code\":1,\"msg\":\"设置成功\"}");
        MyInviterActivity a = Robolectric.buildActivity(MyInviterActivity.class).setup().get();
        assertEquals("设置邀请人", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // The spaces around the inviter are trimmed before it is sent as topuser.
        submit(a, " XY789 ");
        assertEquals("XY789", backend.request("dd_setMyTop.lg").get("topuser"));
        // Closing waits for the code 1 reply.
        Backend.waitFor(a::isFinishing);
    }

    @Test
    public void anEmptyInviterIsRefusedWithoutARequest() {
        MyInviterActivity a = Robolectric.buildActivity(MyInviterActivity.class).setup().get();
        // Whitespace alone counts as empty and is refused before any request.
        submit(a, "   ");
        assertEquals("邀请人不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());
        assertFalse(a.isFinishing());
    }
}
