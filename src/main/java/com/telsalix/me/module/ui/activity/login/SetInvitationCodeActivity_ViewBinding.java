/*
 * Connects the views of a SetInvitationCodeActivity layout to that activity's fields and sends
 * clicks on four views to its onViewClicked method. The constructor looks up each required view
 * under the given root, assigns the activity's fields, and keeps each clickable view in a field of
 * this object. unbind later uses those fields to detach the listeners. unbind clears the target
 * and the fields, and a second call throws, so each binding can be released only once.
 */
package com.telsalix.me.module.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;

/**
 * 输入邀请码
 */
public class SetInvitationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the binding as already cleared.
   */
  private SetInvitationCodeActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners. For go_back this is
   * the only reference, because the activity has no field for it.
   */
  private View nextTvView;
  private View skipCodeView;
  private View qrCodeScanningView;
  private View goBackView;

  @UiThread
  public SetInvitationCodeActivity_ViewBinding(SetInvitationCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetInvitationCodeActivity_ViewBinding(final SetInvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    //界面上的下一步按钮
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    //用TextView来反应这个界面上的按钮
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    //为这个按钮添加监听事件
    nextTvView = view;
    // All four listeners call the same onViewClicked, so the activity must tell the views apart by
    // id. The ButterKnife debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      //doClick 方法，是点击后触发的方法
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    //设置跳过邀请码按钮
    view = Utils.findRequiredView(source, R.id.skip_code, "field 'skipCode' and method 'onViewClicked'");
    target.skipCode = Utils.castView(view, R.id.skip_code, "field 'skipCode'", TextView.class);
    skipCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The invitation code field gets no listener, so no View reference is kept for it.
    target.invitationCodeEt = Utils.findRequiredViewAsType(source, R.id.login_invitation_code_et, "field 'invitationCodeEt'", EditText.class);
    //扫描二维码
    view = Utils.findRequiredView(source, R.id.qr_code_scanning, "field 'qrCodeScanning' and method 'onViewClicked'");
    target.qrCodeScanning = Utils.castView(view, R.id.qr_code_scanning, "field 'qrCodeScanning'", ImageView.class);
    qrCodeScanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    //声明scrollview
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    // go_back is bound for its click only. No activity field is set.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    //返回上一个界面
    goBackView = view;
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
    SetInvitationCodeActivity target = this.target;
    // Checking for null and then clearing target makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextTv = null;
    target.skipCode = null;
    target.invitationCodeEt = null;
    target.qrCodeScanning = null;
    target.sc = null;

    // Listeners are detached because each anonymous listener holds the activity, and the views
    // would otherwise keep it reachable.
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    skipCodeView.setOnClickListener(null);
    skipCodeView = null;
    qrCodeScanningView.setOnClickListener(null);
    qrCodeScanningView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
