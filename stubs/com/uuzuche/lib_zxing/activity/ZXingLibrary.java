/* Plain stand-in for lib_zxing's ZXingLibrary: keeps the screen density the scanner's frame is sized by. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static float density;

    public static void initDisplayOpinion(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }
}
