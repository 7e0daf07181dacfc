/*
 * Binds linerAll and linerInner of SousuoPop to liner_all and liner_inner, and clears both on
 * unbind.
 */
package tao.jd.hdcp.main.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;

public class SousuoPop$$ViewBinder<T extends SousuoPop> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name if the id is missing from the layout.
        View view = (View) finder.findRequiredView(source, R.id.liner_all, "field 'linerAll'");
        target.linerAll = finder.castView(view, R.id.liner_all, "field 'linerAll'");
        view = (View) finder.findRequiredView(source, R.id.liner_inner, "field 'linerInner'");
        target.linerInner = finder.castView(view, R.id.liner_inner, "field 'linerInner'");
    }

    @Override
    public void unbind(T target) {
        target.linerAll = null;
        target.linerInner = null;
    }
}
