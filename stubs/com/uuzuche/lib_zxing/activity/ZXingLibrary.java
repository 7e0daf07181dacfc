/* Plain stand-in for lib_zxing's ZXingLibrary: its set-up (the scanner frame's screen density) has nothing to do here. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
