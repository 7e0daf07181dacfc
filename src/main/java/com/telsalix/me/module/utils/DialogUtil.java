/*
 * Holds one shared AlertDialog helper, created on the first getInstance call. Each diaLogShow
 * builds and shows a new non-cancelable dialog with the message and keeps only the latest one.
 * diaLogDismiss closes that latest dialog, so it must follow a diaLogShow.
 */
package com.telsalix.me.module.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogUtil {
    private static DialogUtil instance;
    private AlertDialog alertDialog;

    public static DialogUtil getInstance() {
        if (instance == null) {
            instance = new DialogUtil();
        }
        return instance;
    }

    public void diaLogShow(Context context, String message) {
        // Overwrites the stored reference, so an earlier dialog still on screen can no longer be
        // dismissed here.
        alertDialog = new AlertDialog.Builder(context).setMessage(message).create();
        alertDialog.setCancelable(false);//禁止返回键
        alertDialog.show();// 显示对话框
    }

    public void diaLogDismiss() {
        alertDialog.dismiss();// 取消对话框显示

    }
}
