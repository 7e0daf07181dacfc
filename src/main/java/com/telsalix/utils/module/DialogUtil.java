/*
 * Lazily created singleton that holds one loading dialog at a time: diaLogShow builds and shows a
 * new dialog that the back key can cancel but an outside touch cannot, and diaLogDismiss closes
 * the most recent one.
 */
package com.telsalix.utils.module;

import android.content.Context;

import com.android.tu.loadingdialog.LoadingDailog;

public class DialogUtil {
    private static DialogUtil instance;
    private LoadingDailog.Builder loadingDailog;
    private LoadingDailog dailog;
    public static DialogUtil getInstance(){
         if (instance == null){
             instance = new DialogUtil();
         }
         return instance;
    }
    public void diaLogShow(Context context,String msg){
        // Each call replaces the stored dialog, so an earlier one still on screen can no longer be
        // dismissed through this class.
        loadingDailog = new LoadingDailog.Builder(context)
                .setMessage(msg)
                .setCancelable(true)
                .setCancelOutside(false);
        dailog = loadingDailog.create();
        dailog.show();
    }

    public void diaLogDismiss(){
        // diaLogShow must have run first, since dailog is null until then.
        dailog.dismiss();
    }

}
