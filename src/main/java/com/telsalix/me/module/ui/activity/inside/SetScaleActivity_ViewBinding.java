/*
 * ButterKnife binder for SetScaleActivity that looks up its views under the window's decor view,
 * copies them into the activity's fields, and forwards taps on the back area and the confirm
 * button to onViewClicked. Besides the toolbar, title, back icon, the assigned and surplus texts
 * and one label, it binds a RelativeLayout container and six EditText inputs. unbind nulls every
 * bound field, removes both click listeners, and throws if the binding was already cleared.
 */
package com.telsalix.me.module.ui.activity.inside;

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

public class SetScaleActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind clears it to null so that a repeat call is caught.
   */
  private SetScaleActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View goBackMainClickView;

  private View confirmSetInviterClickView;

  @UiThread
  public SetScaleActivity_ViewBinding(SetScaleActivity target) {
    // Searches the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetScaleActivity_ViewBinding(final SetScaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent; castView then checks
    // that the view is the expected type.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    goBackMainClickView = view;
    // Taps pass through ButterKnife's debouncing listener, which ignores rapid repeats, before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.assignedTv = Utils.findRequiredViewAsType(source, R.id.assigned, "field 'assignedTv'", TextView.class);
    target.surplusTv = Utils.findRequiredViewAsType(source, R.id.surplus, "field 'surplusTv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // All six inputs bind as EditText, so a view of another type under any of these ids makes the
    // typed lookup fail.
    target.leader = Utils.findRequiredViewAsType(source, R.id.leader, "field 'leader'", EditText.class);
    target.promoter = Utils.findRequiredViewAsType(source, R.id.promoter, "field 'promoter'", EditText.class);
    target.ordinaryUsers = Utils.findRequiredViewAsType(source, R.id.ordinary_users, "field 'ordinaryUsers'", EditText.class);
    target.vipUsers = Utils.findRequiredViewAsType(source, R.id.vip_users, "field 'vipUsers'", EditText.class);
    target.invitedBy = Utils.findRequiredViewAsType(source, R.id.invited_by, "field 'invitedBy'", EditText.class);
    target.indirectInvitee = Utils.findRequiredViewAsType(source, R.id.indirect_invitee, "field 'indirectInvitee'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", IconFontTextview.class);
    view = Utils.findRequiredView(source, R.id.confirm_set_inviter, "field 'confirmSetInviter' and method 'onViewClicked'");
    target.confirmSetInviter = Utils.castView(view, R.id.confirm_set_inviter, "field 'confirmSetInviter'", Button.class);
    confirmSetInviterClickView = view;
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
    SetScaleActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of an activity that is
    // no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBackMainImg = null;
    target.layout2 = null;
    target.toolbarTitle = null;
    target.assignedTv = null;
    target.surplusTv = null;
    target.tv1 = null;
    target.leader = null;
    target.promoter = null;
    target.ordinaryUsers = null;
    target.vipUsers = null;
    target.invitedBy = null;
    target.indirectInvitee = null;
    target.toolbar = null;
    target.backTv = null;
    target.confirmSetInviter = null;

    // Removing the listeners drops the last references from these views to the activity.
    goBackMainClickView.setOnClickListener(null);
    goBackMainClickView = null;
    confirmSetInviterClickView.setOnClickListener(null);
    confirmSetInviterClickView = null;
  }
}
