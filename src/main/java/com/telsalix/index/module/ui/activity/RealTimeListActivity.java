package com.telsalix.index.module.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telsalix.http.module.bean.TopListBean;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.adapter.index1.RealTimeListAdapter;
import com.telsalix.index.module.ui.RealTimeListFragment;
import com.telsalix.widget.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Real-time ranking: one RealTimeListFragment tab per category of the "realTime" extra.
 */
public class RealTimeListActivity extends BaseActivity {
    @BindView(R2.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.back_tv)
    TextView backTv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.real_time_list_layout;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        // The starter must put this extra as a serialized List<TopListBean>. Without it, tabs is
        // null and tabs.size() throws.
        List<TopListBean> tabs = (List<TopListBean>) getIntent().getSerializableExtra(tabsExtra());
        List<Fragment> fragments = new ArrayList<>();
        // titles and fragments are filled in the same order, so tab i names page i.
        String[] titles = new String[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            fragments.add(page(tabs.get(i)));
            titles[i] = tabs.get(i).getName();
        }
        viewPager.setAdapter(new RealTimeListAdapter(getSupportFragmentManager(), fragments, titles));
        // Must come after setAdapter, because the tabs are built from the pager's adapter.
        tabLayout.setViewPager(viewPager);
        goBackMainImg.setOnClickListener(view -> finish());
    }

    /** The extra that lists the tabs. */
    protected String tabsExtra() {
        return "realTime";
    }

    /** The page of one tab. */
    protected Fragment page(TopListBean tab) {
        RealTimeListFragment fragment = new RealTimeListFragment();
        fragment.setItemNum(tab.getId(), tab.getName());
        return fragment;
    }
}
