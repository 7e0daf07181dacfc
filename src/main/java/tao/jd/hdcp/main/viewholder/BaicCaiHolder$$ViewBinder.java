/*
 * Binds a BaicCaiHolder's three view fields from a source view by resource id, and nulls them
 * again on unbind.
 */
package tao.jd.hdcp.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;
import com.telsalix.index.module.image.MyGridView;

public class BaicCaiHolder$$ViewBinder<T extends BaicCaiHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name appears in that failure message; castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.liner_baicai, "field 'liner_baicai'");
    target.liner_baicai = finder.castView(view, R.id.liner_baicai, "field 'liner_baicai'");
    view = finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
    target.mygridview = finder.castView(view, R.id.mygridview, "field 'mygridview'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.liner_baicai = null;
    target.mygridview = null;
    target.image = null;
  }
}
