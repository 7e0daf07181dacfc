package tao.jd.hdcp.main.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static tao.jd.hdcp.main.OldMyPage.click;
import static tao.jd.hdcp.main.OldMyPage.text;

import android.widget.EditText;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.OldMyPage;
import tao.jd.hdcp.main.R;

/** Core O28: feedback needs an opinion and a contact, then is sent with the session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FeedBackActivityTest {
    @Rule public OldMyPage my = new OldMyPage();

    @Test
    public void opinionAndContactAreChecked_thenSent() throws Exception {
        my.open(true);
        FeedBackActivity a = my.tap(R.id.yijian_rl, FeedBackActivity.class);
        assertEquals("意见反馈", text(a.getWindow().getDecorView(), R.id.tv_title));
        // The opinion is checked first and the contact after it.
        click(a.findViewById(R.id.submit_tv));
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.opinion_et)).setText(" 希望多些母婴券 ");
        click(a.findViewById(R.id.submit_tv));
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        // Settles first, so an early send would have shown up.
        Backend.settle();
        assertFalse(my.backend.requests().stream().anyMatch(r -> r.get("path").equals("/Plug/app/back.php")));

        my.backend.put("Plug_app_back.php", "{\"error\":1}");
        ((EditText) a.findViewById(R.id.contact_et)).setText("10001");
        click(a.findViewById(R.id.submit_tv));
        Map<String, String> sent = my.backend.request("/Plug/app/back.php");
        // The trimmed opinion goes as q, the contact as qq, with the session.
        assertEquals("希望多些母婴券 10001 S1", sent.get("q") + " " + sent.get("qq") + " " + sent.get("session"));
        // Success closes the screen and shows a toast.
        Backend.waitFor(a::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
    }
}
