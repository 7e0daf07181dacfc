/*
 * Connects ChaoZhiFrag's image, recyRefresh and include fields to the views with those ids under
 * the given source, failing when a view is missing or of the wrong type; unbind clears the three
 * fields again.
 */
package tao.jd.hdcp.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.kui.kuiviewlib.refresh.RefreshRecyclerView;

import tao.jd.hdcp.main.R;

public class ChaoZhiFrag$$ViewBinder<T extends ChaoZhiFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.recy_refresh, "field 'recyRefresh'");
    target.recyRefresh = finder.castView(view, R.id.recy_refresh, "field 'recyRefresh'");
    view = finder.findRequiredView(source, R.id.include, "field 'include'");
    target.include = finder.castView(view, R.id.include, "field 'include'");
  }

  /**
   * Called through ButterKnife.unbind in ChaoZhiFrag.onDestroyView, so the fragment holds no view
   * references once its view is torn down.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.recyRefresh = null;
    target.include = null;
  }
}
