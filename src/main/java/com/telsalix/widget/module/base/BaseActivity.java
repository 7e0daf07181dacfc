package com.telsalix.widget.module.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.utils.module.ThemeUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout that initView names (none for 0), binds its views,
 * then hands over to initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView runs before setContentView, so it must not touch any view.
        int layoutId = initView(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            // Binding needs the content view set. With layout 0 nothing is bound and mUnbinder
            // stays null.
            mUnbinder = ButterKnife.bind(this);
        }
        // initData runs in both cases, after binding.
        initData(savedInstanceState);
    }

    /** @return the layout of this screen, 0 for none */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /** Colours the status bar with the theme, light or dark as the theme asks. */
    protected void setStatusBar() {
        RespThemeBean.ThemeBean theme = ThemeUtils.getThemeBean(this);
        if (theme != null) {
            // theme_color must be text Color.parseColor accepts, otherwise it throws.
            getWindow().setStatusBarColor(Color.parseColor(theme.getTheme_color()));
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // "0" sets the light status bar flag (dark icons), and any other value clears it.
            // Other flags are kept.
            decor.setSystemUiVisibility("0".equals(theme.getTheme_statusbarstyle())
                    ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            // Setting null afterwards makes a second call do nothing.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
