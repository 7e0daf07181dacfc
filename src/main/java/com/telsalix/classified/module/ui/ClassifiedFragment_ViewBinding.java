/*
 * Fills ClassifiedFragment's six view fields from an inflated view and clears them again. The
 * constructor looks up each field's id in the source view as a required view of the stated type,
 * so the layout must contain all six ids. unbind nulls both the fields and its own target
 * reference.
 */
package com.telsalix.classified.module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.classified.module.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ClassifiedFragment_ViewBinding implements Unbinder {
    private ClassifiedFragment target;

    @UiThread
    public ClassifiedFragment_ViewBinding(ClassifiedFragment target, View source) {
        this.target = target;

        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
        target.rlInputQuery = Utils.findRequiredViewAsType(source, R.id.rl_input_query, "field 'rlInputQuery'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", VerticalTabLayout.class);

        target.etInputKeys = Utils.findRequiredViewAsType(source, R.id.et_input_keys, "field 'etInputKeys'", TextView.class);
        target.ivQuery = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'ivQuery'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read before it is nulled, so a second unbind() finds null and throws
        // IllegalStateException instead of clearing fields twice.
        ClassifiedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv2 = null;
        target.rlInputQuery = null;
        target.toolbar = null;
        target.tablayout = null;
        target.etInputKeys = null;
        target.ivQuery = null;
    }
}
