/*
 * Binds InvitationCodePhoneActivity's view fields to views found under a root view and sends
 * clicks on four of them to its onViewClicked; unbind reverses both. The one-argument constructor
 * uses the window's decor view as that root. Each clicked view is also kept in a private field so
 * unbind can remove its listener. findRequiredView throws when an id is absent from the layout.
 */
package com.telsalix.me.module.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;

public class InvitationCodePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private InvitationCodePhoneActivity target;

  /**
   * The four view fields exist only so unbind can detach the click listeners registered in the
   * constructor.
   */
  private View view2131427722;

  private View view2131427528;

  private View view2131428168;

  private View view2131427729;

  @UiThread
  public InvitationCodePhoneActivity_ViewBinding(InvitationCodePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodePhoneActivity_ViewBinding(final InvitationCodePhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131427722 = view;
    // DebouncingOnClickListener ignores a click that arrives while another bound click is still
    // being dispatched, so rapid taps across these views reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean_img, "field 'cleanImg' and method 'onViewClicked'");
    target.cleanImg = Utils.castView(view, R.id.clean_img, "field 'cleanImg'", LinearLayout.class);
    view2131427528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_choice, "field 'stateChoice' and method 'onViewClicked'");
    target.stateChoice = Utils.castView(view, R.id.state_choice, "field 'stateChoice'", LinearLayout.class);
    view2131428168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    // go_back is bound only for its click, so no field on the activity is assigned for it.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view2131427729 = view;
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
    InvitationCodePhoneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why onResume checks loginPhoneEt
    // before use.
    target.loginPhoneEt = null;
    target.getCode = null;
    target.backTv = null;
    target.cleanImg = null;
    target.stateChoice = null;
    target.sc = null;

    view2131427722.setOnClickListener(null);
    view2131427722 = null;
    view2131427528.setOnClickListener(null);
    view2131427528 = null;
    view2131428168.setOnClickListener(null);
    view2131428168 = null;
    view2131427729.setOnClickListener(null);
    view2131427729 = null;
  }
}
