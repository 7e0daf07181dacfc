/*
 * Binds the five views of a SouSouAdapter row to its ViewHolder fields and clears them again;
 * ButterKnife.bind in the holder's constructor locates this class, so bind runs once per inflated
 * row.
 */
package tao.jd.hdcp.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

public class SouSouAdapter$ViewHolder$$ViewBinder<T extends SouSouAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required: if the id is absent from source, ButterKnife throws with the quoted
    // field description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_cout, "field 'tvCout'");
    target.tvCout = finder.castView(view, R.id.tv_cout, "field 'tvCout'");
    view = finder.findRequiredView(source, R.id.tv_youhui, "field 'tvYouhui'");
    target.tvYouhui = finder.castView(view, R.id.tv_youhui, "field 'tvYouhui'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.tvName = null;
    target.tvCout = null;
    target.tvYouhui = null;
    target.tvPrice = null;
  }
}
