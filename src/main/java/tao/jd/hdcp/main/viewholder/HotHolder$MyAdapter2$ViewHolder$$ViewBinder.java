/*
 * Fills one grid cell's holder: the image and the name TextView are found by id in the cell layout
 * and cast into its fields, and a missing id fails the bind. unbind sets both back to null.
 */
package tao.jd.hdcp.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

public class HotHolder$MyAdapter2$ViewHolder$$ViewBinder<T extends HotHolder.MyAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        target.image = null;
        target.tvName = null;
    }
}
