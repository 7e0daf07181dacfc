/*
 * Binds the four clickable views of SearchLoginTypeActivity. The constructor finds each view by id
 * in the given root and casts it into the matching activity field. It keeps a reference to each
 * view and gives it a debouncing listener that forwards the click to the activity's onClick.
 * unbind reverses this, clearing the activity fields and every listener, and can succeed only once
 * per binding.
 */
package com.telsalix.me.module.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsalix.me.module.R;

public class SearchLoginTypeActivity_ViewBinding implements Unbinder {
    /**
     * target becomes null in unbind, so a second unbind call fails the null check and throws
     * IllegalStateException.
     */
    private SearchLoginTypeActivity target;

    /**
     * Each view is kept here so unbind can remove its click listener after the activity fields are
     * cleared.
     */
    private View view7f0b0305;
    private View view7f0b03ef;
    private View view7f0b02b1;
    private View view7f0b02a7;

    @UiThread
    public SearchLoginTypeActivity_ViewBinding(SearchLoginTypeActivity target) {
        // Uses the window's decor view as root, so views anywhere in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchLoginTypeActivity_ViewBinding(final SearchLoginTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with a message naming the field and
        // method; castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.search_login_close_tv, "field 'tvSearchLoginClose' and method 'onClick'");
        target.tvSearchLoginClose = Utils.castView(view, R.id.search_login_close_tv, "field 'tvSearchLoginClose'", ImageView.class);
        view7f0b0305 = view;
        // DebouncingOnClickListener drops a click that arrives right after another; for the WEIXIN
        // button this adds to the ClickUtil check inside onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_login, "field 'wechatLogin' and method 'onClick'");
        target.wechatLogin = Utils.castView(view, R.id.wechat_login, "field 'wechatLogin'", LinearLayout.class);
        view7f0b03ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.policy, "field 'policy' and method 'onClick'");
        target.policy = Utils.castView(view, R.id.policy, "field 'policy'", LinearLayout.class);
        view7f0b02b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_login, "field 'phoneLogin' and method 'onClick'");
        target.phoneLogin = Utils.castView(view, R.id.phone_login, "field 'phoneLogin'", TextView.class);
        view7f0b02a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchLoginTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchLoginClose = null;
        target.wechatLogin = null;
        target.policy = null;
        target.phoneLogin = null;

        // Listeners are set to null so the views stop holding the callbacks that refer to the
        // activity.
        view7f0b0305.setOnClickListener(null);
        view7f0b0305 = null;
        view7f0b03ef.setOnClickListener(null);
        view7f0b03ef = null;
        view7f0b02b1.setOnClickListener(null);
        view7f0b02b1 = null;
        view7f0b02a7.setOnClickListener(null);
        view7f0b02a7 = null;
    }
}
