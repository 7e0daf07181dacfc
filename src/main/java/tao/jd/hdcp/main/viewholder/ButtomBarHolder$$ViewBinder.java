/*
 * Binds the fifteen view fields of a ButtomBarHolder by resource id and nulls all of them on
 * unbind. Each of five tabs has an icon, a label and a container, and every lookup uses the same
 * find-then-cast pair. If the layout lacks any of these ids, binding fails at the first missing
 * one.
 */
package tao.jd.hdcp.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

public class ButtomBarHolder$$ViewBinder<T extends ButtomBarHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted descriptions name the target field; they appear only in the failure message when
    // an id is missing or its view has an unexpected type.
    view = finder.findRequiredView(source, R.id.image_shouye, "field 'imageShouye'");
    target.imageShouye = finder.castView(view, R.id.image_shouye, "field 'imageShouye'");
    view = finder.findRequiredView(source, R.id.tv_shouye, "field 'tvShouye'");
    target.tvShouye = finder.castView(view, R.id.tv_shouye, "field 'tvShouye'");
    view = finder.findRequiredView(source, R.id.image_pinpai, "field 'imagePinpai'");
    target.imagePinpai = finder.castView(view, R.id.image_pinpai, "field 'imagePinpai'");
    view = finder.findRequiredView(source, R.id.tv_pinpai, "field 'tvPinpai'");
    target.tvPinpai = finder.castView(view, R.id.tv_pinpai, "field 'tvPinpai'");
    view = finder.findRequiredView(source, R.id.liner_pinpai, "field 'linerPinpai'");
    target.linerPinpai = finder.castView(view, R.id.liner_pinpai, "field 'linerPinpai'");
    view = finder.findRequiredView(source, R.id.image_chaozhi, "field 'imageChaozhi'");
    target.imageChaozhi = finder.castView(view, R.id.image_chaozhi, "field 'imageChaozhi'");
    view = finder.findRequiredView(source, R.id.tv_chaozhi, "field 'tvChaozhi'");
    target.tvChaozhi = finder.castView(view, R.id.tv_chaozhi, "field 'tvChaozhi'");
    view = finder.findRequiredView(source, R.id.liner_chaozhi, "field 'linerChaozhi'");
    target.linerChaozhi = finder.castView(view, R.id.liner_chaozhi, "field 'linerChaozhi'");
    view = finder.findRequiredView(source, R.id.image_yiyuan, "field 'imageYiyuan'");
    target.imageYiyuan = finder.castView(view, R.id.image_yiyuan, "field 'imageYiyuan'");
    view = finder.findRequiredView(source, R.id.tv_yiyuan, "field 'tvYiyuan'");
    target.tvYiyuan = finder.castView(view, R.id.tv_yiyuan, "field 'tvYiyuan'");
    view = finder.findRequiredView(source, R.id.liner_yiyuan, "field 'linerYiyuan'");
    target.linerYiyuan = finder.castView(view, R.id.liner_yiyuan, "field 'linerYiyuan'");
    // liner_shouye is looked up after the yiyuan views rather than with the other shouye views;
    // the order only decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.liner_shouye, "field 'linerShouye'");
    target.linerShouye = finder.castView(view, R.id.liner_shouye, "field 'linerShouye'");
    view = finder.findRequiredView(source, R.id.image_jingdong, "field 'imageJingdong'");
    target.imageJingdong = finder.castView(view, R.id.image_jingdong, "field 'imageJingdong'");
    // These last two descriptions use the underscore field names tv_jingdong and liner_jingdong,
    // as the holder declares them.
    view = finder.findRequiredView(source, R.id.tv_jingdong, "field 'tv_jingdong'");
    target.tv_jingdong = finder.castView(view, R.id.tv_jingdong, "field 'tv_jingdong'");
    view = finder.findRequiredView(source, R.id.liner_jingdong, "field 'liner_jingdong'");
    target.liner_jingdong = finder.castView(view, R.id.liner_jingdong, "field 'liner_jingdong'");
  }

  /**
   * Unbind nulls the same fifteen fields, so afterwards the holder keeps no reference to the bar's
   * views.
   */
  @Override public void unbind(T target) {
    target.imageShouye = null;
    target.tvShouye = null;
    target.imagePinpai = null;
    target.tvPinpai = null;
    target.linerPinpai = null;
    target.imageChaozhi = null;
    target.tvChaozhi = null;
    target.linerChaozhi = null;
    target.imageYiyuan = null;
    target.tvYiyuan = null;
    target.linerYiyuan = null;
    target.linerShouye = null;
    target.imageJingdong = null;
    target.tv_jingdong = null;
    target.liner_jingdong = null;
  }
}
