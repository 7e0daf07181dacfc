/*
 * Binds FlashSaleFragment's refresh layout and list to views in an inflated layout, then clears
 * them on unbind. The constructor looks up each view by id, and unbind nulls the fields and may
 * run only once.
 */
package com.telsalix.index.module.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlashSaleFragment_ViewBinding implements Unbinder {
  private FlashSaleFragment target;

  @UiThread
  public FlashSaleFragment_ViewBinding(FlashSaleFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class, so a layout change fails
    // at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rebateCebterRv = Utils.findRequiredViewAsType(source, R.id.rebate_cebter_rv, "field 'rebateCebterRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rebateCebterRv = null;
  }
}
