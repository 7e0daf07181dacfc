package com.telsalix.utils.module;

import android.util.Log;

/**
 * The app's log.
 */
public class LogUtils {
    /**
     * Every message goes under one tag, so one logcat filter shows them all.
     */
    private static final String TAG = "telsalix";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
