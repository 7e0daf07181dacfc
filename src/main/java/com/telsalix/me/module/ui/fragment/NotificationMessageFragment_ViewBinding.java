/*
 * Finds the refresh layout, the message list and the empty-state view of a
 * NotificationMessageFragment by id and assigns them to its fields, then nulls them on unbind.
 * Each lookup throws if the view is missing or has the wrong type, so the layout must contain all
 * three ids.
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

public class NotificationMessageFragment_ViewBinding implements Unbinder {
  private NotificationMessageFragment target;

  @UiThread
  public NotificationMessageFragment_ViewBinding(NotificationMessageFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rebateCebterRv = Utils.findRequiredViewAsType(source, R.id.rebate_cebter_rv, "field 'rebateCebterRv'", RecyclerView.class);
    target.noMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'noMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationMessageFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once the layout is no longer
    // in use.
    target.smartRefreshLayout = null;
    target.rebateCebterRv = null;
    target.noMessage = null;
  }
}
