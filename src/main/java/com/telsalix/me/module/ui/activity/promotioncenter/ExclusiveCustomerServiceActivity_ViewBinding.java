/*
 * Connects the activity's view fields to views found under a root view and sends clicks on the
 * back control to the activity's onViewClicked; unbind clears those fields and the listener again.
 */
package com.telsalix.me.module.ui.activity.promotioncenter;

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

public class ExclusiveCustomerServiceActivity_ViewBinding implements Unbinder {
  private ExclusiveCustomerServiceActivity target;

  private View view7bd;

  @UiThread
  public ExclusiveCustomerServiceActivity_ViewBinding(ExclusiveCustomerServiceActivity target) {
    // With only an activity, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusiveCustomerServiceActivity_ViewBinding(final ExclusiveCustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.commonProblemWb = Utils.findRequiredViewAsType(source, R.id.common_problem_wb, "field 'commonProblemWb'", LinearLayout.class);
    // A single lookup serves both the goBackMainImg field and the click handler, so both refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    // Kept so unbind can detach the click listener from this exact view.
    view7bd = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveCustomerServiceActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonProblemWb = null;
    target.goBackMainImg = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.backTv = null;

    view7bd.setOnClickListener(null);
    view7bd = null;
  }
}
