/*
 * ButterKnife view binding for DailySharingFragment. The constructor looks up the three views by
 * id inside source and assigns them to the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.telsalix.appbusinessschool.module.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.appbusinessschool.module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DailySharingFragment_ViewBinding implements Unbinder {
  private DailySharingFragment target;

  @UiThread
  public DailySharingFragment_ViewBinding(DailySharingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted field name goes into that error message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailySharingFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefreshLayout = null;
    target.noNetwork = null;
  }
}
