/*
 * Connects BusinessSchoolFragment's three view fields to the views found in the given root under
 * the module's tab_layout1, tab_viewpager1 and gb_bg ids, and clears them again on unbind. Each
 * lookup throws if the view is missing or has the wrong type.
 */
package com.telsalix.appbusinessschool.module.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telsalix.appbusinessschool.module.R;

public class BusinessSchoolFragment_ViewBinding implements Unbinder {
  private BusinessSchoolFragment target;

  @UiThread
  public BusinessSchoolFragment_ViewBinding(BusinessSchoolFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout'", SlidingTabLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager1, "field 'tabViewpager'", ViewPager.class);
    target.gbBg = Utils.findRequiredViewAsType(source, R.id.gb_bg, "field 'gbBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessSchoolFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tabViewpager = null;
    target.gbBg = null;
  }
}
