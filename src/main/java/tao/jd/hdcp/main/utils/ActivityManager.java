package tao.jd.hdcp.main.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The older screens' stack: each screen registers itself when made; exit() closes them all.
 */
public class ActivityManager {
    private static final ActivityManager MANAGER = new ActivityManager();
    /**
     * Weak keys, so a screen that is gone is dropped without unregistering. It is a set, so
     * registering twice adds nothing.
     */
    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public static ActivityManager getActivityManager(Activity activity) {
        MANAGER.activities.add(activity);
        return MANAGER;
    }

    public void exit() {
        // Iterates over a copy, since the weak set can change during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
