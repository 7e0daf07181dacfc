package tao.jd.hdcp.main;

import java.lang.reflect.Field;

/**
 * The Application Robolectric creates in place of MyAppication ("Test" + its name): it does the host's part,
 * ARouter's route cache, then starts the app as it is. ARouter's statics outlive one test's application, so
 * they are reset first.
 */
public class TestMyAppication extends MyAppication {
    @Override
    public void onCreate() {
        try {
            for (String c : new String[] {"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field f = Class.forName(c).getDeclaredField("hasInit");
                f.setAccessible(true);
                f.set(null, false);
            }
            java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            RoboARouter.fillCache(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
