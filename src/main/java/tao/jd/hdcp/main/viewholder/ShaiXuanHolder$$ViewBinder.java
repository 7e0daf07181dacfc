/*
 * Wires the filter bar's views into a ShaiXuanHolder and sends taps to its single onClick method,
 * then clears those references on unbind. bind looks up each id with findRequiredView, which
 * throws if the id is absent from the source tree. It then casts the view into the matching holder
 * field and, for five ids, attaches a listener that forwards to target.onClick. The description
 * strings passed along only label the field or method in that error. unbind drops the nine field
 * references but leaves the click listeners on the views.
 */
package tao.jd.hdcp.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import tao.jd.hdcp.main.R;

public class ShaiXuanHolder$$ViewBinder<T extends ShaiXuanHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The target is final because each anonymous listener below captures it. The same holder
   * receives every tap and tells them apart by view id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_zonghe, "field 'tvZonghe' and method 'onClick'");
    target.tvZonghe = finder.castView(view, R.id.tv_zonghe, "field 'tvZonghe'");
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiaoliang, "field 'tvXiaoliang' and method 'onClick'");
    target.tvXiaoliang = finder.castView(view, R.id.tv_xiaoliang, "field 'tvXiaoliang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price label and both arrows are bound as fields only. Taps on the price area arrive
    // through liner_jiage, which wraps them.
    view = finder.findRequiredView(source, R.id.tv_jiage, "field 'tvJiage'");
    target.tvJiage = finder.castView(view, R.id.tv_jiage, "field 'tvJiage'");
    view = finder.findRequiredView(source, R.id.imag_up, "field 'imagUp'");
    target.imagUp = finder.castView(view, R.id.imag_up, "field 'imagUp'");
    view = finder.findRequiredView(source, R.id.imag_down, "field 'imagDown'");
    target.imagDown = finder.castView(view, R.id.imag_down, "field 'imagDown'");
    view = finder.findRequiredView(source, R.id.liner_jiage, "field 'linerJiage' and method 'onClick'");
    target.linerJiage = finder.castView(view, R.id.liner_jiage, "field 'linerJiage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shaixuan, "field 'tvShaixuan'");
    target.tvShaixuan = finder.castView(view, R.id.tv_shaixuan, "field 'tvShaixuan'");
    view = finder.findRequiredView(source, R.id.liner_shaixuan, "field 'linerShaixuan' and method 'onClick'");
    target.linerShaixuan = finder.castView(view, R.id.liner_shaixuan, "field 'linerShaixuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_hengshu, "field 'imageHengshu'");
    target.imageHengshu = finder.castView(view, R.id.image_hengshu, "field 'imageHengshu'");
    // liner_change is bound only for its click, with no holder field. That is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.liner_change, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are nulled here. A view that is still attached keeps its listener and
   * can still call into the holder.
   */
  @Override public void unbind(T target) {
    target.tvZonghe = null;
    target.tvXiaoliang = null;
    target.tvJiage = null;
    target.imagUp = null;
    target.imagDown = null;
    target.linerJiage = null;
    target.tvShaixuan = null;
    target.linerShaixuan = null;
    target.imageHengshu = null;
  }
}
