package tao.jd.hdcp.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import org.robolectric.RuntimeEnvironment;

/** ARouter navigations as a test sees them: the activity a path started. */
public final class Routes {
    private Routes() {}

    /**
     * Waits for the navigation to path and returns the Intent that started its screen; a path with no route in the
     * build fails the test (ARouter's NoRouteFoundException).
     */
    public static Intent expect(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        // completion resolves the destination class and throws NoRouteFoundException for a path
        // with no route.
        LogisticsCenter.completion(postcard);
        // A one-element array lets the lambda store the Intent it found.
        Intent[] started = new Intent[1];
        Backend.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The path is the failure message.
        assertEquals(path, postcard.getDestination().getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
