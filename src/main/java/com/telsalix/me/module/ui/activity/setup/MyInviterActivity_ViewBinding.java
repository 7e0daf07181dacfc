/*
 * Binds MyInviterActivity's toolbar, back label, back control, title, inviter input and confirm
 * button to views in its window. Taps on the back control and the confirm button are sent to
 * onViewClicked. The two clickable views are kept here so that unbind can detach their listeners
 * after nulling every bound field on the activity.
 */
package com.telsalix.me.module.ui.activity.setup;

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

public class MyInviterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is the guard against clearing the binding twice.
   */
  private MyInviterActivity target;

  private View goBackMainView;
  /**
   * Kept only so unbind can detach the confirm button's listener.
   */
  private View confirmSetInviterView;

  @UiThread
  public MyInviterActivity_ViewBinding(MyInviterActivity target) {
    // Searches from the decor view, so the whole window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviterActivity_ViewBinding(final MyInviterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    // The view is looked up as a plain View first because it is both stored on a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    goBackMainView = view;
    // Debounced, so a quick repeat tap does not reach onViewClicked a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Throws if inviter_get_et is missing or is not an EditText, so a layout mismatch fails at
    // bind time rather than at first use.
    target.inviterGetEt = Utils.findRequiredViewAsType(source, R.id.inviter_get_et, "field 'inviterGetEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_set_inviter, "field 'confirmSetInviter' and method 'onViewClicked'");
    target.confirmSetInviter = Utils.castView(view, R.id.confirm_set_inviter, "field 'confirmSetInviter'", Button.class);
    confirmSetInviterView = view;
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
    MyInviterActivity target = this.target;
    // A second unbind on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.backTv = null;
    target.goBackMainImg = null;
    target.toolbarTitle = null;
    target.inviterGetEt = null;
    target.confirmSetInviter = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    goBackMainView.setOnClickListener(null);
    goBackMainView = null;
    confirmSetInviterView.setOnClickListener(null);
    confirmSetInviterView = null;
  }
}
