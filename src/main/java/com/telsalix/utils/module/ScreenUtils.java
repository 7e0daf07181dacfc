package com.telsalix.utils.module;

import android.content.Context;

/**
 * Screen metrics.
 */
public class ScreenUtils {

    /**
     * For example, 3.0 means one dp is three pixels.
     */
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
