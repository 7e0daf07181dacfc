/*
 * Screen titled for the privacy policy and user agreement, reachable through the router path on
 * the class. Its only handled action is going back. initData loads the icon font onto the back
 * label, applies theme colours and status bar mode when a theme is stored, and sets the title.
 * Tapping the back control finishes the activity.
 */
package com.telsalix.me.module.ui.activity.setup;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

/**
 * 隐私政策与用户协议
 */
@Route(path = "/policy/activity")
public class PolicyActivity extends BaseActivity {
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.back_tv)
    TextView backTv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.set_up_policy_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        initView();
    }

    private void initView() {
        // The font is loaded before theming, so the back label uses it even when no theme is
        // stored.
        backTv.setTypeface(Typeface.createFromAsset(getAssets(), "iconfont.ttf"));
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        // With no stored theme, the layout's own colours stay in place.
        if (themeBean != null) {
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // "0" selects light status bar mode, and any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        toolbarTitle.setText("隐私政策与用户协议");
    }

    /**
     * Only the back control is wired, so onViewClicked has a single case.
     */
    @OnClick({R2.id.go_back_main})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.go_back_main) {
            finish();
        }
    }
}
