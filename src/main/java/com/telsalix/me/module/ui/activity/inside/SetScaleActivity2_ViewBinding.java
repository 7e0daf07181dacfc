/*
 * ButterKnife binder that connects SetScaleActivity2 to its layout. The constructor looks up each
 * required view, stores it in the activity's fields, and routes taps on the back area and the
 * confirm button to onViewClicked. unbind reverses this and may be called only once.
 */
package com.telsalix.me.module.ui.activity.inside;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;
import com.telsalix.widget.module.IconFontTextview;

public class SetScaleActivity2_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private SetScaleActivity2 target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View goBackMainClickView;

  private View confirmSetInviterClickView;

  @UiThread
  public SetScaleActivity2_ViewBinding(SetScaleActivity2 target) {
    // Searches the window's decor view, so the activity's content must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetScaleActivity2_ViewBinding(final SetScaleActivity2 target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, quoting this field description, when the id is missing from the
    // layout; castView then checks the view type.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    goBackMainClickView = view;
    // The debouncing listener ignores taps that arrive in quick succession, then passes the tapped
    // view to onViewClicked, which both clickable views share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.assignedTv = Utils.findRequiredViewAsType(source, R.id.assigned, "field 'assignedTv'", TextView.class);
    target.surplusTv = Utils.findRequiredViewAsType(source, R.id.surplus, "field 'surplusTv'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", IconFontTextview.class);
    view = Utils.findRequiredView(source, R.id.confirm_set_inviter, "field 'confirmSetInviter' and method 'onViewClicked'");
    target.confirmSetInviter = Utils.castView(view, R.id.confirm_set_inviter, "field 'confirmSetInviter'", Button.class);
    confirmSetInviterClickView = view;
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
    SetScaleActivity2 target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBackMainImg = null;
    target.tv1 = null;
    target.tv2 = null;
    target.assignedTv = null;
    target.surplusTv = null;
    target.toolbarTitle = null;
    target.et1 = null;
    target.et2 = null;
    target.toolbar = null;
    target.backTv = null;
    target.confirmSetInviter = null;

    // Clearing the listeners removes the views' references back to the activity.
    goBackMainClickView.setOnClickListener(null);
    goBackMainClickView = null;
    confirmSetInviterClickView.setOnClickListener(null);
    confirmSetInviterClickView = null;
  }
}
