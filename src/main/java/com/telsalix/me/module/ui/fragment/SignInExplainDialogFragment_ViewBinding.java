/*
 * Finds the explanation text and the close icon of a SignInExplainDialogFragment by id and assigns
 * them to its fields, then nulls them on unbind; each lookup throws if the layout lacks the view
 * or it has another type.
 */
package com.telsalix.me.module.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;

public class SignInExplainDialogFragment_ViewBinding implements Unbinder {
  private SignInExplainDialogFragment target;

  @UiThread
  public SignInExplainDialogFragment_ViewBinding(SignInExplainDialogFragment target, View source) {
    this.target = target;

    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInExplainDialogFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explainTv = null;
    target.imgClose = null;
  }
}
