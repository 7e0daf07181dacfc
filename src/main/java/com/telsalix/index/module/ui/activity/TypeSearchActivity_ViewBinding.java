package com.telsalix.index.module.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsalix.index.module.R;

/**
 * Binds TypeSearchActivity's views to its fields and clears them again on unbind.
 */
public class TypeSearchActivity_ViewBinding implements Unbinder {
  private TypeSearchActivity target;

  @UiThread
  public TypeSearchActivity_ViewBinding(TypeSearchActivity target) {
    // With no root given, the whole window is searched, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeSearchActivity_ViewBinding(TypeSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class; the quoted
    // name goes into that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.goBackMain = Utils.findRequiredViewAsType(source, R.id.go_back_main, "field 'goBackMain'", LinearLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeSearchActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields so the binding keeps no reference to the activity afterwards.
    this.target = null;

    target.toolbar = null;
    target.goBackMain = null;
    target.backTv = null;
    target.toolbarTitle = null;
    target.smartRefreshLayout = null;
    target.rvList = null;
  }
}
