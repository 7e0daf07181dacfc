/*
 * Connects a ShareCopywritingFragment to the views of its inflated layout. The constructor looks
 * up each view under source by ID and stores it in a fragment field. For nine of those views it
 * also installs a click listener that forwards to the fragment's single onViewClicked method.
 * unbind reverses this by clearing every field and listener, and it may run only once per binding.
 * Until unbind runs, the listeners capture the fragment, so the views keep a reference to it.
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

public class ShareCopywritingFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, which sets it to null so
   * that a second unbind call fails instead of running again.
   */
  private ShareCopywritingFragment target;

  /**
   * Each of these View fields keeps a clickable view only so that unbind can detach the listener
   * set on it. The fragment's own typed field for the same view is cleared separately.
   */
  private View ruleTvView;

  private View copyTvView;

  private View preservationView;

  private View inviteTeamView;

  private View earnCommissionView;

  private View moreView;

  private View weChatView;

  private View qqView;

  private View copyWordView;

  /**
   * Must run on the main thread. Every lookup is required: if source lacks an ID, findRequiredView
   * throws IllegalStateException quoting the description. For example, a layout without R.id.qq
   * fails with text mentioning field 'qq' and method 'onViewClicked'. Binding stops there, with
   * the earlier fields already set.
   */
  @UiThread
  public ShareCopywritingFragment_ViewBinding(final ShareCopywritingFragment target, View source) {
    this.target = target;

    View view;
    target.headMonryTv = Utils.findRequiredViewAsType(source, R.id.head_monry_tv, "field 'headMonryTv'", TextView.class);
    target.copyContent = Utils.findRequiredViewAsType(source, R.id.copy_content, "field 'copyContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rule_tv, "field 'ruleTv' and method 'onViewClicked'");
    // castView checks the type. If the view under rule_tv is not a TextView, it throws
    // IllegalStateException naming field 'ruleTv' rather than failing later with a
    // ClassCastException.
    target.ruleTv = Utils.castView(view, R.id.rule_tv, "field 'ruleTv'", TextView.class);
    ruleTvView = view;
    // All nine listeners call the same onViewClicked, so the fragment must tell the views apart by
    // the clicked view's ID. DebouncingOnClickListener drops a click that arrives before the
    // re-enable task posted by the previous click has run, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copyTv' and method 'onViewClicked'");
    target.copyTv = Utils.castView(view, R.id.copy_tv, "field 'copyTv'", TextView.class);
    copyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.guize1 = Utils.findRequiredViewAsType(source, R.id.guize1, "field 'guize1'", TextView.class);
    target.guize2 = Utils.findRequiredViewAsType(source, R.id.guize2, "field 'guize2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preservation, "field 'preservation' and method 'onViewClicked'");
    target.preservation = Utils.castView(view, R.id.preservation, "field 'preservation'", TextView.class);
    preservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_team, "field 'inviteTeam' and method 'onViewClicked'");
    // This and the following four clickable views are cast to LinearLayout, so the layout must
    // declare them as LinearLayout or a subclass.
    target.inviteTeam = Utils.castView(view, R.id.invite_team, "field 'inviteTeam'", LinearLayout.class);
    inviteTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.earn_commission, "field 'earnCommission' and method 'onViewClicked'");
    target.earnCommission = Utils.castView(view, R.id.earn_commission, "field 'earnCommission'", LinearLayout.class);
    earnCommissionView = view;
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
    view = Utils.findRequiredView(source, R.id.copy_word, "field 'copyWord' and method 'onViewClicked'");
    target.copyWord = Utils.castView(view, R.id.copy_word, "field 'copyWord'", LinearLayout.class);
    copyWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Non-clickable views need only a typed lookup. They get no stored View field because unbind
    // has no listener to remove from them.
    target.inviteTeamImg = Utils.findRequiredViewAsType(source, R.id.invite_team_img, "field 'inviteTeamImg'", ImageView.class);
    target.earnCommissionImg = Utils.findRequiredViewAsType(source, R.id.earn_commission_img, "field 'earnCommissionImg'", ImageView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
  }

  /**
   * After this call, fragment code that reads headMonryTv, gv or any other bound field sees null.
   * Subclasses that override this method must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareCopywritingFragment target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headMonryTv = null;
    target.copyContent = null;
    target.ruleTv = null;
    target.copyTv = null;
    target.guize1 = null;
    target.guize2 = null;
    target.preservation = null;
    target.inviteTeam = null;
    target.earnCommission = null;
    target.more = null;
    target.weChat = null;
    target.qq = null;
    target.copyWord = null;
    target.inviteTeamImg = null;
    target.earnCommissionImg = null;
    target.gv = null;

    // The anonymous listeners capture the fragment. Removing each one before dropping the stored
    // View ends the reference from that view back to the fragment.
    ruleTvView.setOnClickListener(null);
    ruleTvView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
    preservationView.setOnClickListener(null);
    preservationView = null;
    inviteTeamView.setOnClickListener(null);
    inviteTeamView = null;
    earnCommissionView.setOnClickListener(null);
    earnCommissionView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    copyWordView.setOnClickListener(null);
    copyWordView = null;
  }
}
