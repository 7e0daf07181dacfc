package com.telsalix.me.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;
import com.telsalix.utils.module.SwitchButton;

/**
 * Butter Knife binding for SetUpActivity: fills its view fields and routes clicks on twelve of
 * them to onViewClicked, which tells them apart by view id.
 */
public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's field, so unbind() can still
   * remove its listener after the fields are nulled.
   */
  private View viewGoBackMain;

  private View viewCacheLayout;

  private View viewReceivablesZhifubaoLayout;

  private View viewInviterLayout;

  private View viewUpdataNameLayout;

  private View viewUpdataPasswordLayout;

  private View viewAboutUs;

  private View viewLoginOut;

  private View viewBindingWechat;

  private View viewSetInviterLayout;

  private View viewPolicy;

  private View viewEditionLayout;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Binds against the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the field, then given the listener.
    View view;
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.updataName = Utils.findRequiredViewAsType(source, R.id.updata_name, "field 'updataName'", TextView.class);
    // findRequiredView throws IllegalStateException if the id is absent; the message names both
    // the field and the click method so the failing binding can be found.
    view = Utils.findRequiredView(source, R.id.updata_name_layout, "field 'updataNameLayout' and method 'onViewClicked'");
    // castView throws if the view found is not a RelativeLayout.
    target.updataNameLayout = Utils.castView(view, R.id.updata_name_layout, "field 'updataNameLayout'", RelativeLayout.class);
    viewUpdataNameLayout = view;
    // A DebouncingOnClickListener drops further clicks until the main thread has run once after an
    // accepted one; the flag is shared, so a quick tap on a second view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updata_password_layout, "field 'updataPasswordLayout' and method 'onViewClicked'");
    target.updataPasswordLayout = Utils.castView(view, R.id.updata_password_layout, "field 'updataPasswordLayout'", RelativeLayout.class);
    viewUpdataPasswordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cache_layout, "field 'cacheLayout' and method 'onViewClicked'");
    target.cacheLayout = Utils.castView(view, R.id.cache_layout, "field 'cacheLayout'", RelativeLayout.class);
    viewCacheLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPhoneTv = Utils.findRequiredViewAsType(source, R.id.login_phone_tv, "field 'loginPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onViewClicked'");
    target.aboutUs = Utils.castView(view, R.id.about_us, "field 'aboutUs'", RelativeLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.wechatLoginTv = Utils.findRequiredViewAsType(source, R.id.wechat_login_tv, "field 'wechatLoginTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding_wechat, "field 'bindingWechat' and method 'onViewClicked'");
    target.bindingWechat = Utils.castView(view, R.id.binding_wechat, "field 'bindingWechat'", RelativeLayout.class);
    viewBindingWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviter_layout, "field 'inviterLayout' and method 'onViewClicked'");
    target.inviterLayout = Utils.castView(view, R.id.inviter_layout, "field 'inviterLayout'", RelativeLayout.class);
    viewInviterLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inviterTv = Utils.findRequiredViewAsType(source, R.id.inviter_tv, "field 'inviterTv'", TextView.class);
    // go_back_main is bound as a LinearLayout into goBackMainImg; the cast fails if the layout
    // gives that id another view type.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    viewGoBackMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headPortraitImg = Utils.findRequiredViewAsType(source, R.id.head_portrait_img, "field 'headPortraitImg'", ImageView.class);
    target.aboutUsTitle = Utils.findRequiredViewAsType(source, R.id.about_us_title, "field 'aboutUsTitle'", TextView.class);
    target.edition = Utils.findRequiredViewAsType(source, R.id.edition, "field 'edition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edition_layout, "field 'editionLayout' and method 'onViewClicked'");
    target.editionLayout = Utils.castView(view, R.id.edition_layout, "field 'editionLayout'", RelativeLayout.class);
    viewEditionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch gets no click binding here; only its field is set.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.taobaoEmpowerTv = Utils.findRequiredViewAsType(source, R.id.taobao_empower_tv, "field 'taobaoEmpowerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_inviter_layout, "field 'setInviterLayout' and method 'onViewClicked'");
    target.setInviterLayout = Utils.castView(view, R.id.set_inviter_layout, "field 'setInviterLayout'", RelativeLayout.class);
    viewSetInviterLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "field 'policy' and method 'onViewClicked'");
    target.policy = Utils.castView(view, R.id.policy, "field 'policy'", RelativeLayout.class);
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.receivablesZhifubaoTv = Utils.findRequiredViewAsType(source, R.id.receivables_zhifubao_tv, "field 'receivablesZhifubaoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receivables_zhifubao_layout, "field 'receivablesZhifubaoLayout' and method 'onViewClicked'");
    target.receivablesZhifubaoLayout = Utils.castView(view, R.id.receivables_zhifubao_layout, "field 'receivablesZhifubaoLayout'", RelativeLayout.class);
    viewReceivablesZhifubaoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invitationCodeTv = Utils.findRequiredViewAsType(source, R.id.invitation_code_tv, "field 'invitationCodeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // unbind() works once; a second call throws because the target reference is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners use the constructor's final parameter, not this.target, so until they are
    // removed below they would still reach the activity after its fields are nulled.
    target.backTv = null;
    target.updataName = null;
    target.updataNameLayout = null;
    target.updataPasswordLayout = null;
    target.cacheTv = null;
    target.cacheLayout = null;
    target.loginPhoneTv = null;
    target.aboutUs = null;
    target.loginOut = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.wechatLoginTv = null;
    target.bindingWechat = null;
    target.inviterLayout = null;
    target.inviterTv = null;
    target.goBackMainImg = null;
    target.headPortraitImg = null;
    target.aboutUsTitle = null;
    target.edition = null;
    target.editionLayout = null;
    target.switchButton = null;
    target.taobaoEmpowerTv = null;
    target.setInviterLayout = null;
    target.policy = null;
    target.receivablesZhifubaoTv = null;
    target.receivablesZhifubaoLayout = null;
    target.invitationCodeTv = null;

    // Removing each listener stops a later click from calling onViewClicked on an activity whose
    // fields are now null.
    viewGoBackMain.setOnClickListener(null);
    viewGoBackMain = null;
    viewCacheLayout.setOnClickListener(null);
    viewCacheLayout = null;
    viewReceivablesZhifubaoLayout.setOnClickListener(null);
    viewReceivablesZhifubaoLayout = null;
    viewInviterLayout.setOnClickListener(null);
    viewInviterLayout = null;
    viewUpdataNameLayout.setOnClickListener(null);
    viewUpdataNameLayout = null;
    viewUpdataPasswordLayout.setOnClickListener(null);
    viewUpdataPasswordLayout = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewBindingWechat.setOnClickListener(null);
    viewBindingWechat = null;
    viewSetInviterLayout.setOnClickListener(null);
    viewSetInviterLayout = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewEditionLayout.setOnClickListener(null);
    viewEditionLayout = null;
  }
}
