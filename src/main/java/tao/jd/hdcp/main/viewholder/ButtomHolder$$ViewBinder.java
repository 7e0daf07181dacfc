/*
 * Binds ButtomHolder's single grid field by resource id, failing at binding time if the layout
 * lacks it, and nulls it on unbind.
 */
package tao.jd.hdcp.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;
import com.telsalix.index.module.image.MyGridView;

public class ButtomHolder$$ViewBinder<T extends ButtomHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
  }

  @Override public void unbind(T target) {
    target.mygridview = null;
  }
}
