package com.telsalix.utils.module;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities of one flow (e.g. login); exit() finishes them all.
 */
public class ActivityManager {
    /**
     * Process-wide and not synchronized, so it is used from the main thread.
     */
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Skips activities already finishing. clear() drops the references so finished activities are
     * no longer held.
     */
    public void exit() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
