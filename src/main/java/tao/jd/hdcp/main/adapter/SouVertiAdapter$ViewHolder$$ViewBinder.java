/*
 * Binds the nine views of a SouVertiAdapter row (two images, one layout and six text views) to the
 * holder's fields and clears them again; ButterKnife.bind in the holder's constructor locates this
 * class.
 */
package tao.jd.hdcp.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

public class SouVertiAdapter$ViewHolder$$ViewBinder<T extends SouVertiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking any of these ids makes ButterKnife throw with
    // the quoted field name; castView converts each view to the field's declared type, such as
    // LinearLayout for liner.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.image_tao, "field 'imageTao'");
    target.imageTao = finder.castView(view, R.id.image_tao, "field 'imageTao'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_prise, "field 'tvPrise'");
    target.tvPrise = finder.castView(view, R.id.tv_prise, "field 'tvPrise'");
    view = finder.findRequiredView(source, R.id.tv_yishou, "field 'tvYishou'");
    target.tvYishou = finder.castView(view, R.id.tv_yishou, "field 'tvYishou'");
    view = finder.findRequiredView(source, R.id.tv_quan, "field 'tvQuan'");
    target.tvQuan = finder.castView(view, R.id.tv_quan, "field 'tvQuan'");
    view = finder.findRequiredView(source, R.id.tv_quan_pay, "field 'tvQuanPay'");
    target.tvQuanPay = finder.castView(view, R.id.tv_quan_pay, "field 'tvQuanPay'");
    view = finder.findRequiredView(source, R.id.tv_quan_price, "field 'tvQuanPrice'");
    target.tvQuanPrice = finder.castView(view, R.id.tv_quan_price, "field 'tvQuanPrice'");
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = finder.castView(view, R.id.liner, "field 'liner'");
  }

  /**
   * Drops all nine view references so the holder keeps nothing from its row once unbound.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.imageTao = null;
    target.tvName = null;
    target.tvPrise = null;
    target.tvYishou = null;
    target.tvQuan = null;
    target.tvQuanPay = null;
    target.tvQuanPrice = null;
    target.liner = null;
  }
}
