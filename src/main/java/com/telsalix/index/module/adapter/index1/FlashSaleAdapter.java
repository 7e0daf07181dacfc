/*
 * Feeds a fixed list of fragments and matching titles to a ViewPager, with page i showing
 * fragments.get(i) under mTitles[i]. destroyItem has an empty body, so a page, once created, is
 * not removed when the pager moves away from it.
 */
package com.telsalix.index.module.adapter.index1;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FlashSaleAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private final List<Fragment> fragments;


    public FlashSaleAdapter(FragmentManager fm, List<Fragment> fragments, String[] mTitles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = mTitles;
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
        // mTitles must be at least as long as the fragment list; otherwise this index throws for
        // the later pages.
        return mTitles[position];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // pages are kept alive and never destroyed
    }
}
