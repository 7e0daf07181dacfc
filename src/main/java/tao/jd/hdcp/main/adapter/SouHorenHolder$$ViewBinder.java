/*
 * ButterKnife view binder for SouHorenHolder, which ButterKnife.bind finds by the $$ViewBinder
 * class-name suffix. bind looks up each of the eight views by id with findRequiredView, which
 * fails with the given field description if the view is missing. It then casts each view to its
 * field's type and assigns it straight into the holder. unbind sets the same eight fields back to
 * null.
 */
package tao.jd.hdcp.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

public class SouHorenHolder$$ViewBinder<T extends SouHorenHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The field names in the description strings appear only in error messages; the ids decide which
   * views are found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
  }

  /**
   * Clears every reference bind set, so the holder keeps no views after unbinding.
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
  }
}
