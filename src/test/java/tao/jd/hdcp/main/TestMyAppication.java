package tao.jd.hdcp.main;

import java.lang.reflect.Field;

/**
 * The Application Robolectric creates in place of MyAppication ("Test" + its name): it does the host's part,
 * ARouter's route cache, then starts the app as it is. The process-wide singletons (ARouter's statics, the
 * runtime state TelsaLixUtils, RxBus, the older screens' EventBus) outlive one test's application in Robolectric, so they are reset first,
 * as a new process would have them.
 */
public class TestMyAppication extends MyAppication {
    @Override
    public void onCreate() {
        try {
            // Both ARouter classes keep their own init flag, and both are cleared so init runs
            // again for this application.
            for (String c : new String[] {"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field f = Class.forName(c).getDeclaredField("hasInit");
                f.setAccessible(true);
                f.set(null, false);
            }
            // Drops the routes held from the previous application, then refills them before the
            // app starts.
            java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            RoboARouter.fillCache(this);
            // The collections are emptied rather than replaced, so the singleton instances stay
            // the same objects.
            clear(com.telsalix.http.module.utils.TelsaLixUtils.getInstance(), "values");
            clear(com.blankj.rxbus.RxBus.getDefault(), "subscriptions");
            clear(com.blankj.rxbus.RxBus.getDefault(), "sticky");
            // With no default instance, the next getDefault builds a new bus.
            Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (Exception e) {
            // A failed reset fails the test run rather than letting it continue with stale state.
            throw new IllegalStateException(e);
        }
        // Reset comes first so the app's own start-up sees a fresh process state.
        super.onCreate();
    }

    private static void clear(Object owner, String field) throws Exception {
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        Object value = f.get(owner);
        // Each field reset is either a Map or a Collection, and any other type throws here.
        if (value instanceof java.util.Map) ((java.util.Map<?, ?>) value).clear();
        else ((java.util.Collection<?>) value).clear();
    }
}
