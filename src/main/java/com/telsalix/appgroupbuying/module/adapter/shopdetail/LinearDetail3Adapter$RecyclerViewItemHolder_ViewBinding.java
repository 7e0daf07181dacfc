/*
 * Looks up the single shop_img ImageView into a LinearDetail3Adapter row holder and clears it on
 * unbind. The holder's constructor runs this binding through ButterKnife.bind for every row it
 * creates, so shopImg is set before any bind.
 */
package com.telsalix.appgroupbuying.module.adapter.shopdetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.appgroupbuying.module.R;

public class LinearDetail3Adapter$RecyclerViewItemHolder_ViewBinding implements Unbinder {
  private LinearDetail3Adapter.RecyclerViewItemHolder target;

  @UiThread
  public LinearDetail3Adapter$RecyclerViewItemHolder_ViewBinding(
      LinearDetail3Adapter.RecyclerViewItemHolder target, View source) {
    this.target = target;

    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinearDetail3Adapter.RecyclerViewItemHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImg = null;
  }
}
