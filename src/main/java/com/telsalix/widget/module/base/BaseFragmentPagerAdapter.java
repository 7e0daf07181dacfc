package com.telsalix.widget.module.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A pager of a fixed list of fragments, one page each; subclasses name the pages' titles.
 */
public class BaseFragmentPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {
    protected final List<F> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<F> fragments) {
        super(fm);
        // The caller's list is used as given. Changing it needs notifyDataSetChanged.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called only when no fragment is added yet for this position. Otherwise the pager reuses
        // the one already added.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
