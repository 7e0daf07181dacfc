/*
 * Binds three views of the hot block by id: the liner_hot row, the grid and the ad image. Each is
 * cast into the HotHolder field of the same name, and a missing id fails the bind. unbind clears
 * all three fields so the holder lets go of its views.
 */
package tao.jd.hdcp.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;
import com.telsalix.index.module.image.MyGridView;

public class HotHolder$$ViewBinder<T extends HotHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.liner_hot, "field 'liner_hot'");
        target.liner_hot = (LinearLayout) finder.castView(view, R.id.liner_hot, "field 'liner_hot'");
        view = (View) finder.findRequiredView(source, R.id.mygridview, "field 'mygridview'");
        target.mygridview = (MyGridView) finder.castView(view, R.id.mygridview, "field 'mygridview'");
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    }

    @Override
    public void unbind(T target) {
        target.liner_hot = null;
        target.mygridview = null;
        target.image = null;
    }
}
