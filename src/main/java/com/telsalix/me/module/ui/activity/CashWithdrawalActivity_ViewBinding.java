/*
 * Connects CashWithdrawalActivity's sixteen view fields to views in its layout and routes taps on
 * four of them to the activity's onViewClicked. Construction looks up every view, casts each one
 * to its field's type, and keeps each clickable view in its own field. Unbind later nulls the
 * activity's fields and detaches those four listeners. Construct before use, and unbind only once.
 */
package com.telsalix.me.module.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind and checked there to detect a repeated call.
   */
  private CashWithdrawalActivity target;

  /**
   * Each of the four view fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131427730;

  private View view2131428344;

  private View view2131428020;

  private View view2131427624;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Any failed lookup throws, so binding stops at the first missing or mistyped view, with the
    // earlier fields already set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needs it.
    view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    view2131427730 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one and
    // passes the rest to doClick. doClick forwards the tapped view so that onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.cashWithdrawalNameTv = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_name_tv, "field 'cashWithdrawalNameTv'", TextView.class);
    target.cashWithdrawalPhoneTv = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_phone_tv, "field 'cashWithdrawalPhoneTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawals_record, "field 'withdrawalsRecord' and method 'onViewClicked'");
    target.withdrawalsRecord = Utils.castView(view, R.id.withdrawals_record, "field 'withdrawalsRecord'", TextView.class);
    view2131428344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cashIn = Utils.findRequiredViewAsType(source, R.id.cash_in, "field 'cashIn'", TextView.class);
    target.successfulWithdrawals = Utils.findRequiredViewAsType(source, R.id.successful_withdrawals, "field 'successfulWithdrawals'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.cashWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_amount, "field 'cashWithdrawalAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.predict_month_layout, "field 'predictMonthLayout' and method 'onViewClicked'");
    target.predictMonthLayout = Utils.castView(view, R.id.predict_month_layout, "field 'predictMonthLayout'", LinearLayout.class);
    view2131428020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the confirm button, whose click starts the withdrawal request.
    view = Utils.findRequiredView(source, R.id.determine_btn, "field 'determineBtn' and method 'onViewClicked'");
    target.determineBtn = Utils.castView(view, R.id.determine_btn, "field 'determineBtn'", Button.class);
    view2131427624 = view;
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
    CashWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind throw above.
    this.target = null;

    target.toolbar = null;
    target.goBackMainImg = null;
    target.toolbarTitle = null;
    target.cashWithdrawalNameTv = null;
    target.cashWithdrawalPhoneTv = null;
    target.balanceTv = null;
    target.withdrawalsRecord = null;
    target.cashIn = null;
    target.successfulWithdrawals = null;
    target.backTv = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.cashWithdrawalAmount = null;
    target.predictMonthLayout = null;
    target.determineBtn = null;

    // Removing the listeners drops the references to the activity that the views hold through the
    // anonymous listener classes.
    view2131427730.setOnClickListener(null);
    view2131427730 = null;
    view2131428344.setOnClickListener(null);
    view2131428344 = null;
    view2131428020.setOnClickListener(null);
    view2131428020 = null;
    view2131427624.setOnClickListener(null);
    view2131427624 = null;
  }
}
