/*
 * Shows search results for a query passed in the intent as two tabs, each holding a SearchFragment
 * built with that same query, and preselects a tab from the "business" extra. initData reads and
 * normalizes the extras, may save the query to history, then calls initView and initOnclick.
 * initView applies colours from the cached index JSON and the theme, then fills the pager. The
 * search box and the back button both close the screen, and first reopen SearchQueryActivity with
 * the current query when type is "0". onDestroy cancels OkGo requests tagged with this activity.
 */
package com.telsalix.index.module.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.telsalix.http.module.bean.DdIndexBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.adapter.search.SearchPagerAdapter;
import com.telsalix.index.module.ui.SearchFragment;
import com.telsalix.utils.module.APPUtil;
import com.telsalix.utils.module.ActivityManager;
import com.telsalix.utils.module.ImageUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tao.jd.hdcp.main.R;

/**
 * 搜索结果
 */

@Route(path = "/searchresult/activity")
public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_input_keys)
    TextView tvInputKeys;
    @BindView(R.id.back_tv)
    IconFontTextview backTv;
    @BindView(R.id.iv_query)
    ImageView ivQuery;
    @BindView(R.id.rl_input_query)
    RelativeLayout rlInputQuery;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * type starts as an empty string, but initData overwrites it with the intent extra, which may
     * be null, so both click listeners check for null before comparing.
     */
    private String business, searchInfo, type = "";
    /**
     * One fragment is built per title, and a title's index is the tab index that the normalized
     * business value selects.
     */
    private String[] mTabTitles = {"淘宝", "拼多多"};
    private List<SearchFragment> fragments = new ArrayList<>();

    /**
     * Supplies the layout resource id for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.telsalix.index.module.R.layout.activity_search_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ActivityManager.getInstance().addActivity(this);
        setStatusBar();
        searchInfo = getIntent().getStringExtra("searchInfo");
        business = getIntent().getStringExtra("business");
        type = getIntent().getStringExtra("type");
        // Normalizes business into a tab index: null or "" becomes "0" and "2" becomes "1"; any
        // other value is kept as is. It must end up "0" or "1", because initView parses it and
        // requireNonNull throws when getTabAt has no tab at that index.
        if (business == null || business.equals("")) {
            business = "0";
        } else if (business.equals("2")) {
            business = "1";
        }
        // The query is saved to history only when type is present and not "0" and the query is
        // non-empty; searchInfo must be non-null here, since equals is called on it.
        if (type != null) {
            if (!type.equals("0")) {
                if (!searchInfo.equals("")) {
                    APPUtil.savehistory(searchInfo, this);
                }
            }
        }
        // Runs after the extras are read, because initView uses searchInfo and business.
        initView();
        initOnclick();
    }

    private void initView() {
        // Reads the cached index JSON from shared preferences, with "" as the default, so the
        // search-box colours are applied only when a cached value exists.
        String applicationJson = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.APP_INDEX_JSON.name(), "");
        if (applicationJson!=null&&!applicationJson.equals("")){
            //主题
            Gson gson = new Gson();
            DdIndexBean ddIndexBean = gson.fromJson(applicationJson, DdIndexBean.class);
            // The search box background must be a GradientDrawable for this cast; its fill and the
            // tint of the search icon both come from the home_search section of the cached JSON.
            GradientDrawable rlInputQueryBackground = (GradientDrawable) rlInputQuery.getBackground();
            rlInputQueryBackground.setColor(Color.parseColor(ddIndexBean.getList().getHome_search().getHome_search_bgcolor()));
            Drawable drawable = getResources().getDrawable(com.telsalix.index.module.R.mipmap.home_search_icon);
            ivQuery.setImageDrawable(ImageUtil.tintListDrawable(drawable, Color.parseColor(ddIndexBean.getList().getHome_search().getHome_search_textcolor())));
        }

        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean != null) {

            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // Theme style "0" selects light status-bar mode, and any other value selects dark
            // mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        //搜索内容
        tvInputKeys.setText(searchInfo);


        // Each fragment gets the same query plus its position and title, for example i = 1 pairs
        // with mTabTitles[1].
        for (int i = 0; i < mTabTitles.length; i++) {
            SearchFragment fragment = SearchFragment.newInstance(searchInfo);//bundle数据
            fragment.setItemNum(i, mTabTitles[i]);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), fragments));
        // Linking the TabLayout to the pager makes the tabs follow the adapter's pages, so
        // getTabAt below can find them.
        tab.setupWithViewPager(viewPager);
        // Selects the starting tab, for example business "1" (or an original "2") opens the second
        // tab.
        Objects.requireNonNull(tab.getTabAt(Integer.parseInt(business))).select();
    }

    private void initOnclick() {
        // When type is "0", returns to SearchQueryActivity carrying the current query before
        // closing; otherwise it only closes this screen.
        rlInputQuery.setOnClickListener(view -> {
            if (type != null && type.equals("0")) {
                Intent intent = new Intent(this, SearchQueryActivity.class);
                intent.putExtra("searchInfo", searchInfo);
                startActivity(intent);
                finish();
            } else {
                finish();
            }

        });
        // Same behaviour as tapping the search box, so back and search-box taps are handled
        // identically.
        backTv.setOnClickListener(view -> {
            if (type != null && type.equals("0")) {
                Intent intent = new Intent(this, SearchQueryActivity.class);
                intent.putExtra("searchInfo", searchInfo);
                startActivity(intent);
                finish();
            } else {
                finish();
            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity so that no callbacks arrive after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
