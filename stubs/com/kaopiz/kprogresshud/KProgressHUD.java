/*
 * Stand-in for KProgressHUD (com.kaopiz.kprogresshud), which no registry here serves: a spinning wheel with a
 * label in a dialog (the LoadingDialog stand-in's), shown and dismissed on demand.
 */
package com.kaopiz.kprogresshud;

import android.content.Context;

import com.android.tu.loadingdialog.LoadingDailog;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    private final LoadingDailog dialog;

    private KProgressHUD(Context context) {
        dialog = new LoadingDailog(context);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** The one style the app asks for, a spinning wheel, is the only one. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /** The wheel turns at the platform's own speed. */
    public KProgressHUD setAnimationSpeed(int scale) {
        // The scale is ignored here. In KProgressHUD a larger scale slows the wheel.
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        dialog.setMessage(label);
        return this;
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
