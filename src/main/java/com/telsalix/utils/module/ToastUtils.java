package com.telsalix.utils.module;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts: with a given duration, a short one, or a short one in the middle of the screen.
 */
public class ToastUtils {

    public static void makeText(Context context, String text, int duration) {
        // Makes and shows the toast at once. It needs a thread with a Looper, usually the main
        // thread.
        Toast.makeText(context, text, duration).show();
    }

    public static void showText(Context context, String text) {
        makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static void center(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Centred, with no x or y offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
