/*
 * Shows a themed notification-message screen with six scrollable tabs, each page a
 * NotificationMessageFragment in a ViewPager. A question-mark row opens H5Activity with a
 * configured help page. initData(Bundle) first loads the stored theme into the themeBean field,
 * then builds the views, which read that field. A tab listener bolds the selected tab's title and
 * sets the others back to normal weight, keeping one fixed size.
 */
package com.telsalix.me.module.ui.activity.myservice;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.adapter.myservice.MyServicePagerAdapter;
import com.telsalix.me.module.ui.activity.H5Activity;
import com.telsalix.me.module.ui.fragment.NotificationMessageFragment;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationMessageActivity extends BaseActivity {
    @BindView(R2.id.back_tv)
    TextView backTv;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.my_service_tab)
    TabLayout tabLayout;
    @BindView(R2.id.my_service_vp)
    ViewPager viewPager;
    @BindView(R2.id.question_mark)
    LinearLayout questionMark;
    @BindView(R2.id.question_mark_tv)
    IconFontTextview questionMarkTv;
    /**
     * Help page address read from the stored array bean; it is also sent as the "url" extra when
     * the question mark is tapped.
     */
    private String url4;

    private List<NotificationMessageFragment> fragments = new ArrayList<>();
    /**
     * Array index is both the tab position and the index passed to each fragment.
     */
    private String[] mTabTitles = new String[]{"全部", "收支","粉丝", "订单", "提现", "积分"};
    private String themeTextColor;
    private RespThemeBean.ThemeBean themeBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.my_service_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        initData();
        initView();
    }

    /**
     * Must run before initView, which reads themeBean; a null themeBean leaves the layout's own
     * colors in place.
     */
    private void initData() {
        themeBean = ThemeUtils.getThemeBean(this);

    }

    private void initView() {
        // Objects.requireNonNull throws NullPointerException if no array bean is stored, so this
        // screen needs that data saved before it opens.
        url4 = Objects.requireNonNull(ThemeUtils.getArrayBean(this)).getUrl4();
        // The question mark is made visible only for a non-empty address; for an empty one its
        // visibility stays as the layout defines it.
        if (!url4.equals("")) {
            questionMark.setVisibility(View.VISIBLE);
        }
        if (themeBean != null) {
            themeTextColor = themeBean.getTheme_textcolor();
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            questionMarkTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // "0" selects a light status bar; any other value selects a dark one.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        // 标题
        toolbarTitle.setText(getString(R.string.me_notification_message_title));

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < mTabTitles.length; i++) {
            NotificationMessageFragment fragment = new NotificationMessageFragment();
            fragment.setItemNum(i, mTabTitles[i]);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new MyServicePagerAdapter(getSupportFragmentManager(), fragments));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs start without a custom view, so the first time a tab changes state it gets
                // custom_tab_layout_text. That layout must contain a TextView with id
                // android.R.id.text1, or the lookup below returns null.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                // Size is in sp, and both states use 14, so only the weight differs between
                // selected and unselected tabs.
                textView.setTextSize(14);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(14);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Creates the tabs from the adapter's pages and keeps tab and page selection in step, so
        // it must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R2.id.go_back_main, R2.id.question_mark})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.go_back_main) {
            finish();
        } else if (viewId == R.id.question_mark) {
            Intent intent = new Intent(mContext, H5Activity.class);
            intent.putExtra("url", url4);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
