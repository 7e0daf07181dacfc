/*
 * Fills the fragment's three annotated view fields by looking them up by id in the inflated root,
 * and nulls them again on unbind. Each lookup throws if the id is absent or the view has another
 * type. unbind may run only once, because it clears its own target reference.
 */
package com.telsalix.me.module.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalsRecordFragment_ViewBinding implements Unbinder {
    private WithdrawalsRecordFragment target;

    @UiThread
    public WithdrawalsRecordFragment_ViewBinding(WithdrawalsRecordFragment target, View source) {
        this.target = target;

        // The description string names the field in the exception if the required view cannot be
        // bound.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rebateCebterRv = Utils.findRequiredViewAsType(source, R.id.rebate_cebter_rv, "field 'rebateCebterRv'", RecyclerView.class);
        target.noRecord1 = Utils.findRequiredViewAsType(source, R.id.no_record1, "field 'noRecord1'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawalsRecordFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rebateCebterRv = null;
        target.noRecord1 = null;
    }
}
