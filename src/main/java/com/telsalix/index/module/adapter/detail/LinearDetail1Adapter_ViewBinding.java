/*
 * Connects LinearDetail1Adapter's annotated view fields to views found by id in a row, and clears
 * them again. The constructor fills every field from the source view. unbind nulls each field and
 * drops the target, so it may run only once per binding.
 */
package com.telsalix.index.module.adapter.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;
import com.telsalix.widget.module.NoScrollListview;
import com.youth.banner.Banner;

public class LinearDetail1Adapter_ViewBinding implements Unbinder {

  /**
   * The adapter whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private LinearDetail1Adapter target;

  @UiThread
  public LinearDetail1Adapter_ViewBinding(LinearDetail1Adapter target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and the view to have the given type. The
    // quoted field name appears in the error raised when either fails.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.post_coupon_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tvPrice2'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    target.topProfit = Utils.findRequiredViewAsType(source, R.id.top_profit, "field 'topProfit'", TextView.class);
    target.ivTm = Utils.findRequiredViewAsType(source, R.id.iv_tm, "field 'ivTm'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.score1 = Utils.findRequiredViewAsType(source, R.id.score1, "field 'score1'", TextView.class);
    target.score2 = Utils.findRequiredViewAsType(source, R.id.score2, "field 'score2'", TextView.class);
    target.score3 = Utils.findRequiredViewAsType(source, R.id.score3, "field 'score3'", TextView.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.goUpgrade = Utils.findRequiredViewAsType(source, R.id.go_upgrade, "field 'goUpgrade'", TextView.class);
    target.noScrollLv = Utils.findRequiredViewAsType(source, R.id.no_scroll_lv, "field 'noScrollLv'", NoScrollListview.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", LinearLayout.class);
    // division is kept as a plain View, so it is found without a type check.
    target.division = Utils.findRequiredView(source, R.id.division, "field 'division'");
    target.profit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'profit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinearDetail1Adapter target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above catches any later
    // call.
    this.target = null;

    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvSales = null;
    target.tvTitle = null;
    target.tvPriceName = null;
    target.topProfit = null;
    target.ivTm = null;
    target.shopName = null;
    target.score1 = null;
    target.score2 = null;
    target.score3 = null;
    target.shopImg = null;
    target.banner = null;
    target.goUpgrade = null;
    target.noScrollLv = null;
    target.shop = null;
    target.division = null;
    target.profit = null;
  }
}
