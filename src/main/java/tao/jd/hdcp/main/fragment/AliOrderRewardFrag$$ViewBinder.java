/*
 * Binds AliOrderRewardFrag's recyclerView field to the RefreshRecyclerView with id recyle_rv
 * inside source, and unbind resets it to null.
 */
package tao.jd.hdcp.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.kui.kuiviewlib.refresh.RefreshRecyclerView;

import tao.jd.hdcp.main.R;

public class AliOrderRewardFrag$$ViewBinder<T extends AliOrderRewardFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when recyle_rv is absent, and the field description goes into that
    // error.
    View view = finder.findRequiredView(source, R.id.recyle_rv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyle_rv, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
