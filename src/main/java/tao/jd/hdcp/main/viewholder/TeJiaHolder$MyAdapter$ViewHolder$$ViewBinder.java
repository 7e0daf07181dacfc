/*
 * Fills a grid cell's holder with its coupon label, price label and image from the inflated item
 * layout, and nulls them on unbind. Every lookup requires its id to exist.
 */
package tao.jd.hdcp.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

public class TeJiaHolder$MyAdapter$ViewHolder$$ViewBinder<T extends TeJiaHolder.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * This runs once per cell, because getView creates a new ViewHolder for each call.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tejia_youhui, "field 'tvTejiaYouhui'");
    target.tvTejiaYouhui = finder.castView(view, R.id.tv_tejia_youhui, "field 'tvTejiaYouhui'");
    view = finder.findRequiredView(source, R.id.tv_tejia_price, "field 'tvTejiaPrice'");
    target.tvTejiaPrice = finder.castView(view, R.id.tv_tejia_price, "field 'tvTejiaPrice'");
    view = finder.findRequiredView(source, R.id.image_tejia, "field 'imageTejia'");
    target.imageTejia = finder.castView(view, R.id.image_tejia, "field 'imageTejia'");
  }

  @Override public void unbind(T target) {
    target.tvTejiaYouhui = null;
    target.tvTejiaPrice = null;
    target.imageTejia = null;
  }
}
