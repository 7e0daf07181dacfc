/*
 * Binds the activity's views and click handlers by resource id in the two-argument constructor,
 * and undoes that work in unbind. Nine views receive a DebouncingOnClickListener that forwards the
 * click to onViewClicked, and each of them is also held in a field here so unbind can clear its
 * listener. The one-argument constructor binds against the window's decor view. unbind nulls every
 * bound field, and a second call throws.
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

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RetrievePasswordActivity target;

  /**
   * These fields hold the views that received click listeners. For go_back and sign_in, which have
   * no field on the activity, they are the only reference kept.
   */
  private View view9f0;

  private View view9f1;

  private View view1c3;

  private View view1c4;

  private View view1c5;

  private View view276;

  private View view275;

  private View view270;

  private View view271;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // The decor view is the root for every lookup, so the layout must already be in the window
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing,
    // and throws again if the view is of a different type.
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.newPwdEt1 = Utils.findRequiredViewAsType(source, R.id.login_new_pwd_et1, "field 'newPwdEt1'", EditText.class);
    target.newPwdEt2 = Utils.findRequiredViewAsType(source, R.id.login_new_pwd_et2, "field 'newPwdEt2'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.confirm_submission, "field 'confirmSubmission' and method 'onViewClicked'");
    target.confirmSubmission = Utils.castView(view, R.id.confirm_submission, "field 'confirmSubmission'", TextView.class);
    view9f0 = view;
    // DebouncingOnClickListener drops clicks that come before the main thread has re-enabled it.
    // This filtering is separate from ClickUtil's fast double-click check in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view9f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean_img, "field 'cleanImg' and method 'onViewClicked'");
    target.cleanImg = Utils.castView(view, R.id.clean_img, "field 'cleanImg'", LinearLayout.class);
    view1c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_img1, "field 'cleanImg1' and method 'onViewClicked'");
    target.cleanImg1 = Utils.castView(view, R.id.clean_img1, "field 'cleanImg1'", LinearLayout.class);
    view1c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_img2, "field 'cleanImg2' and method 'onViewClicked'");
    target.cleanImg2 = Utils.castView(view, R.id.clean_img2, "field 'cleanImg2'", LinearLayout.class);
    view1c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye1, "field 'eye1' and method 'onViewClicked'");
    target.eye1 = Utils.castView(view, R.id.eye1, "field 'eye1'", LinearLayout.class);
    view276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye2, "field 'eye2' and method 'onViewClicked'");
    target.eye2 = Utils.castView(view, R.id.eye2, "field 'eye2'", LinearLayout.class);
    view275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eyeImg1 = Utils.findRequiredViewAsType(source, R.id.eye_img1, "field 'eyeImg1'", ImageView.class);
    target.eyeImg2 = Utils.findRequiredViewAsType(source, R.id.eye_img2, "field 'eyeImg2'", ImageView.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    // go_back has no field on the activity, so only its listener is bound.
    view270 = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view270.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sign_in is likewise bound for clicks only, and onViewClicked has no branch for it.
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'onViewClicked'");
    view271 = view;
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
    RetrievePasswordActivity target = this.target;
    // Guards against a second call, since target is cleared only by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field, so the activity holds no bound views after unbinding.
    target.loginPhoneEt = null;
    target.codeEt = null;
    target.newPwdEt1 = null;
    target.newPwdEt2 = null;
    target.confirmSubmission = null;
    target.getCode = null;
    target.backTv = null;
    target.cleanImg = null;
    target.cleanImg1 = null;
    target.cleanImg2 = null;
    target.eye1 = null;
    target.eye2 = null;
    target.eyeImg1 = null;
    target.eyeImg2 = null;
    target.sc = null;

    // Removing each listener drops the anonymous class's reference to the activity before the view
    // field itself is cleared.
    view9f0.setOnClickListener(null);
    view9f0 = null;
    view9f1.setOnClickListener(null);
    view9f1 = null;
    view1c3.setOnClickListener(null);
    view1c3 = null;
    view1c4.setOnClickListener(null);
    view1c4 = null;
    view1c5.setOnClickListener(null);
    view1c5 = null;
    view276.setOnClickListener(null);
    view276 = null;
    view275.setOnClickListener(null);
    view275 = null;
    view270.setOnClickListener(null);
    view270 = null;
    view271.setOnClickListener(null);
    view271 = null;
  }
}
