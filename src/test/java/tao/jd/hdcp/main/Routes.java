package tao.jd.hdcp.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

/**
 * ARouter navigations as a test sees them: the activity a path started or, for a path whose screen is not in
 * the build, ARouter's "no route" report.
 */
public final class Routes {
    private static final List<String> LOG = new ArrayList<>();

    private Routes() {}

    /** Starts recording ARouter's reports (call before the navigation). */
    public static void record() {
        LOG.clear();
        ARouter.setLogger(new ILogger() {
            public void showLog(boolean b) {}
            public void showStackTrace(boolean b) {}
            public void debug(String tag, String m) {}
            public void info(String tag, String m) {}
            public void warning(String tag, String m) { LOG.add(m); }
            public void error(String tag, String m) { LOG.add(m); }
            public void error(String tag, String m, Throwable t) { LOG.add(m); }
            public void monitor(String m) {}
            public boolean isMonitorMode() { return false; }
            public String getDefaultTag() { return "ARouter"; }
        });
    }

    /**
     * Waits for the navigation to path: returns the Intent that started its screen, or null where the path
     * has no screen in the build yet and ARouter reported no route for it.
     */
    public static Intent expect(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            Backend.waitFor(() -> LOG.toString().contains("[" + path + "]"));
            return null;
        }
        Intent[] started = new Intent[1];
        Backend.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(path, postcard.getDestination().getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
