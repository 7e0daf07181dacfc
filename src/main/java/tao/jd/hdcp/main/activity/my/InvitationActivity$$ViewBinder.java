/*
 * Wires InvitationActivity's webView, backIv and titleTv fields to views found by id in the given
 * source, and sends clicks on the back image to the activity's onClick. If any of the three ids is
 * missing from the layout, bind fails. unbind sets all three fields back to null.
 */
package tao.jd.hdcp.main.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InvitationActivity$$ViewBinder<T extends tao.jd.hdcp.main.activity.my.InvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, tao.jd.hdcp.main.R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, tao.jd.hdcp.main.R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, tao.jd.hdcp.main.R.id.image_back, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, tao.jd.hdcp.main.R.id.image_back, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, tao.jd.hdcp.main.R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, tao.jd.hdcp.main.R.id.tv_title, "field 'titleTv'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.backIv = null;
    target.titleTv = null;
  }
}
