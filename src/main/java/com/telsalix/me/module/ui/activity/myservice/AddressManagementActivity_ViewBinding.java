/*
 * Attaches AddressManagementActivity's seven view fields to views in a root and forwards clicks on
 * the back and add-address views to onViewClicked, which tells them apart by id. Lookups throw
 * when an id is missing or the view has the wrong class, so all fields are set once the
 * constructor returns. unbind clears the fields and both listeners, and throws if called again.
 */
package com.telsalix.me.module.ui.activity.myservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;

public class AddressManagementActivity_ViewBinding implements Unbinder {
  private AddressManagementActivity target;

  private View view2131427730;

  private View view2131427939;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's layout is in
   * place.
   */
  @UiThread
  public AddressManagementActivity_ViewBinding(AddressManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagementActivity_ViewBinding(final AddressManagementActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // noAddress and rv are the two views getAddressInfo switches between, so both must exist in
    // the layout.
    target.noAddress = Utils.findRequiredViewAsType(source, R.id.no_address, "field 'noAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    view2131427730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_address, "field 'new_address' and method 'onViewClicked'");
    target.new_address = Utils.castView(view, R.id.new_address, "field 'new_address'", TextView.class);
    view2131427939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

  }

  /**
   * Nulls the target before anything else so the check above rejects a second call; the stored
   * views are needed here because the activity's own fields are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddressManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.noAddress = null;
    target.goBackMainImg = null;
    target.toolbarTitle = null;
    target.backTv = null;
    target.rv = null;
    target.new_address = null;

    view2131427730.setOnClickListener(null);
    view2131427730 = null;
    view2131427939.setOnClickListener(null);
    view2131427939 = null;

  }
}
