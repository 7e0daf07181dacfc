package com.telsalix.me.module.adapter.myservice;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telsalix.me.module.ui.fragment.NotificationMessageFragment;

import java.util.List;

/**
 * The message centre tabs; each page's title is its fragment's title.
 */
public class MyServicePagerAdapter extends FragmentPagerAdapter {
    private List<NotificationMessageFragment> fragments;

    public MyServicePagerAdapter(FragmentManager fm, List<NotificationMessageFragment> fragments) {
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
