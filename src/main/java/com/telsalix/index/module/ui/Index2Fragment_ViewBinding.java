/*
 * Binds Index2Fragment's three view fields to views found by id under a source view, and clears
 * them again. The constructor fills rvList, smartRefreshLayout and noNetwork with required lookups
 * that also check each view's type; unbind sets those fields to null and drops the fragment
 * reference.
 */
package com.telsalix.index.module.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Index2Fragment_ViewBinding implements Unbinder {
  private Index2Fragment target;

  @UiThread
  public Index2Fragment_ViewBinding(Index2Fragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Index2Fragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefreshLayout = null;
    target.noNetwork = null;
  }
}
