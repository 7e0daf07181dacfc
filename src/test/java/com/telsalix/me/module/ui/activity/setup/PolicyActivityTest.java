package com.telsalix.me.module.ui.activity.setup;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.me.module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Me job J20: the privacy policy and user agreement, reached by its route. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void theRouteOpensThePolicyWithItsText() {
        // The policy is reached through its route, and the activity is built from the routed
        // intent.
        ARouter.getInstance().build("/policy/activity").navigation();
        Intent intent = Routes.expect("/policy/activity");
        PolicyActivity a = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        assertEquals("隐私政策与用户协议", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        a.findViewById(R.id.go_back_main).performClick();
        // Let the back button's click run before checking that the screen is closing.
        Backend.settle();
        assertEquals(true, a.isFinishing());
    }
}
