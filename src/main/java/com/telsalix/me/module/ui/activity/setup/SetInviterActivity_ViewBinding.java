/*
 * Binds SetInviterActivity's back control, title, code input, confirm button, toolbar and
 * icon-font back label to views in its window. Taps on the back control and the confirm button go
 * to onViewClicked through debounced listeners. Both clickable views are kept here so that unbind
 * can detach their listeners after clearing all six activity fields.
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
import com.telsalix.widget.module.IconFontTextview;

public class SetInviterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private SetInviterActivity target;

  private View goBackMainView;
  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View confirmSetInviterView;

  @UiThread
  public SetInviterActivity_ViewBinding(SetInviterActivity target) {
    // Uses the decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetInviterActivity_ViewBinding(final SetInviterActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View and then cast, because it both fills a field and
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    goBackMainView = view;
    // Debounced, so a quick second tap is dropped rather than sent to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.inviterGetEt = Utils.findRequiredViewAsType(source, R.id.inviter_get_et, "field 'inviterGetEt'", EditText.class);
    // A missing confirm_set_inviter id, or one that is not a Button, throws at bind time.
    view = Utils.findRequiredView(source, R.id.confirm_set_inviter, "field 'confirmSetInviter' and method 'onViewClicked'");
    target.confirmSetInviter = Utils.castView(view, R.id.confirm_set_inviter, "field 'confirmSetInviter'", Button.class);
    confirmSetInviterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // back_tv is checked against IconFontTextview to match the activity field. A layout view of
    // another type fails here.
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", IconFontTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetInviterActivity target = this.target;
    // Clearing twice throws instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBackMainImg = null;
    target.toolbarTitle = null;
    target.inviterGetEt = null;
    target.confirmSetInviter = null;
    target.toolbar = null;
    target.backTv = null;

    // Detaching the listeners releases the anonymous objects that reference the activity.
    goBackMainView.setOnClickListener(null);
    goBackMainView = null;
    confirmSetInviterView.setOnClickListener(null);
    confirmSetInviterView = null;
  }
}
