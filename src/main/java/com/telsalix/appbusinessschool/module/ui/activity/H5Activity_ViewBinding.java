/*
 * Wires H5Activity's layout views into its fields and routes clicks on the back and share views to
 * onViewClicked. The one-argument constructor uses the activity's window decor view as the root,
 * so it only works after setContentView. References to the two clickable views are kept so unbind
 * can remove their listeners; the share view has no field of its own.
 */
package com.telsalix.appbusinessschool.module.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.appbusinessschool.module.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  /**
   * Kept only so unbind can clear the back view's listener.
   */
  private View view2131427602;

  private View view2131427804;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    target.commonProblemWb = Utils.findRequiredViewAsType(source, R.id.common_problem_wb, "field 'commonProblemWb'", LinearLayout.class);
    // A missing view, or one of the wrong type in the cast below, throws with this description
    // naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    view2131427602 = view;
    // The debouncing listener ignores a further click until the first one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onViewClicked'");
    view2131427804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonProblemWb = null;
    target.goBackMainImg = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.backTv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131427602.setOnClickListener(null);
    view2131427602 = null;
    view2131427804.setOnClickListener(null);
    view2131427804 = null;
  }
}
