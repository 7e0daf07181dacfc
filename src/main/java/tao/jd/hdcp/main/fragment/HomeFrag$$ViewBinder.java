/*
 * Looks up the viewpager and tabstrip views by id in the given source and stores them in a
 * HomeFrag's fields. unbind sets both fields back to null, so the fragment stops holding the
 * views.
 */
package tao.jd.hdcp.main.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.danxx.tabstrip.FlymeTabStrip;

import tao.jd.hdcp.main.R;

public class HomeFrag$$ViewBinder<T extends HomeFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tabstrip, "field 'tabstrip'");
    target.tabstrip = finder.castView(view, R.id.tabstrip, "field 'tabstrip'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.tabstrip = null;
  }
}
