/*
 * Binds PolicyActivity's back control, title, toolbar and back label to views in its window, with
 * taps on the back control going to onViewClicked. unbind clears those four fields and the single
 * click listener, and it throws if run a second time.
 */
package com.telsalix.me.module.ui.activity.setup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;

public class PolicyActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. That null is what blocks a repeated unbind.
   */
  private PolicyActivity target;

  /**
   * The only clickable view, kept so unbind can detach its listener.
   */
  private View goBackMainView;

  @UiThread
  public PolicyActivity_ViewBinding(PolicyActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyActivity_ViewBinding(final PolicyActivity target, View source) {
    this.target = target;

    View view;
    // A missing go_back_main id throws here, and the error names both the field and the method.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    goBackMainView = view;
    // Debounced, so a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyActivity target = this.target;
    // Clearing is allowed once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBackMainImg = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.backTv = null;

    // Detaching the listener releases the anonymous object that holds the activity.
    goBackMainView.setOnClickListener(null);
    goBackMainView = null;
  }
}
