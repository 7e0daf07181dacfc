/*
 * Connects each field of a YiYuanHolder to the view with the matching resource id inside a given
 * source view, and later clears those fields again. bind looks up all sixteen views and casts each
 * one to its field's type, and unbind sets the same sixteen fields back to null. Because these are
 * plain field assignments, the holder's fields must be visible to this class in the same package.
 */
package tao.jd.hdcp.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

public class YiYuanHolder$$ViewBinder<T extends YiYuanHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView on the source, which in ButterKnife fails with an exception
   * that names the field if that id is missing. The castView call then casts the found view to the
   * type the target field declares. So a layout lacking any of the sixteen ids fails the whole
   * bind instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is used only in error messages. For example, if liner_yiyuan_head is absent,
    // the failure names field 'linerYiyuanHead'.
    view = finder.findRequiredView(source, R.id.liner_yiyuan_head, "field 'linerYiyuanHead'");
    target.linerYiyuanHead = finder.castView(view, R.id.liner_yiyuan_head, "field 'linerYiyuanHead'");
    view = finder.findRequiredView(source, R.id.tv_yiyuan_name1, "field 'tvYiyuanName1'");
    target.tvYiyuanName1 = finder.castView(view, R.id.tv_yiyuan_name1, "field 'tvYiyuanName1'");
    view = finder.findRequiredView(source, R.id.tv_yiyuan_price1, "field 'tvYiyuanPrice1'");
    target.tvYiyuanPrice1 = finder.castView(view, R.id.tv_yiyuan_price1, "field 'tvYiyuanPrice1'");
    view = finder.findRequiredView(source, R.id.tv_yiyuan_youhui1, "field 'tvYiyuanYouhui1'");
    target.tvYiyuanYouhui1 = finder.castView(view, R.id.tv_yiyuan_youhui1, "field 'tvYiyuanYouhui1'");
    view = finder.findRequiredView(source, R.id.image_yiyuan_imag1, "field 'imageYiyuanImag1'");
    target.imageYiyuanImag1 = finder.castView(view, R.id.image_yiyuan_imag1, "field 'imageYiyuanImag1'");
    view = finder.findRequiredView(source, R.id.liner_yiyuan1, "field 'linerYiyuan1'");
    target.linerYiyuan1 = finder.castView(view, R.id.liner_yiyuan1, "field 'linerYiyuan1'");
    view = finder.findRequiredView(source, R.id.tv_yiyuan_name2, "field 'tvYiyuanName2'");
    target.tvYiyuanName2 = finder.castView(view, R.id.tv_yiyuan_name2, "field 'tvYiyuanName2'");
    view = finder.findRequiredView(source, R.id.tv_yiyuan_price2, "field 'tvYiyuanPrice2'");
    target.tvYiyuanPrice2 = finder.castView(view, R.id.tv_yiyuan_price2, "field 'tvYiyuanPrice2'");
    view = finder.findRequiredView(source, R.id.tv_yiyuan_youhui2, "field 'tvYiyuanYouhui2'");
    target.tvYiyuanYouhui2 = finder.castView(view, R.id.tv_yiyuan_youhui2, "field 'tvYiyuanYouhui2'");
    // Despite the tv prefix, the field's declared type is ImageView, so castView casts to
    // ImageView here and fails if the layout's view is of another type.
    view = finder.findRequiredView(source, R.id.tv_yiyuan_imag2, "field 'tvYiyuanImag2'");
    target.tvYiyuanImag2 = finder.castView(view, R.id.tv_yiyuan_imag2, "field 'tvYiyuanImag2'");
    view = finder.findRequiredView(source, R.id.liuner_yiyuan2, "field 'liunerYiyuan2'");
    target.liunerYiyuan2 = finder.castView(view, R.id.liuner_yiyuan2, "field 'liunerYiyuan2'");
    view = finder.findRequiredView(source, R.id.tv_yiyuan_name3, "field 'tvYiyuanName3'");
    target.tvYiyuanName3 = finder.castView(view, R.id.tv_yiyuan_name3, "field 'tvYiyuanName3'");
    view = finder.findRequiredView(source, R.id.tv_yiyuan_price3, "field 'tvYiyuanPrice3'");
    target.tvYiyuanPrice3 = finder.castView(view, R.id.tv_yiyuan_price3, "field 'tvYiyuanPrice3'");
    view = finder.findRequiredView(source, R.id.tv_yiyuan_youhui3, "field 'tvYiyuanYouhui3'");
    target.tvYiyuanYouhui3 = finder.castView(view, R.id.tv_yiyuan_youhui3, "field 'tvYiyuanYouhui3'");
    view = finder.findRequiredView(source, R.id.tv_yiyuan_imag3, "field 'tvYiyuanImag3'");
    target.tvYiyuanImag3 = finder.castView(view, R.id.tv_yiyuan_imag3, "field 'tvYiyuanImag3'");
    view = finder.findRequiredView(source, R.id.liner_yiyuan3, "field 'linerYiyuan3'");
    target.linerYiyuan3 = finder.castView(view, R.id.liner_yiyuan3, "field 'linerYiyuan3'");
  }

  /**
   * Drops every view reference that bind set, so the holder no longer keeps the views alive. The
   * order does not matter because each field is cleared on its own.
   */
  @Override public void unbind(T target) {
    target.linerYiyuanHead = null;
    target.tvYiyuanName1 = null;
    target.tvYiyuanPrice1 = null;
    target.tvYiyuanYouhui1 = null;
    target.imageYiyuanImag1 = null;
    target.linerYiyuan1 = null;
    target.tvYiyuanName2 = null;
    target.tvYiyuanPrice2 = null;
    target.tvYiyuanYouhui2 = null;
    target.tvYiyuanImag2 = null;
    target.liunerYiyuan2 = null;
    target.tvYiyuanName3 = null;
    target.tvYiyuanPrice3 = null;
    target.tvYiyuanYouhui3 = null;
    target.tvYiyuanImag3 = null;
    target.linerYiyuan3 = null;
  }
}
