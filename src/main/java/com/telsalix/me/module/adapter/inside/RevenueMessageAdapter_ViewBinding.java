/*
 * Looks up each view the revenue adapter needs inside a source view and assigns it to the
 * adapter's field, then clears those fields again on unbind. Every ButterKnife.bind call on the
 * adapter builds one of these and overwrites the fields, so the most recent source view wins.
 */
package com.telsalix.me.module.adapter.inside;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;

public class RevenueMessageAdapter_ViewBinding implements Unbinder {
  private RevenueMessageAdapter target;

  @UiThread
  public RevenueMessageAdapter_ViewBinding(RevenueMessageAdapter target, View source) {
    this.target = target;

    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.monthOrder = Utils.findRequiredViewAsType(source, R.id.month_order, "field 'monthOrder'", TextView.class);
    target.oldMonthOrder = Utils.findRequiredViewAsType(source, R.id.old_month_order, "field 'oldMonthOrder'", TextView.class);
    target.monthEstimate = Utils.findRequiredViewAsType(source, R.id.month_estimate, "field 'monthEstimate'", TextView.class);
    target.oldMonthEstimate = Utils.findRequiredViewAsType(source, R.id.old_month_estimate, "field 'oldMonthEstimate'", TextView.class);
    target.monthSettlement = Utils.findRequiredViewAsType(source, R.id.month_settlement, "field 'monthSettlement'", TextView.class);
    target.oldMonthSettlement = Utils.findRequiredViewAsType(source, R.id.old_month_settlement, "field 'oldMonthSettlement'", TextView.class);
    target.orderToday = Utils.findRequiredViewAsType(source, R.id.order_today, "field 'orderToday'", TextView.class);
    target.yesterdaysOrder = Utils.findRequiredViewAsType(source, R.id.yesterdays_order, "field 'yesterdaysOrder'", TextView.class);
    target.ordersThisWeek = Utils.findRequiredViewAsType(source, R.id.orders_this_week, "field 'ordersThisWeek'", TextView.class);
    target.forecastToday = Utils.findRequiredViewAsType(source, R.id.forecast_today, "field 'forecastToday'", TextView.class);
    target.yesterdayEstimate = Utils.findRequiredViewAsType(source, R.id.yesterday_estimate, "field 'yesterdayEstimate'", TextView.class);
    target.forecastForThisWeek = Utils.findRequiredViewAsType(source, R.id.forecast_for_this_week, "field 'forecastForThisWeek'", TextView.class);
    target.moreInformation = Utils.findRequiredViewAsType(source, R.id.more_information, "field 'moreInformation'", TextView.class);
    // myIncome is the only field expected as a LinearLayout; the others are TextViews.
    target.myIncome = Utils.findRequiredViewAsType(source, R.id.my_income, "field 'myIncome'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueMessageAdapter target = this.target;
    // A second unbind on the same instance fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding cannot touch the
    // adapter again.
    this.target = null;

    // After this the adapter's fields are null until another bind sets them; writing to them in
    // between would throw NullPointerException.
    target.balance = null;
    target.monthOrder = null;
    target.oldMonthOrder = null;
    target.monthEstimate = null;
    target.oldMonthEstimate = null;
    target.monthSettlement = null;
    target.oldMonthSettlement = null;
    target.orderToday = null;
    target.yesterdaysOrder = null;
    target.ordersThisWeek = null;
    target.forecastToday = null;
    target.yesterdayEstimate = null;
    target.forecastForThisWeek = null;
    target.moreInformation = null;
    target.myIncome = null;
  }
}
