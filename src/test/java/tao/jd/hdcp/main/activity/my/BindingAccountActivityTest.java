package tao.jd.hdcp.main.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static tao.jd.hdcp.main.OldMyPage.click;

import android.content.Intent;
import android.widget.EditText;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.OldMyPage;
import tao.jd.hdcp.main.R;

/** Core O17: the account and the name must both be given before the binding is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class BindingAccountActivityTest {
    @Rule public OldMyPage my = new OldMyPage();

    @Test
    public void accountAndNameAreChecked_beforeAnythingIsAsked() {
        BindingAccountActivity a = my.start(BindingAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindingAccountActivity.class));
        ((EditText) a.findViewById(R.id.name_et)).setText("小明");
        // With only a name given, the account is asked for first.
        click(a.findViewById(R.id.submit_rl));
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.zhifubao_et)).setText("xiaoming@mail.example");
        ((EditText) a.findViewById(R.id.name_et)).setText("  ");
        // A name of spaces counts as missing.
        click(a.findViewById(R.id.submit_rl));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // Neither missing field opens the confirmation or sends anything, and the screen stays
        // open.
        assertNull(ShadowDialog.getLatestDialog());
        // Settles first so that any late request would be counted.
        Backend.settle();
        assertEquals(0, my.backend.requests().size());
        assertFalse(a.isFinishing());
    }
}
