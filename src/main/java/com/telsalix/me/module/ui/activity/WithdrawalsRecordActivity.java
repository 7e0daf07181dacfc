/*
 * Shows withdrawal records across four pages of a ViewPager, with four tab labels kept in step
 * with the current page. initData() applies the saved theme and builds one
 * WithdrawalsRecordFragment per page. It then registers a page listener and opens page 1 or page 0
 * depending on the launching intent's "type" extra. Tapping a tab only moves the pager; the page
 * listener restyles the tabs whenever the page changes, using theme colors read once in
 * initView(). Leaving the screen cancels OkGo requests tagged with it.
 */
package com.telsalix.me.module.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.me.module.adapter.WithdrawalsRecordPagerAdapter;
import com.telsalix.me.module.ui.fragment.WithdrawalsRecordFragment;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import tao.jd.hdcp.main.R;

public class WithdrawalsRecordActivity extends BaseActivity {
    @BindView(R.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R.id.go_back)
    TextView backTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.completed_tv)
    TextView completedTv;
    /**
     * Page index of each tab: allTv 0, settlementTv 1, completedTv 2, settlementFailureTv 3, which
     * differs from the order the fields are declared in.
     */
    @BindView(R.id.settlement_tv)
    TextView settlementTv;
    @BindView(R.id.settlement_failure_tv)
    TextView settlementFailureTv;

    /**
     * Holds the four page fragments in page order; the adapter receives this list, so a list index
     * is also a ViewPager index.
     */
    private List<WithdrawalsRecordFragment>  fragments = new ArrayList<>();

    /**
     * Each holds one tab's background as last fetched; onPageSelected reassigns it from
     * getBackground() just before use, so no value carries over between calls.
     */
    private GradientDrawable allTvDrawable;
    private GradientDrawable completedDrawable;
    private GradientDrawable settlementDrawable;
    private GradientDrawable settlementFailureDrawable;

    /**
     * Filled only by initView() from the theme bean and null without one. Both must be strings
     * Color.parseColor accepts, such as "#RRGGBB", or parsing throws IllegalArgumentException.
     */
    private String themeColor;
    private String themeTextColor;

    /**
     * Returns the layout id from com.telsalix.me.module.R rather than from tao.jd.hdcp.main.R.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.telsalix.me.module.R.layout.withdrawals_record_layout;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Order matters here. initView() must install the adapter before setCurrentItem, and
        // initListener() must run first so that moving to page 1 fires onPageSelected and restyles
        // the tabs.
        setStatusBar();
        initView();
        initListener();
        // A "type" of "1" opens page 1 (settlementTv), and any other value opens page 0. ViewPager
        // fires onPageSelected only when the item changes, so setCurrentItem(0) on a fresh pager
        // changes nothing and page 0's styling comes from initView().
        if (getIntent().getStringExtra("type").equals("1")){
            viewPager.setCurrentItem(1);
        }else {
            viewPager.setCurrentItem(0);
        }

    }
    /**
     * Only onPageSelected does work; the scroll and scroll-state callbacks are empty.
     */
    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Without a theme the tabs keep their layout styling, as initView() leaves them.
                if (themeColor == null || themeTextColor == null) {
                    return;
                }
                // Every branch applies the same scheme. The tab for page i gets bold text,
                // themeTextColor and a themeColor background, while the other three get normal
                // text, #666666 and white. Each background is cast to GradientDrawable, so the
                // tabs need shape backgrounds or a ClassCastException follows. Page indexes
                // outside 0–3 change nothing.
                if (i == 0) {
                    allTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    settlementTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    completedTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    settlementFailureTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    allTv.setTextColor(Color.parseColor(themeTextColor));
                    allTvDrawable = (GradientDrawable) allTv.getBackground();
                    allTvDrawable.setColor(Color.parseColor(themeColor));

                    settlementTv.setTextColor(Color.parseColor("#666666"));
                    settlementDrawable = (GradientDrawable) settlementTv.getBackground();
                    settlementDrawable.setColor(Color.parseColor("#FFFFFF"));

                    completedTv.setTextColor(Color.parseColor("#666666"));
                    completedDrawable = (GradientDrawable) completedTv.getBackground();
                    completedDrawable.setColor(Color.parseColor("#FFFFFF"));

                    settlementFailureTv.setTextColor(Color.parseColor("#666666"));
                    settlementFailureDrawable = (GradientDrawable) settlementFailureTv.getBackground();
                    settlementFailureDrawable.setColor(Color.parseColor("#FFFFFF"));

                } else if (i == 1) {
                    allTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    settlementTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    completedTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    settlementFailureTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    allTv.setTextColor(Color.parseColor("#666666"));
                    allTvDrawable = (GradientDrawable) allTv.getBackground();
                    allTvDrawable.setColor(Color.parseColor("#FFFFFF"));

                    settlementTv.setTextColor(Color.parseColor(themeTextColor));
                    settlementDrawable = (GradientDrawable) settlementTv.getBackground();
                    settlementDrawable.setColor(Color.parseColor(themeColor));

                    completedTv.setTextColor(Color.parseColor("#666666"));
                    completedDrawable = (GradientDrawable) completedTv.getBackground();
                    completedDrawable.setColor(Color.parseColor("#FFFFFF"));

                    settlementFailureTv.setTextColor(Color.parseColor("#666666"));
                    settlementFailureDrawable = (GradientDrawable) settlementFailureTv.getBackground();
                    settlementFailureDrawable.setColor(Color.parseColor("#FFFFFF"));
                } else if (i == 2) {
                    allTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    settlementTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    completedTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    settlementFailureTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    allTv.setTextColor(Color.parseColor("#666666"));
                    allTvDrawable = (GradientDrawable) allTv.getBackground();
                    allTvDrawable.setColor(Color.parseColor("#FFFFFF"));

                    settlementTv.setTextColor(Color.parseColor("#666666"));
                    settlementDrawable = (GradientDrawable) settlementTv.getBackground();
                    settlementDrawable.setColor(Color.parseColor("#FFFFFF"));

                    completedTv.setTextColor(Color.parseColor(themeTextColor));
                    completedDrawable = (GradientDrawable) completedTv.getBackground();
                    completedDrawable.setColor(Color.parseColor(themeColor));

                    settlementFailureTv.setTextColor(Color.parseColor("#666666"));
                    settlementFailureDrawable = (GradientDrawable) settlementFailureTv.getBackground();
                    settlementFailureDrawable.setColor(Color.parseColor("#FFFFFF"));
                } else if (i == 3) {
                    allTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    settlementTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    completedTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    settlementFailureTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    allTv.setTextColor(Color.parseColor("#666666"));
                    allTvDrawable = (GradientDrawable) allTv.getBackground();
                    allTvDrawable.setColor(Color.parseColor("#FFFFFF"));

                    settlementTv.setTextColor(Color.parseColor("#666666"));
                    settlementDrawable = (GradientDrawable) settlementTv.getBackground();
                    settlementDrawable.setColor(Color.parseColor("#FFFFFF"));

                    completedTv.setTextColor(Color.parseColor("#666666"));
                    completedDrawable = (GradientDrawable) completedTv.getBackground();
                    completedDrawable.setColor(Color.parseColor("#FFFFFF"));

                    settlementFailureTv.setTextColor(Color.parseColor(themeTextColor));
                    settlementFailureDrawable = (GradientDrawable) settlementFailureTv.getBackground();
                    settlementFailureDrawable.setColor(Color.parseColor(themeColor));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }


        });
    }

    private void initView() {
        // Reads the saved theme once; with no theme the colors stay null and the tabs, toolbar and
        // status bar keep their layout defaults.
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean!= null){
            themeColor = themeBean.getTheme_color();
            themeTextColor = themeBean.getTheme_textcolor();
            // Selected-tab styling for page 0, matching the i == 0 branch of onPageSelected.
            allTv.setTextColor(Color.parseColor(themeTextColor));
            ((GradientDrawable) allTv.getBackground()).setColor(Color.parseColor(themeColor));
            allTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // A status bar style of "0" selects light mode; any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")){
                StatusBarUtil.setLightMode(this);
            }else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        // The title is set whether or not a theme exists.
        toolbarTitle.setText("提现记录");

        // Builds exactly four pages, matching the four tabs and the cases 0–3 handled by
        // onPageSelected and onViewClicked; page 0 gets item number 0 and page 3 gets 3.
        for (int i = 0; i < 4; i++) {
            WithdrawalsRecordFragment fragment = new WithdrawalsRecordFragment();
            // pages 1 and 2 show item types 2 and 1
            int itemNum =i;
            if (i == 1) {
                itemNum = 2;
            } else if (i == 2) {
                itemNum = 1;
            }
            fragment.setItemNum(itemNum);
            fragments.add(fragment);
        }

        // The adapter takes the filled list, so each fragment's item number must be set before
        // this line.
        viewPager.setAdapter(new WithdrawalsRecordPagerAdapter(getSupportFragmentManager(), fragments));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy() and cancels the OkGo requests tagged with this activity, so
        // none keep running for a screen that is gone.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * The view ids are compared against com.telsalix.me.module.R, while the bindings use
     * tao.jd.hdcp.main.R. Each tab id leads to the same page index that onPageSelected styles.
     */
    @OnClick({R.id.go_back_main, R.id.all_tv, R.id.settlement_tv, R.id.completed_tv, R.id.settlement_failure_tv})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Tapping the tab of the page already shown calls setCurrentItem with the same index,
        // which fires no onPageSelected, so the tab styling stays as it is.
        if (viewId == com.telsalix.me.module.R.id.go_back_main) {
            finish();
        } else if (viewId == com.telsalix.me.module.R.id.all_tv) {
            viewPager.setCurrentItem(0);
        } else if (viewId == com.telsalix.me.module.R.id.settlement_tv) {
            viewPager.setCurrentItem(1);
        } else if (viewId == com.telsalix.me.module.R.id.completed_tv) {
            viewPager.setCurrentItem(2);
        } else if (viewId == com.telsalix.me.module.R.id.settlement_failure_tv) {
            viewPager.setCurrentItem(3);
        }
    }


}
