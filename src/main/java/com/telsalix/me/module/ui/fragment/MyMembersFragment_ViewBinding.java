/*
 * Finds the rv and srl views of a MyMembersFragment in its inflated layout and assigns them to its
 * fields, then nulls them again on unbind; each lookup throws if the id is missing or the view is
 * of another type.
 */
package com.telsalix.me.module.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMembersFragment_ViewBinding implements Unbinder {
  private MyMembersFragment target;

  @UiThread
  public MyMembersFragment_ViewBinding(MyMembersFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMembersFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
