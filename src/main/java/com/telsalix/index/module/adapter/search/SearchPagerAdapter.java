package com.telsalix.index.module.adapter.search;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telsalix.index.module.ui.SearchFragment;

import java.util.List;

/**
 * Pager of the search result tabs; each page's title is its fragment's title name.
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {
    private final List<SearchFragment> fragments;

    public SearchPagerAdapter(FragmentManager fm, List<SearchFragment> fragments) {
        super(fm);
        this.fragments = fragments;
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

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitleName();
    }
}
