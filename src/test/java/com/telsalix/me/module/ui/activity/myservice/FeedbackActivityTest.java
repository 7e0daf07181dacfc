package com.telsalix.me.module.ui.activity.myservice;

import static com.telsalix.me.module.ServiceScreens.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import com.telsalix.me.module.R;
import com.telsalix.me.module.ServiceScreens;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import tao.jd.hdcp.main.Backend;

/** Me job J46: feedback: the opinion and a contact are asked for, then sent; the screen closes once accepted. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void bothFieldsAreRequired_thenTheOpinionIsSent_andTheScreenClosesWhenAccepted() throws Exception {
        Intent intent = new Intent(ServiceScreens.signedIn(), FeedbackActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        EditText opinion = a.findViewById(R.id.feedback_et);
        EditText contact = a.findViewById(R.id.contact_et);

        // Fields are checked in order. With both empty, only the opinion message shows; the
        // contact is checked once the opinion is filled.
        a.findViewById(R.id.submit_tv).performClick();
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        opinion.setText("希望增加夜间模式");
        a.findViewById(R.id.submit_tv).performClick();
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        // Settling first lets any late request land, so the empty list proves neither refused
        // click reached the backend.
        Backend.settle();
        assertTrue(requests(backend, "dd_upload.lg").isEmpty());

        // A reply with code -1 must show the server's msg and leave the screen open. Only the code
        // 1 reply further down closes it.
        backend.put("dd_upload.lg", "{\"code\":-1,\"msg\":\"提交太频繁\"}");
        contact.setText("13812345678");
        a.findViewById(R.id.submit_tv).performClick();
        Map<String, String> sent = backend.request("dd_upload.lg");
        assertEquals("希望增加夜间模式", sent.get("q"));
        assertEquals("13812345678", sent.get("qq"));
        // The stored session travels as BSphpSeSsL alongside the two fields.
        assertEquals("s-42", sent.get("BSphpSeSsL"));
        Backend.waitFor(() -> "提交太频繁".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        backend.put("dd_upload.lg", "{\"code\":1,\"msg\":\"提交成功\"}");
        a.findViewById(R.id.submit_tv).performClick();
        // The reply is handled after the click returns, so finishing is waited for rather than
        // checked at once.
        Backend.waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
