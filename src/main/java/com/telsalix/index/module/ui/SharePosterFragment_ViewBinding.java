/*
 * Binds a SharePosterFragment to its layout. The constructor resolves 41 views by ID into the
 * fragment's fields. Twelve of them, eleven LinearLayouts plus the ruleTv text, get a debounced
 * click listener that forwards to the fragment's single onViewClicked. Those twelve views are also
 * kept in this object's own View fields, which exist only so unbind can detach the listeners.
 * unbind nulls all 41 fragment fields, removes the twelve listeners and then refuses any further
 * call, so the binding is built once and unbound at most once.
 */
package com.telsalix.index.module.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;

public class SharePosterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state is what makes a second unbind throw.
   */
  private SharePosterFragment target;

  /**
   * There is one stored View per clickable ID, in the same order in which the constructor binds
   * them. Adding a clickable view means adding a field here, a bind step in the constructor and a
   * cleanup step in unbind.
   */
  private View showInvitationCodeView;

  private View hideInvitationCodeView;

  private View showTelsaLixView;

  private View showTaoBaoView;

  private View taobaoLinkView;

  private View downloadAppView;

  private View couponLinkView;

  private View copyWordView;

  private View weChatView;

  private View qqView;

  private View moreView;

  private View ruleTvView;

  /**
   * Runs on the main thread. Lookups are required and happen in the order written. The first
   * missing ID or wrongly typed view throws IllegalStateException with the quoted description. For
   * example, a layout lacking R.id.poster_layout fails after originalPrice has been assigned but
   * before any listener exists.
   */
  @UiThread
  public SharePosterFragment_ViewBinding(final SharePosterFragment target, View source) {
    this.target = target;

    View view;
    // originalPrice is bound as a LinearLayout, not a TextView, so the element under
    // original_price must be a LinearLayout.
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", LinearLayout.class);
    target.posterLayout = Utils.findRequiredViewAsType(source, R.id.poster_layout, "field 'posterLayout'", LinearLayout.class);
    // The description names both the field and onViewClicked, so a missing show_invitation_code
    // reports that the click handler could not be attached either.
    view = Utils.findRequiredView(source, R.id.show_invitation_code, "field 'showInvitationCode' and method 'onViewClicked'");
    target.showInvitationCode = Utils.castView(view, R.id.show_invitation_code, "field 'showInvitationCode'", LinearLayout.class);
    showInvitationCodeView = view;
    // Every listener forwards only the clicked view to one handler. The fragment must therefore
    // tell show from hide invitation code, the link choices and the share targets by the view's ID
    // alone. Rapid repeat clicks are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide_invitation_code, "field 'hideInvitationCode' and method 'onViewClicked'");
    target.hideInvitationCode = Utils.castView(view, R.id.hide_invitation_code, "field 'hideInvitationCode'", LinearLayout.class);
    hideInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // show_telsalix, like show_taobao, taobao_link, download_app and coupon_link, pairs a
    // clickable LinearLayout with a TextView and an ImageView bound further down under the
    // matching _tv and _img IDs. All three views must exist in the layout.
    view = Utils.findRequiredView(source, R.id.show_telsalix, "field 'showTelsaLix' and method 'onViewClicked'");
    target.showTelsaLix = Utils.castView(view, R.id.show_telsalix, "field 'showTelsaLix'", LinearLayout.class);
    showTelsaLixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_taobao, "field 'showTaoBao' and method 'onViewClicked'");
    target.showTaoBao = Utils.castView(view, R.id.show_taobao, "field 'showTaoBao'", LinearLayout.class);
    showTaoBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_link, "field 'taobaoLink' and method 'onViewClicked'");
    target.taobaoLink = Utils.castView(view, R.id.taobao_link, "field 'taobaoLink'", LinearLayout.class);
    taobaoLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_app, "field 'downloadApp' and method 'onViewClicked'");
    target.downloadApp = Utils.castView(view, R.id.download_app, "field 'downloadApp'", LinearLayout.class);
    downloadAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_link, "field 'couponLink' and method 'onViewClicked'");
    target.couponLink = Utils.castView(view, R.id.coupon_link, "field 'couponLink'", LinearLayout.class);
    couponLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The IDs copy_word, wechat, qq, more, rule_tv, head_monry_tv and gv are also looked up by
    // ShareCopywritingFragment_ViewBinding, so both layouts must define each of them with the same
    // view type.
    view = Utils.findRequiredView(source, R.id.copy_word, "field 'copyWord' and method 'onViewClicked'");
    target.copyWord = Utils.castView(view, R.id.copy_word, "field 'copyWord'", LinearLayout.class);
    copyWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'weChat' and method 'onViewClicked'");
    target.weChat = Utils.castView(view, R.id.wechat, "field 'weChat'", LinearLayout.class);
    weChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onViewClicked'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", LinearLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", LinearLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, only ruleTv gets a listener. The other views are display-only, bound with one
    // typed lookup and no stored View.
    target.taobaoLinkTv = Utils.findRequiredViewAsType(source, R.id.taobao_link_tv, "field 'taobaoLinkTv'", TextView.class);
    target.downloadAppTv = Utils.findRequiredViewAsType(source, R.id.download_app_tv, "field 'downloadAppTv'", TextView.class);
    target.couponLinkTv = Utils.findRequiredViewAsType(source, R.id.coupon_link_tv, "field 'couponLinkTv'", TextView.class);
    target.promptBox1 = Utils.findRequiredViewAsType(source, R.id.prompt_box1, "field 'promptBox1'", TextView.class);
    target.promptBox2 = Utils.findRequiredViewAsType(source, R.id.prompt_box2, "field 'promptBox2'", TextView.class);
    target.promptBox3 = Utils.findRequiredViewAsType(source, R.id.prompt_box3, "field 'promptBox3'", TextView.class);
    target.headMonryTv = Utils.findRequiredViewAsType(source, R.id.head_monry_tv, "field 'headMonryTv'", TextView.class);
    // ruleTv is the only clickable TextView in this binding and the last listener installed, so
    // unbind also clears it last.
    view = Utils.findRequiredView(source, R.id.rule_tv, "field 'ruleTv' and method 'onViewClicked'");
    target.ruleTv = Utils.castView(view, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    ruleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", TextView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.postCoupon = Utils.findRequiredViewAsType(source, R.id.post_coupon, "field 'postCoupon'", TextView.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    target.showTelsalixTv = Utils.findRequiredViewAsType(source, R.id.show_telsalix_tv, "field 'showTelsalixTv'", TextView.class);
    target.showTaobaoTv = Utils.findRequiredViewAsType(source, R.id.show_taobao_tv, "field 'showTaobaoTv'", TextView.class);
    // If any of these IDs is declared as another view type, findRequiredViewAsType fails here at
    // bind time rather than at first use.
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.taobaoLinkImg = Utils.findRequiredViewAsType(source, R.id.taobao_link_img, "field 'taobaoLinkImg'", ImageView.class);
    target.downloadAppImg = Utils.findRequiredViewAsType(source, R.id.download_app_img, "field 'downloadAppImg'", ImageView.class);
    target.couponLinkImg = Utils.findRequiredViewAsType(source, R.id.coupon_link_img, "field 'couponLinkImg'", ImageView.class);
    target.showInvitationCodeImg = Utils.findRequiredViewAsType(source, R.id.show_invitation_code_img, "field 'showInvitationCodeImg'", ImageView.class);
    target.hideInvitationCodeImg = Utils.findRequiredViewAsType(source, R.id.hide_invitation_code_img, "field 'hideInvitationCodeImg'", ImageView.class);
    target.showTelsaLixImg = Utils.findRequiredViewAsType(source, R.id.show_telsalix_img, "field 'showTelsaLixImg'", ImageView.class);
    target.showTaobaoImg = Utils.findRequiredViewAsType(source, R.id.show_taobao_img, "field 'showTaobaoImg'", ImageView.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tipsImg = Utils.findRequiredViewAsType(source, R.id.tips_img, "field 'tipsImg'", ImageView.class);
    // gv is bound last, so an exception on any earlier lookup leaves it unset.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  /**
   * Undoes the constructor: fragment fields first, then listeners. Because the null check and the
   * early nulling of target come first, a double unbind raises IllegalStateException. Without them
   * it would raise a NullPointerException on the already-nulled showInvitationCodeView.
   */
  @Override
  @CallSuper
  public void unbind() {
    SharePosterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that reads any of these 41 fields after unbind gets null and must check for
    // it.
    target.originalPrice = null;
    target.posterLayout = null;
    target.showInvitationCode = null;
    target.hideInvitationCode = null;
    target.showTelsaLix = null;
    target.showTaoBao = null;
    target.taobaoLink = null;
    target.downloadApp = null;
    target.couponLink = null;
    target.copyWord = null;
    target.weChat = null;
    target.qq = null;
    target.more = null;
    target.taobaoLinkTv = null;
    target.downloadAppTv = null;
    target.couponLinkTv = null;
    target.promptBox1 = null;
    target.promptBox2 = null;
    target.promptBox3 = null;
    target.headMonryTv = null;
    target.ruleTv = null;
    target.invitationCode = null;
    target.shopTitle = null;
    target.price = null;
    target.price2 = null;
    target.postCoupon = null;
    target.coupon = null;
    target.showTelsalixTv = null;
    target.showTaobaoTv = null;
    target.qrCode = null;
    target.taobaoLinkImg = null;
    target.downloadAppImg = null;
    target.couponLinkImg = null;
    target.showInvitationCodeImg = null;
    target.hideInvitationCodeImg = null;
    target.showTelsaLixImg = null;
    target.showTaobaoImg = null;
    target.shopImg = null;
    target.logo = null;
    target.tipsImg = null;
    target.gv = null;

    // Each listener captures the fragment. Detaching it before dropping the stored View ends the
    // reference from that view back to the fragment.
    showInvitationCodeView.setOnClickListener(null);
    showInvitationCodeView = null;
    hideInvitationCodeView.setOnClickListener(null);
    hideInvitationCodeView = null;
    showTelsaLixView.setOnClickListener(null);
    showTelsaLixView = null;
    showTaoBaoView.setOnClickListener(null);
    showTaoBaoView = null;
    taobaoLinkView.setOnClickListener(null);
    taobaoLinkView = null;
    downloadAppView.setOnClickListener(null);
    downloadAppView = null;
    couponLinkView.setOnClickListener(null);
    couponLinkView = null;
    copyWordView.setOnClickListener(null);
    copyWordView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    // Cleared last, matching ruleTv's place as the last clickable view the constructor binds.
    ruleTvView.setOnClickListener(null);
    ruleTvView = null;
  }
}
