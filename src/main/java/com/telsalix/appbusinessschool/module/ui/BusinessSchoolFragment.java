/*
 * Shows three child pages in a ViewPager under a sliding tab strip and marks the current tab by
 * text size and weight. The entry method first fills the page list and loads the theme, then
 * configures the views, then attaches listeners; the adapter and tab strip read the page list and
 * titles, so that order must hold. The tab strip and the pager both update tabLastPosition, which
 * records the tab currently drawn at 18 bold so it can be reset to 16 normal on the next change.
 */
package com.telsalix.appbusinessschool.module.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telsalix.appbusinessschool.module.adapter.MyPageAdapter;
import com.telsalix.appbusinessschool.module.ui.fragment.ConsultationFragment;
import com.telsalix.appbusinessschool.module.ui.fragment.DailySharingFragment;
import com.telsalix.appbusinessschool.module.ui.fragment.RecommendShopFragment;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import tao.jd.hdcp.main.R;

/**
 * @description 商学院
 */
public class BusinessSchoolFragment extends BaseFragment {

    /**
     * Numeric ids are used as bind keys for the tabs; the generated binding class looks the views
     * up by the module's own ids instead.
     */
    @BindView(2131427854)
    SlidingTabLayout tabLayout;
    @BindView(2131427855)
    ViewPager tabViewpager;
    @BindView(R.id.gb_bg)
    ImageView gbBg;

    /**
     * Index i titles page i of fragments, so both must keep the same order and length.
     */
    private String[] mTabTitles = new String[]{"圈子资讯", "每日素材分享", "推荐商品"};
    private List<Fragment> fragments = new ArrayList<>();
    private RespThemeBean.ThemeBean themeBean;

    /**
     * Starts at 0 to match initView, which styles tab 0 as selected.
     */
    private int tabLastPosition = 0;//记住上一次Tab

    public static BusinessSchoolFragment newInstance() {
        BusinessSchoolFragment fragment = new BusinessSchoolFragment();
        return fragment;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.telsalix.appbusinessschool.module.R.layout.business_school_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Data must come first: initView reads themeBean and hands fragments to the adapter, and
        // the listeners style tab views that setViewPager has already built.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        // May be null; initView then keeps the default colours.
        themeBean = ThemeUtils.getThemeBean(mContext);

        RecommendShopFragment recommendShopFragment = new RecommendShopFragment();
        DailySharingFragment dailySharingFragment = new DailySharingFragment();
        ConsultationFragment consultationFragment = new ConsultationFragment();
        // Insertion order, not creation order, sets the page order: consultation at 0, daily
        // sharing at 1, recommend shop at 2.
        fragments.add(consultationFragment);
        fragments.add(dailySharingFragment);
        fragments.add(recommendShopFragment);
    }

    private void initListener() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Example: with tab 0 selected, tapping tab 2 resets tab 0 to 16 normal, sets tab
                // 2 to 18 bold and stores 2; tapping the selected tab again takes the else branch
                // and only reapplies the bold style.
                if (position != tabLastPosition) {
                    // The casts assume the strip's first child is a LinearLayout of RelativeLayout
                    // tabs whose first child is the label TextView; any other structure throws
                    // ClassCastException.
                    TextView tab = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tabLastPosition)).getChildAt(0);
                    tab.setTextSize(16);
                    tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    TextView tab2 = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(position)).getChildAt(0);
                    tab2.setTextSize(18);
                    tab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    tabLastPosition = position;
                } else {
                    TextView tab = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(position)).getChildAt(0);
                    tab.setTextSize(18);
                    tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the tabs through here; when a tap and the page change both report
                // one move, whichever runs second finds position equal to tabLastPosition, and
                // this listener then changes nothing.
                if (position != tabLastPosition) {
                    TextView tab = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tabLastPosition)).getChildAt(0);
                    tab.setTextSize(16);
                    tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    TextView tab2 = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(position)).getChildAt(0);
                    tab2.setTextSize(18);
                    tab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    tabLastPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initView() {
        if (themeBean != null) {
            gbBg.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            // Selected and unselected colours are the same theme colour, so only size and weight
            // mark the current tab.
            tabLayout.setTextSelectColor(Color.parseColor(themeBean.getTheme_textcolor()));
            tabLayout.setTextUnselectColor(Color.parseColor(themeBean.getTheme_textcolor()));
        }

        if (getFragmentManager() != null) {
            tabViewpager.setAdapter(new MyPageAdapter(getFragmentManager(), fragments, mTabTitles));
        }
        if (tabLayout != null) {
            tabLayout.setViewPager(tabViewpager, mTabTitles);

            // setViewPager has just built the tab views, so tab 0 can be read and styled to agree
            // with the start value of tabLastPosition.
            TextView tab = (TextView) ((RelativeLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
            tab.setTextSize(18);
            tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

    }
}
