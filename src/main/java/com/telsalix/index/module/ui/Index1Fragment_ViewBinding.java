package com.telsalix.index.module.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and the refresh layout of Index1Fragment by id; both are required.
 */
public class Index1Fragment_ViewBinding implements Unbinder {
  private Index1Fragment target;

  @UiThread
  public Index1Fragment_ViewBinding(Index1Fragment target, View source) {
    this.target = target;

    // Both views are required. A missing id or a view of another type throws IllegalStateException
    // naming the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Index1Fragment target = this.target;
    // A second unbind throws. The target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefreshLayout = null;
  }
}
