package com.telsalix.me.module.ui.activity.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Me job J13: the nickname form, as the settings open it with the old name. */
@RunWith(RobolectricTestRunner.class)
public class UpdataNameActivityTest {
    /**
     * Each test gets its own backend data folder, and "base.url" points at it only while the test
     * runs.
     */
    @Rule public Backend backend = new Backend();

    /**
     * Runs before every test, so the theme is stored before open() builds the activity.
     */
    @Before
    public void theme() {
        SharePreferenceUitls.put(RuntimeEnvironment.getApplication(), ApplicationKeys.THEME_BEAN.name(), SetUpActivityTest.THEME);
    }

    private UpdataNameActivity open() {
        // "oldName" is both the text the form starts with and the name an unchanged submit is
        // compared against.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdataNameActivity.class).putExtra("oldName", "小明");
        return Robolectric.buildActivity(UpdataNameActivity.class, intent).setup().get();
    }

    private void submit(UpdataNameActivity a, String name) {
        ((EditText) a.findViewById(R.id.updata_name_et)).setText(name);
        a.findViewById(R.id.confirm_set_name).performClick();
        // A fixed wait, not a condition, so tests that expect no request give one time to appear.
        Backend.settle();
    }

    @Test
    public void aNewNameIsSent_andTheFormClosesOnCode1() throws Exception {
        backend.put("dd_Nickname.lg", "{\"code\":1,\"msg\":\"修改成功\"}");
        UpdataNameActivity a = open();
        assertEquals("小明", ((EditText) a.findViewById(R.id.updata_name_et)).getText().toString());
        // The spaces around the name are trimmed before sending, as the request below shows.
        submit(a, " 小红 ");
        Map<String, String> req = backend.request("dd_Nickname.lg");
        assertEquals("小红", req.get("Nickname"));
        // The answer arrives on OkHttp's threads, so finishing is waited for rather than asserted
        // at once.
        Backend.waitFor(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAndUnchangedNamesAreRefusedWithoutARequest() throws Exception {
        UpdataNameActivity a = open();
        // Whitespace alone counts as empty. Neither this nor the old name reaches the backend.
        submit(a, "  ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        submit(a, "小明");
        assertEquals("不能与原来的昵称一样", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aRefusalKeepsTheFormOpen() throws Exception {
        backend.put("dd_Nickname.lg", "{\"code\":-1,\"msg\":\"昵称已被使用\"}");
        UpdataNameActivity a = open();
        submit(a, "小红");
        // A code other than 1 shows the server's message, and the toast is the only sign of it.
        Backend.waitFor(() -> "昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
