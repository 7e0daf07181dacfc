package com.telsalix.me.module.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;

/**
 * Binds the statistics screen's views into the activity's fields. The four image cells and the
 * back button all call onViewClicked, so that method must tell them apart by view id.
 */
public class StatisticalInformationActivity_ViewBinding implements Unbinder {
  private StatisticalInformationActivity target;

  /**
   * Kept only so unbind can remove the listener. The back button has no field on the activity, so
   * this is the only reference to it.
   */
  private View viewGoBackMain;

  private View viewMonthlyOrderImg;

  private View viewMyOrderImg;

  private View viewMyFansImg;

  private View viewMyUsersImg;

  @UiThread
  public StatisticalInformationActivity_ViewBinding(StatisticalInformationActivity target) {
    // Searches the whole window, so every id below must be somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticalInformationActivity_ViewBinding(final StatisticalInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.monthly_order_img, "field 'monthlyOrderImg' and method 'onViewClicked'");
    target.monthlyOrderImg = Utils.castView(view, R.id.monthly_order_img, "field 'monthlyOrderImg'", ImageView.class);
    viewMonthlyOrderImg = view;
    // The debounced listener drops a tap that follows too quickly on another, so one press opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monthlyOrderTv1 = Utils.findRequiredViewAsType(source, R.id.monthly_order_tv1, "field 'monthlyOrderTv1'", TextView.class);
    target.monthlyOrderTv2 = Utils.findRequiredViewAsType(source, R.id.monthly_order_tv2, "field 'monthlyOrderTv2'", TextView.class);
    target.monthlyOrderTv3 = Utils.findRequiredViewAsType(source, R.id.monthly_order_tv3, "field 'monthlyOrderTv3'", TextView.class);
    target.monthlyOrderTv4 = Utils.findRequiredViewAsType(source, R.id.monthly_order_tv4, "field 'monthlyOrderTv4'", TextView.class);
    target.monthlyOrderTv5 = Utils.findRequiredViewAsType(source, R.id.monthly_order_tv5, "field 'monthlyOrderTv5'", TextView.class);
    target.monthlyOrderTv6 = Utils.findRequiredViewAsType(source, R.id.monthly_order_tv6, "field 'monthlyOrderTv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_order_img, "field 'myOrderImg' and method 'onViewClicked'");
    target.myOrderImg = Utils.castView(view, R.id.my_order_img, "field 'myOrderImg'", ImageView.class);
    viewMyOrderImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myOrderTv1 = Utils.findRequiredViewAsType(source, R.id.my_order_tv1, "field 'myOrderTv1'", TextView.class);
    target.myOrderTv2 = Utils.findRequiredViewAsType(source, R.id.my_order_tv2, "field 'myOrderTv2'", TextView.class);
    target.myOrderTv3 = Utils.findRequiredViewAsType(source, R.id.my_order_tv3, "field 'myOrderTv3'", TextView.class);
    target.myOrderTv4 = Utils.findRequiredViewAsType(source, R.id.my_order_tv4, "field 'myOrderTv4'", TextView.class);
    target.myOrderTv5 = Utils.findRequiredViewAsType(source, R.id.my_order_tv5, "field 'myOrderTv5'", TextView.class);
    target.myOrderTv6 = Utils.findRequiredViewAsType(source, R.id.my_order_tv6, "field 'myOrderTv6'", TextView.class);
    target.myOrderTv7 = Utils.findRequiredViewAsType(source, R.id.my_order_tv7, "field 'myOrderTv7'", TextView.class);
    target.myOrderTv8 = Utils.findRequiredViewAsType(source, R.id.my_order_tv8, "field 'myOrderTv8'", TextView.class);
    target.myOrderTv9 = Utils.findRequiredViewAsType(source, R.id.my_order_tv9, "field 'myOrderTv9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_fans_img, "field 'myFansImg' and method 'onViewClicked'");
    target.myFansImg = Utils.castView(view, R.id.my_fans_img, "field 'myFansImg'", ImageView.class);
    viewMyFansImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myFansTv1 = Utils.findRequiredViewAsType(source, R.id.my_fans_tv1, "field 'myFansTv1'", TextView.class);
    target.myFansTv2 = Utils.findRequiredViewAsType(source, R.id.my_fans_tv2, "field 'myFansTv2'", TextView.class);
    target.myFansTv3 = Utils.findRequiredViewAsType(source, R.id.my_fans_tv3, "field 'myFansTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_users_img, "field 'myUsersImg' and method 'onViewClicked'");
    target.myUsersImg = Utils.castView(view, R.id.my_users_img, "field 'myUsersImg'", ImageView.class);
    viewMyUsersImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myUsersTv1 = Utils.findRequiredViewAsType(source, R.id.my_users_tv1, "field 'myUsersTv1'", TextView.class);
    target.myUsersTv2 = Utils.findRequiredViewAsType(source, R.id.my_users_tv2, "field 'myUsersTv2'", TextView.class);
    target.myUsersTv3 = Utils.findRequiredViewAsType(source, R.id.my_users_tv3, "field 'myUsersTv3'", TextView.class);
    target.myUsersTv4 = Utils.findRequiredViewAsType(source, R.id.my_users_tv4, "field 'myUsersTv4'", TextView.class);
    target.myUsersTv5 = Utils.findRequiredViewAsType(source, R.id.my_users_tv5, "field 'myUsersTv5'", TextView.class);
    target.myUsersTv6 = Utils.findRequiredViewAsType(source, R.id.my_users_tv6, "field 'myUsersTv6'", TextView.class);
    // Bound for its click only. The activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.go_back_main, "method 'onViewClicked'");
    viewGoBackMain = view;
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
    StatisticalInformationActivity target = this.target;
    // A second unbind is an error, not a no-op. The target is cleared first, so the second call
    // always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity no longer holds its views after unbinding.
    target.toolbarTitle = null;
    target.monthlyOrderImg = null;
    target.monthlyOrderTv1 = null;
    target.monthlyOrderTv2 = null;
    target.monthlyOrderTv3 = null;
    target.monthlyOrderTv4 = null;
    target.monthlyOrderTv5 = null;
    target.monthlyOrderTv6 = null;
    target.myOrderImg = null;
    target.myOrderTv1 = null;
    target.myOrderTv2 = null;
    target.myOrderTv3 = null;
    target.myOrderTv4 = null;
    target.myOrderTv5 = null;
    target.myOrderTv6 = null;
    target.myOrderTv7 = null;
    target.myOrderTv8 = null;
    target.myOrderTv9 = null;
    target.myFansImg = null;
    target.myFansTv1 = null;
    target.myFansTv2 = null;
    target.myFansTv3 = null;
    target.myUsersImg = null;
    target.myUsersTv1 = null;
    target.myUsersTv2 = null;
    target.myUsersTv3 = null;
    target.myUsersTv4 = null;
    target.myUsersTv5 = null;
    target.myUsersTv6 = null;

    // Removes each listener, because the listener holds the target activity and would keep it
    // alive through the view.
    viewGoBackMain.setOnClickListener(null);
    viewGoBackMain = null;
    viewMonthlyOrderImg.setOnClickListener(null);
    viewMonthlyOrderImg = null;
    viewMyOrderImg.setOnClickListener(null);
    viewMyOrderImg = null;
    viewMyFansImg.setOnClickListener(null);
    viewMyFansImg = null;
    viewMyUsersImg.setOnClickListener(null);
    viewMyUsersImg = null;
  }
}
