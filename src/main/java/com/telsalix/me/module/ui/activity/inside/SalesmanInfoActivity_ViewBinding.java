/*
 * Binds the views of SalesmanInfoActivity's layout to the activity's fields and later releases
 * them. Every lookup is required, so a missing id or a view of the wrong type fails while the
 * binding is being built. unbind clears all eight fields and may run only once per binding.
 */
package com.telsalix.me.module.ui.activity.inside;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;
import com.telsalix.widget.module.IconFontTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesmanInfoActivity_ViewBinding implements Unbinder {
    private SalesmanInfoActivity target;

    @UiThread
    public SalesmanInfoActivity_ViewBinding(SalesmanInfoActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window content, the toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesmanInfoActivity_ViewBinding(SalesmanInfoActivity target, View source) {
        // The activity is kept so that unbind knows which fields to clear, and unbind sets it back
        // to null.
        this.target = target;
        //返回
        target.goBackMainImg = Utils.findRequiredViewAsType(source, R.id.go_back_main, "field 'goBackMainImg'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.questionMark = Utils.findRequiredViewAsType(source, R.id.question_mark, "field 'questionMark'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", IconFontTextview.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.questionMarkTv = Utils.findRequiredViewAsType(source, R.id.question_mark_tv, "field 'questionMarkTv'", IconFontTextview.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SalesmanInfoActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goBackMainImg = null;
        target.toolbarTitle = null;
        target.questionMark =null;
        target.toolbar = null;
        target.backTv = null;
        target.rv = null;
        target.questionMarkTv = null;
        target.smartRefreshLayout = null;

    }
}
