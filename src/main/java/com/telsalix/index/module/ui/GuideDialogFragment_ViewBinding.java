/*
 * Binds GuideDialogFragment's two buttons to views in an inflated layout and clears them on
 * unbind. Both lookups are by id and fail fast on a missing or mismatched view, and unbind can run
 * only once.
 */
package com.telsalix.index.module.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;

public class GuideDialogFragment_ViewBinding implements Unbinder {
    private GuideDialogFragment target;

    @UiThread
    public GuideDialogFragment_ViewBinding(GuideDialogFragment target, View source) {
        this.target = target;

        // Throws if either id is missing or not a TextView.
        target.noLook = Utils.findRequiredViewAsType(source, R.id.no_look, "field 'noLook'", TextView.class);
        target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target makes a repeated unbind throw.
        this.target = null;

        target.noLook = null;
        target.look = null;
    }
}
