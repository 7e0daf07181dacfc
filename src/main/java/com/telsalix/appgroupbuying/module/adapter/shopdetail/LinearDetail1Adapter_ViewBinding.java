/*
 * Binds nine views from the detail item layout into LinearDetail1Adapter's @BindView fields by id,
 * and clears them again on unbind. The adapter's ButterKnife.bind(this, view) call creates one of
 * these for each inflated view, and each new instance overwrites the same adapter fields.
 */
package com.telsalix.appgroupbuying.module.adapter.shopdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.appgroupbuying.module.R;
import com.youth.banner.Banner;

public class LinearDetail1Adapter_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private LinearDetail1Adapter target;

  /**
   * Must run on the UI thread. Each lookup throws, naming the field, if the id is missing from
   * source or its view is not the declared type.
   */
  @UiThread
  public LinearDetail1Adapter_ViewBinding(LinearDetail1Adapter target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.growthValue = Utils.findRequiredViewAsType(source, R.id.growth_value, "field 'growthValue'", TextView.class);
    target.quotaIcon = Utils.findRequiredViewAsType(source, R.id.quota_icon, "field 'quotaIcon'", ImageView.class);
    target.growthValueLayout = Utils.findRequiredViewAsType(source, R.id.growth_value_layout, "field 'growthValueLayout'", LinearLayout.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
  }

  /**
   * Only nulls the adapter's fields. This binding sets no listeners, so there are none to remove.
   */
  @Override
  @CallSuper
  public void unbind() {
    LinearDetail1Adapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.shopTitle = null;
    target.couponPrice = null;
    target.originalPrice = null;
    target.growthValue = null;
    target.quotaIcon = null;
    target.growthValueLayout = null;
    target.tvStock = null;
    target.tvQuota = null;
  }
}
