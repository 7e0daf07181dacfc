/*
 * Connects GroupBuyingOrderActivity's annotated fields to views found under a root view, and
 * routes clicks on the back and customer-service rows to onViewClicked. The constructor fills
 * every field. unbind clears the fields and detaches both click listeners, and it may be called
 * only once per binding.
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

public class GroupBuyingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private GroupBuyingOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view2131427730;

  private View view2131427587;

  @UiThread
  public GroupBuyingOrderActivity_ViewBinding(GroupBuyingOrderActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyingOrderActivity_ViewBinding(final GroupBuyingOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // from the layout, and castView throws when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    view2131427730 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // dispatched, so a double tap cannot finish twice or open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onViewClicked'");
    target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", LinearLayout.class);
    view2131427587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.customerServiceTv = Utils.findRequiredViewAsType(source, R.id.customer_service_tv, "field 'customerServiceTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.my_order_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_order_vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingOrderActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.goBackMainImg = null;
    target.customerService = null;
    target.toolbarTitle = null;
    target.backTv = null;
    target.customerServiceTv = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view2131427730.setOnClickListener(null);
    view2131427730 = null;
    view2131427587.setOnClickListener(null);
    view2131427587 = null;
  }
}
