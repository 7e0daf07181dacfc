/*
 * Wires H5Activity's annotated fields to their views and routes clicks on go_back_main and share
 * to onViewClicked. Each lookup throws when an id is missing or has the wrong type, so the layout
 * must provide all six views. The two clickable views are kept in their own fields so that unbind
 * can remove their listeners after nulling the activity's fields. unbind throws
 * IllegalStateException if it is called a second time.
 */
package com.telsalix.index.module.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;
import com.telsalix.widget.module.IconFontTextview;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View view7f0b0124;

  private View view7f0b0239;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    target.commonProblemWb = Utils.findRequiredViewAsType(source, R.id.common_problem_wb, "field 'commonProblemWb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    view7f0b0124 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a rapid double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
    view7f0b0239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", IconFontTextview.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonProblemWb = null;
    target.goBackMainImg = null;
    target.share = null;
    target.mTitle = null;
    target.backTv = null;
    target.toolbar = null;

    // Clearing the listeners drops their reference to the activity, so these views no longer keep
    // it reachable.
    view7f0b0124.setOnClickListener(null);
    view7f0b0124 = null;
    view7f0b0239.setOnClickListener(null);
    view7f0b0239 = null;
  }
}
