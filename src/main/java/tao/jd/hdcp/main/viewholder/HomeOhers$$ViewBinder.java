/*
 * Finds the refresh list and the include panel by id in the inflated layout and casts them into
 * the HomeOhers fields, failing if either id is missing. unbind sets both fields back to null so
 * the holder no longer references the views.
 */
package tao.jd.hdcp.main.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.kui.kuiviewlib.refresh.RefreshRecyclerView;

import tao.jd.hdcp.main.R;

public class HomeOhers$$ViewBinder<T extends HomeOhers> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recy_refresh, "field 'recyRefresh'");
        target.recyRefresh = (RefreshRecyclerView) finder.castView(view, R.id.recy_refresh, "field 'recyRefresh'");
        view = (View) finder.findRequiredView(source, R.id.include, "field 'include'");
        target.include = (LinearLayout) finder.castView(view, R.id.include, "field 'include'");
    }

    @Override
    public void unbind(T target) {
        target.recyRefresh = null;
        target.include = null;
    }
}
