/*
 * Connects GroupBuyingOrderFragment's three view fields to views in its inflated layout and clears
 * them again on unbind.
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

public class GroupBuyingOrderFragment_ViewBinding implements Unbinder {
  private GroupBuyingOrderFragment target;

  @UiThread
  public GroupBuyingOrderFragment_ViewBinding(GroupBuyingOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rebateCebterRv = Utils.findRequiredViewAsType(source, R.id.rebate_cebter_rv, "field 'rebateCebterRv'", RecyclerView.class);
    target.noOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'noOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingOrderFragment target = this.target;
    // unbind can succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rebateCebterRv = null;
    target.noOrder = null;
  }
}
