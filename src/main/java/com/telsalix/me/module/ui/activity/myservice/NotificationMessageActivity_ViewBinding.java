/*
 * Connects NotificationMessageActivity's annotated fields to views under a root view and sends
 * clicks on the back and question-mark rows to onViewClicked. unbind nulls every bound field and
 * removes both click listeners, and it throws if called again.
 */
package com.telsalix.me.module.ui.activity.myservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telsalix.me.module.R;
import com.telsalix.widget.module.IconFontTextview;

public class NotificationMessageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private NotificationMessageActivity target;

  /**
   * Retained so unbind can detach the listener set on this view.
   */
  private View view2131427730;

  private View view2131428051;

  @UiThread
  public NotificationMessageActivity_ViewBinding(NotificationMessageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationMessageActivity_ViewBinding(final NotificationMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at once with an IllegalStateException carrying this description if the layout lacks
    // the id; castView likewise fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    view2131427730 = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so one tap
    // cannot trigger two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.my_service_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_service_vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.question_mark, "field 'questionMark' and method 'onViewClicked'");
    target.questionMark = Utils.castView(view, R.id.question_mark, "field 'questionMark'", LinearLayout.class);
    view2131428051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Must be an IconFontTextview; findRequiredViewAsType throws if the view has another type.
    target.questionMarkTv = Utils.findRequiredViewAsType(source, R.id.question_mark_tv, "field 'questionMarkTv'", IconFontTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBackMainImg = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.backTv = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.questionMark = null;
    target.questionMarkTv = null;

    // Removing the listeners releases their hold on the activity.
    view2131427730.setOnClickListener(null);
    view2131427730 = null;
    view2131428051.setOnClickListener(null);
    view2131428051 = null;
  }
}
