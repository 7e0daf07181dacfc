/*
 * Binds TeJiaHolder's section row and grid from the source view, throwing if either id is missing,
 * and nulls both on unbind. No listeners are attached here, because TeJiaHolder sets them in
 * bindData.
 */
package tao.jd.hdcp.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

public class TeJiaHolder$$ViewBinder<T extends TeJiaHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.liner_tejia, "field 'liner_tejia'");
    target.liner_tejia = finder.castView(view, R.id.liner_tejia, "field 'liner_tejia'");
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
  }

  @Override public void unbind(T target) {
    target.liner_tejia = null;
    target.mygridview = null;
  }
}
