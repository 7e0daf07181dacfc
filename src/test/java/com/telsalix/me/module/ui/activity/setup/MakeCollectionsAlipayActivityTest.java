package com.telsalix.me.module.ui.activity.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** Me job J15: setting the Alipay account withdrawals are paid to. */
@RunWith(RobolectricTestRunner.class)
public class MakeCollectionsAlipayActivityTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void theme() {
        // The theme must be stored before the screen is created in each test.
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.THEME_BEAN.name(), SetUpActivityTest.THEME);
    }

    private void submit(MakeCollectionsAlipayActivity a, String name, String account) {
        ((EditText) a.findViewById(R.id.alipay_name)).setText(name);
        ((EditText) a.findViewById(R.id.alipay_phone)).setText(account);
        a.findViewById(R.id.confirm_set_alipay).performClick();
        // Let the click's request or toast finish before the caller checks.
        Backend.settle();
    }

    @Test
    public void nameAndAccountAreSent_andTheFormClosesOnCode1() throws Exception {
        backend.put("dd_setpay.lg", "{\"code\":1,\"msg\":\"设置成功\"}");
        MakeCollectionsAlipayActivity a = Robolectric.buildActivity(MakeCollectionsAlipayActivity.class).setup().get();
        // The name is padded with spaces and must be sent trimmed.
        submit(a, " 王五 ", "pay@example.com");
        Map<String, String> req = backend.request("dd_setpay.lg");
        assertEquals("王五", req.get("zhifubao_name"));
        assertEquals("pay@example.com", req.get("zhifubao_id"));
        // The form closes only after a code 1 reply, which arrives asynchronously.
        Backend.waitFor(a::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bothFieldsAreRequired() {
        MakeCollectionsAlipayActivity a = Robolectric.buildActivity(MakeCollectionsAlipayActivity.class).setup().get();
        // An empty name is refused first, even though the account is filled.
        submit(a, "", "pay@example.com");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // An account of only a space counts as empty, so it is checked after trimming.
        submit(a, "王五", " ");
        assertEquals("支付宝账号不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refusal sends a request or closes the form.
        assertTrue(backend.requests().isEmpty());
        assertFalse(a.isFinishing());
    }
}
