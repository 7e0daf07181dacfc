/*
 * Connects H5Activity's annotated fields and click handler to the inflated views. The constructor
 * looks up each view by id under a root view and stores it in the activity's field. It also routes
 * clicks on the back and share containers to onViewClicked. unbind reverses this by nulling the
 * fields and detaching both listeners, and it may run only once.
 */
package com.telsalix.me.module.ui.activity;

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

public class H5Activity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind sees null and throws.
   */
  private H5Activity target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View goBackMainClickView;

  private View shareClickView;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.commonProblemWb = Utils.findRequiredViewAsType(source, R.id.common_problem_wb, "field 'commonProblemWb'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    goBackMainClickView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // debounced, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
    shareClickView = view;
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
    // Clearing target first makes any later unbind fail fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonProblemWb = null;
    target.goBackMainImg = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.backTv = null;
    target.share = null;

    // Listeners are removed from the views themselves so the views no longer hold a reference back
    // to the activity.
    goBackMainClickView.setOnClickListener(null);
    goBackMainClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
