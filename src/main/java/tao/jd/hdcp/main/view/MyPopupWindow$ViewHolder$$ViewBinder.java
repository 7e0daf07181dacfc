/*
 * Binds the seven views of MyPopupWindow.ViewHolder from the inflated layout and clears them again
 * on unbind.
 */
package tao.jd.hdcp.main.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

/**
 * ButterKnife.bind(this, view) in the ViewHolder constructor reaches this binder for the holder
 * type.
 */
public class MyPopupWindow$ViewHolder$$ViewBinder<T extends MyPopupWindow.ViewHolder> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each findRequiredView fails with the quoted field name when the id is absent. castView
        // casts to the field's declared type, so tv_shai yields a CheckBox.
        View view = (View) finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = (View) finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view = (View) finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
        view = (View) finder.findRequiredView(source, R.id.edt1, "field 'edt1'");
        target.edt1 = finder.castView(view, R.id.edt1, "field 'edt1'");
        view = (View) finder.findRequiredView(source, R.id.edt2, "field 'edt2'");
        target.edt2 = finder.castView(view, R.id.edt2, "field 'edt2'");
        view = (View) finder.findRequiredView(source, R.id.tv_yes, "field 'tvYes'");
        target.tvYes = finder.castView(view, R.id.tv_yes, "field 'tvYes'");
        view = (View) finder.findRequiredView(source, R.id.tv_shai, "field 'tvShai'");
        target.tvShai = finder.castView(view, R.id.tv_shai, "field 'tvShai'");
    }

    /**
     * Sets all seven fields to null so the holder no longer refers to the views.
     */
    @Override
    public void unbind(T target) {
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.edt1 = null;
        target.edt2 = null;
        target.tvYes = null;
        target.tvShai = null;
    }
}
