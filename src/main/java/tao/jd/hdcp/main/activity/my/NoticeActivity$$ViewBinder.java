/*
 * Wires NoticeActivity's imageBack, titleTv and recyclerView fields to views found by id in the
 * given source, and sends clicks on the back image to the activity's onClick. bind fails if any of
 * the three ids is missing from the layout. unbind sets the three fields back to null, which is
 * why NoticeActivity's network callback checks recyclerView for null.
 */
package tao.jd.hdcp.main.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NoticeActivity$$ViewBinder<T extends tao.jd.hdcp.main.activity.my.NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, tao.jd.hdcp.main.R.id.image_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = finder.castView(view, tao.jd.hdcp.main.R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, tao.jd.hdcp.main.R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, tao.jd.hdcp.main.R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, tao.jd.hdcp.main.R.id.recyle_rv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, tao.jd.hdcp.main.R.id.recyle_rv, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.imageBack = null;
    target.titleTv = null;
    target.recyclerView = null;
  }
}
