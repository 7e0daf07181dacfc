/*
 * Hides the soft keyboard for the currently focused view of the given activity, doing nothing when
 * no view has focus or it has no window token.
 */
package com.telsalix.me.module.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * @Description: 软键盘工具类
 */
public class SoftKeyboardUtil {
    /**
     * 关闭软键盘
     */
    public static void closeKeyboard(Activity activity) {

        InputMethodManager  imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both the focused view and its window token must be non-null before
        // hideSoftInputFromWindow is called.
        if (imm.isActive() &&activity.getCurrentFocus() !=null) {

            if (activity.getCurrentFocus().getWindowToken() !=null) {

                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }

        }

    }

}
