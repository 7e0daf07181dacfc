/*
 * Looks up FlashSaleActivity's five view fields by id under a root view, using the window's decor
 * view by default. It adds no click listeners, because the activity wires its own back click.
 * unbind nulls the fields and may run only once.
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

import com.telsalix.index.module.R;
import com.telsalix.index.module.image.AutoLocateHorizontalView;

public class FlashSaleActivity_ViewBinding implements Unbinder {
  private FlashSaleActivity target;

  @UiThread
  public FlashSaleActivity_ViewBinding(FlashSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashSaleActivity_ViewBinding(FlashSaleActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or the view has a different
    // class.
    target.headRv = Utils.findRequiredViewAsType(source, R.id.head_rv, "field 'headRv'", AutoLocateHorizontalView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.goBackMainImg = Utils.findRequiredViewAsType(source, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the guard and throws.
    this.target = null;

    target.headRv = null;
    target.viewPager = null;
    target.backTv = null;
    target.toolbar = null;
    target.goBackMainImg = null;
  }
}
