/*
 * Connects a RealTimeListActivity to its views. The one-argument constructor uses the activity's
 * window decor view as the root. The two-argument constructor looks up the tab strip, pager, back
 * container and back label by id under that root and writes them into the activity's fields.
 * unbind clears those fields again, and only once.
 */
package com.telsalix.index.module.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telsalix.index.module.R;

public class RealTimeListActivity_ViewBinding implements Unbinder {
  private RealTimeListActivity target;

  @UiThread
  public RealTimeListActivity_ViewBinding(RealTimeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimeListActivity_ViewBinding(RealTimeListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view is not of the
    // given class. The quoted field name is used in that failure message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.goBackMainImg = Utils.findRequiredViewAsType(source, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.goBackMainImg = null;
    target.backTv = null;
  }
}
