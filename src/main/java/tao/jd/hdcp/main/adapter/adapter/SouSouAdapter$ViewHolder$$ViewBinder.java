/*
 * Connects each field of a SouSouAdapter.ViewHolder to the view with the matching id inside a row,
 * and releases those links later. bind looks up every id with findRequiredView, whose text
 * argument names the field in any error it reports, and then casts the view with castView to the
 * field's declared type. unbind nulls the same fields so the holder no longer refers to the row's
 * views.
 */
package tao.jd.hdcp.main.adapter.adapter;

import android.view.View;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

public class SouSouAdapter$ViewHolder$$ViewBinder<T extends SouSouAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is looked up and then cast before the next one; if any view is missing, binding
    // stops at that id.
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
    view = finder.findRequiredView(source, R.id.tv_jifenbao, "field 'tvJifenbao'");
    target.tvJifenbao = finder.castView(view, R.id.tv_jifenbao, "field 'tvJifenbao'");
    view = finder.findRequiredView(source, R.id.tv_quan_price, "field 'tvQuanPrice'");
    target.tvQuanPrice = finder.castView(view, R.id.tv_quan_price, "field 'tvQuanPrice'");
  }

  /**
   * Clears the same fields that bind set.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.imageTao = null;
    target.tvName = null;
    target.tvPrise = null;
    target.tvYishou = null;
    target.tvJifenbao = null;
    target.tvQuanPrice = null;
  }
}
