package com.telsalix.utils.module;

import android.os.SystemClock;

/**
 * Tells a second click on the same button (or a second id-less call) within a second from a real one.
 */
public class ClickUtil {
    private static final long INTERVAL = 1000;
    /**
     * Starts far in the past so the first call is never fast, even with id 0. Half of MIN_VALUE
     * keeps the subtraction from overflowing.
     */
    private static long lastClickTime = Long.MIN_VALUE / 2;
    private static int lastButtonId;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1);
    }

    public static boolean isFastDoubleClick(int buttonId) {
        long time = SystemClock.elapsedRealtime();
        // A different id always counts as a real click and restarts the interval.
        if (buttonId == lastButtonId && time - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
