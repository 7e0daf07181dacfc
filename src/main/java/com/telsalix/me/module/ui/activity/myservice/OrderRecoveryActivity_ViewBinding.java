/*
 * Wires the order-recovery screen's nine views from a root view into the activity's fields. The
 * back control and the confirm button are also clickable, and both forward to the activity's
 * onViewClicked, which tells them apart by id. The constructor must run on the UI thread before
 * the activity uses those fields. unbind nulls every field and detaches both listeners, and a
 * second call to unbind throws.
 */
package com.telsalix.me.module.ui.activity.myservice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;

/**
 * 我的服务-订单追回申请
 */
public class OrderRecoveryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null is what makes a repeated unbind fail.
   */
  private OrderRecoveryActivity target;

  /**
   * Holds the back control so unbind can remove its listener.
   */
  private View view2131427730;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view2131427562;

  @UiThread
  public OrderRecoveryActivity_ViewBinding(OrderRecoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRecoveryActivity_ViewBinding(final OrderRecoveryActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.go_back_main, "field 'goBackMainImg' and method 'onViewClicked'");
    // Throws if the bound view is not a LinearLayout, which matches the activity's field type.
    target.goBackMainImg = Utils.castView(view, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
    view2131427730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.orderNumberEt = Utils.findRequiredViewAsType(source, R.id.order_number_et, "field 'orderNumberEt'", EditText.class);
    // Reuses the local variable for the second clickable view. Its reference is saved first, then
    // its listener is set.
    view = Utils.findRequiredView(source, R.id.confirm_retrieve, "field 'confirmRetrieve' and method 'onViewClicked'");
    target.confirmRetrieve = Utils.castView(view, R.id.confirm_retrieve, "field 'confirmRetrieve'", TextView.class);
    view2131427562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only looked up and cast, with no listeners attached.
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above stops any second run.
    this.target = null;

    target.goBackMainImg = null;
    target.toolbarTitle = null;
    target.orderNumberEt = null;
    target.confirmRetrieve = null;
    target.one = null;
    target.two = null;
    target.toolbar = null;
    target.backTv = null;
    target.view = null;

    // Removing both listeners drops each view's reference to the activity through its anonymous
    // listener.
    view2131427730.setOnClickListener(null);
    view2131427730 = null;
    view2131427562.setOnClickListener(null);
    view2131427562 = null;
  }
}
