/*
 * Binds the three views of a RealTimeListFragment layout, the refresh container, the list and
 * rcTv, into the fragment's fields and nulls them on unbind. Each lookup throws if the id is
 * missing or the view has another type.
 */
package com.telsalix.index.module.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RealTimeListFragment_ViewBinding implements Unbinder {
  private RealTimeListFragment target;

  @UiThread
  public RealTimeListFragment_ViewBinding(RealTimeListFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rcTv = Utils.findRequiredViewAsType(source, R.id.rc_tv, "field 'rcTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the field first makes a second unbind throw.
    RealTimeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv = null;
    target.rcTv = null;
  }
}
