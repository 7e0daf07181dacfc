/*
 * Serves a fixed list of fragments as pager pages, with tab titles taken from a parallel array by
 * the same index. The array therefore needs at least as many entries as the list.
 */
package com.telsalix.index.module.adapter.index1;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class RealTimeListAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private String[] mTitles;

    public RealTimeListAdapter(FragmentManager fm, List<Fragment> fragments, String[] mTitles) {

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

    /**
     * Left empty so the superclass does not detach a page's fragment when it leaves the kept
     * range; each page stays attached once created.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mTitles[position];
    }
}
