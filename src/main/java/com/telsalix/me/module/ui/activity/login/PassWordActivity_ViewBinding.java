/*
 * Binds PassWordActivity's views from its layout into the activity's fields and sends clicks on
 * six of those views to its single onViewClicked handler. The constructor looks up each id in the
 * source view and casts it to the field's declared type. The description string passed with each
 * id is the label used in the exception thrown when the view is absent. Every clicked view is also
 * kept in a field of this class, so that unbind can detach its listener. unbind works only once:
 * it clears the activity's view fields and the listeners, and any later call throws
 * IllegalStateException.
 */
package com.telsalix.me.module.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;
import com.telsalix.widget.module.IconFontTextview;

public class PassWordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats null as its "already cleared"
   * marker.
   */
  private PassWordActivity target;

  /**
   * These six fields hold the views that got a click listener, only so unbind can remove them; the
   * ones for go_back, state_choice and next_tv have no matching field on the activity.
   */
  private View eyeClick;
  private View cleanImgClick;
  private View signInClick;
  private View goBackClick;
  private View stateChoiceClick;
  private View nextTvClick;

  @UiThread
  public PassWordActivity_ViewBinding(PassWordActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordActivity_ViewBinding(final PassWordActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.loginPwdEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'loginPwdEt'", EditText.class);
    // A single lookup serves both the field and the listener: findRequiredView fetches the view,
    // and castView then checks it is a LinearLayout before it is assigned.
    view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'onViewClicked'");
    target.eye = Utils.castView(view, R.id.eye, "field 'eye'", LinearLayout.class);
    eyeClick = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the final target
    // parameter, which unbind does not null, so the listener itself has to be removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eyeImg = Utils.findRequiredViewAsType(source, R.id.eye_img, "field 'eyeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clean_img, "field 'cleanImg' and method 'onViewClicked'");
    target.cleanImg = Utils.castView(view, R.id.clean_img, "field 'cleanImg'", LinearLayout.class);
    cleanImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in, "field 'signIn' and method 'onViewClicked'");
    target.signIn = Utils.castView(view, R.id.sign_in, "field 'signIn'", TextView.class);
    signInClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", IconFontTextview.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    // go_back is wired for clicks only; the activity has no field for it, so nothing is cast or
    // assigned.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_choice, "method 'onViewClicked'");
    stateChoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
    nextTvClick = view;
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
    PassWordActivity target = this.target;
    // Stops a second unbind, whose click fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity, so it keeps no references to its views after
    // unbinding.
    target.phoneTv = null;
    target.loginPwdEt = null;
    target.eye = null;
    target.eyeImg = null;
    target.cleanImg = null;
    target.signIn = null;
    target.backTv = null;
    target.sc = null;

    // Each click field is non-null here because the constructor either assigned all six or threw
    // before returning.
    eyeClick.setOnClickListener(null);
    eyeClick = null;
    cleanImgClick.setOnClickListener(null);
    cleanImgClick = null;
    signInClick.setOnClickListener(null);
    signInClick = null;
    goBackClick.setOnClickListener(null);
    goBackClick = null;
    stateChoiceClick.setOnClickListener(null);
    stateChoiceClick = null;
    nextTvClick.setOnClickListener(null);
    nextTvClick = null;
  }
}
