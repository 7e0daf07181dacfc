/*
 * Binds ShareDetailActivity's views to its fields and sends clicks on question_mark, go_back_main,
 * invite_team and earn_commission to onViewClicked through debouncing listeners. The four
 * clickable views are kept in fields so that unbind can detach their listeners after clearing the
 * activity's view fields.
 */
package com.telsalix.index.module.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.telsalix.index.module.R;
import com.telsalix.widget.module.IconFontTextview;

public class ShareDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks bindings that were already cleared.
   */
  private ShareDetailActivity target;

  /**
   * Retained only so that unbind can remove the click listener; three of these views have no field
   * in the activity.
   */
  private View questionMarkView;

  private View inviteTeamView;

  private View goBackMainView;

  private View earnCommissionView;

  /**
   * Uses the window's decor view as the search root, so it must be created after the content view
   * is set.
   */
  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDetailActivity_ViewBinding(final ShareDetailActivity target, View source) {
    this.target = target;

    View view;
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.stb, "field 'segmentTabLayout'", SegmentTabLayout.class);
    // question_mark is both a field and a click target, so it is looked up once and then cast,
    // which fails unless it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.question_mark, "field 'questionMark' and method 'onViewClicked'");
    target.questionMark = Utils.castView(view, R.id.question_mark, "field 'questionMark'", LinearLayout.class);
    questionMarkView = view;
    // The debouncing listener ignores a quick repeat click, so one tap leads to only one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionMarkTv = Utils.findRequiredViewAsType(source, R.id.question_mark_tv, "field 'questionMarkTv'", IconFontTextview.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", IconFontTextview.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    // These three ids are bound only for clicks and have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.go_back_main, "method 'onViewClicked'");
    goBackMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_team, "method 'onViewClicked'");
    inviteTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earn_commission, "method 'onViewClicked'");
    earnCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works only once: a second call throws, because target is set to null on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.questionMark = null;
    target.questionMarkTv = null;
    target.backTv = null;
    target.viewPager = null;

    // Removing each listener drops the reference to the activity that its anonymous class holds
    // through target.
    questionMarkView.setOnClickListener(null);
    questionMarkView = null;
    goBackMainView.setOnClickListener(null);
    goBackMainView = null;
    inviteTeamView.setOnClickListener(null);
    inviteTeamView = null;
    earnCommissionView.setOnClickListener(null);
    earnCommissionView = null;
  }
}
