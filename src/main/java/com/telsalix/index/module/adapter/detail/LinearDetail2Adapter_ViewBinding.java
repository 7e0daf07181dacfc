package com.telsalix.index.module.adapter.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;

public class LinearDetail2Adapter_ViewBinding implements Unbinder {
    private LinearDetail2Adapter target;

    @UiThread
    public LinearDetail2Adapter_ViewBinding(LinearDetail2Adapter target, View source) {
        this.target = target;

        // Throws IllegalStateException if source has no rv_list or it is not a RecyclerView.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinearDetail2Adapter target = this.target;
        // A second unbind throws, so bindings clear only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
