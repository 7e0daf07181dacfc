/*
 * Feeds a fixed list of Fragments to a ViewPager and gives each page the tab title at the same
 * index. Because destroyItem is left empty, a page's fragment stays alive once it has been
 * created.
 */
package com.telsalix.appbusinessschool.module.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    /**
     * Must have at least as many entries as fragments, because getPageTitle indexes it with the
     * same positions.
     */
    private String[] mTabTitles;

    public MyPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, String[] mTabTitles) {
        super(fm);
        this.fragments = fragments;
        this.mTabTitles = mTabTitles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Without the call to super, fragments for pages scrolled away are never detached from the
     * FragmentManager, so they keep their views and state.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //空实现，不销毁已创建的Fragment
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }
}
