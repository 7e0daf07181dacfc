package com.telsalix.me.module.adapter.myservice;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telsalix.me.module.ui.fragment.GroupBuyingOrderFragment;

import java.util.List;

/**
 * The group-buying order tabs; each page's title is its fragment's title.
 */
public class GroupBuyingOrderPagerAdapter extends FragmentPagerAdapter {
    private List<GroupBuyingOrderFragment> fragments;

    public GroupBuyingOrderPagerAdapter(FragmentManager fm, List<GroupBuyingOrderFragment> fragments) {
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
