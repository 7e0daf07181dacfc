package tao.jd.hdcp.main.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.Routes;

/** Core job N3: the push receiver routes an opened notification by its openbox. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageReceiverTest {
    @Rule public Backend backend = new Backend();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * setPackage limits the broadcast to this app's receivers.
     */
    private void opened(String extraMap) {
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra("title", "t").putExtra("summary", "s").putExtra("extraMap", extraMap));
    }

    @Test
    public void anOpenedNotificationRoutesByOpenbox() {
        opened("{\"openbox\":\"tuangou-order\",\"openid\":\"SN1\"}");
        // For tuangou-order, openid becomes the order number extra.
        Intent started = Routes.expect("/order/activity");
        assertEquals("SN1", started.getStringExtra(ApplicationKeys.ORDER_NUMBER.name()));
        // The update openbox goes to the main page.
        opened("{\"openbox\":\"update\"}");
        Routes.expect("/main/activity");
    }

    @Test
    public void anEmptyOrUnknownOpenboxOpensNothing() {
        opened("{\"openbox\":\"\"}");
        opened("{\"openbox\":\"nope\"}");
        // Settle first so a late start would still be caught by the null check.
        Backend.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
