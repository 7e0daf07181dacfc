/*
 * Looks up the banner and the refresh list by id in the inflated layout and casts each into the
 * HomeAll field of the same role. A missing id makes the lookup fail. unbind sets both fields back
 * to null so the holder no longer holds the views.
 */
package tao.jd.hdcp.main.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.kui.kuiviewlib.refresh.RefreshRecyclerView;
import com.stx.xhb.xbanner.XBanner;

import tao.jd.hdcp.main.R;

public class HomeAll$$ViewBinder<T extends HomeAll> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.banner_1, "field 'banner1'");
        target.banner1 = (XBanner) finder.castView(view, R.id.banner_1, "field 'banner1'");
        view = (View) finder.findRequiredView(source, R.id.recy_refresh, "field 'recyRefresh'");
        target.recyRefresh = (RefreshRecyclerView) finder.castView(view, R.id.recy_refresh, "field 'recyRefresh'");
    }

    @Override
    public void unbind(T target) {
        target.banner1 = null;
        target.recyRefresh = null;
    }
}
