/*
 * Connects `UnbindWeChatActivity`'s view fields and click handler to the views in its layout. The
 * constructor looks up each required view by id, casts it and assigns it to the activity field.
 * For the three clickable views it installs a listener that forwards to `onViewClicked`, and keeps
 * those views so `unbind` can detach the listeners later. `unbind` clears all of this and can
 * succeed only once.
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

public class UnbindWeChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after `unbind`, which marks the binding as cleared.
   */
  private UnbindWeChatActivity target;

  /**
   * These three view references are kept only so `unbind` can remove their click listeners.
   */
  private View goBackMainClickView;

  private View getCodeClickView;

  private View confirmClickView;

  @UiThread
  public UnbindWeChatActivity_ViewBinding(UnbindWeChatActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindWeChatActivity_ViewBinding(final UnbindWeChatActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used in the error if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    goBackMainClickView = view;
    // The debouncing listener collapses rapid repeat taps before they reach the activity's single
    // click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one call, with no listener stored.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.unbindWechatPphoneTv = Utils.findRequiredViewAsType(source, R.id.unbind_wechat_phone_tv, "field 'unbindWechatPphoneTv'", TextView.class);
    target.unbindWechatCode = Utils.findRequiredViewAsType(source, R.id.unbind_wechat_code, "field 'unbindWechatCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.unbind_wechat_get_code, "field 'unbindWechatGetCode' and method 'onViewClicked'");
    target.unbindWechatGetCode = Utils.castView(view, R.id.unbind_wechat_get_code, "field 'unbindWechatGetCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_unbind_wechat, "field 'confirmUnbindWechat' and method 'onViewClicked'");
    target.confirmUnbindWechat = Utils.castView(view, R.id.confirm_unbind_wechat, "field 'confirmUnbindWechat'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", IconFontTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindWeChatActivity target = this.target;
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBackMainImg = null;
    target.toolbarTitle = null;
    target.unbindWechatPphoneTv = null;
    target.unbindWechatCode = null;
    target.unbindWechatGetCode = null;
    target.confirmUnbindWechat = null;
    target.toolbar = null;
    target.backTv = null;

    // Detaching each listener drops its reference to the activity, since every listener calls back
    // into `target`.
    goBackMainClickView.setOnClickListener(null);
    goBackMainClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
