/*
 * Connects the six views of one LinearDetail5Adapter row to the holder's fields by id, and clears
 * those fields on unbind. The holder's constructor calls ButterKnife.bind, which runs this
 * constructor, so every field is set before onBindViewHolder reads it.
 */
package com.telsalix.index.module.adapter.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;

public class LinearDetail5Adapter$RecyclerViewItemHolder_ViewBinding implements Unbinder {
    private LinearDetail5Adapter.RecyclerViewItemHolder target;

    @UiThread
    public LinearDetail5Adapter$RecyclerViewItemHolder_ViewBinding(LinearDetail5Adapter.RecyclerViewItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view is of another type, so a
        // layout lacking any of these views fails when the holder is created, not later when data
        // is bound.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDisplayContent = Utils.findRequiredViewAsType(source, R.id.tv_displayContent, "field 'tvDisplayContent'", TextView.class);
        target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_nowPrice, "field 'tvNowPrice'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LinearDetail5Adapter.RecyclerViewItemHolder target = this.target;
        // A binding can be cleared only once; target was nulled on the first call, so a repeat
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the holder's references to the row's views.
        target.ivImage = null;
        target.tvTitle = null;
        target.tvDisplayContent = null;
        target.tvCommission = null;
        target.tvNowPrice = null;
        target.tvSales = null;
    }
}
