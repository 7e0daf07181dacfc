package com.telsalix.me.module.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telsalix.me.module.ui.fragment.WithdrawalsRecordFragment;

import java.util.List;

/**
 * The withdrawal record pages, one fragment per state tab.
 */
public class WithdrawalsRecordPagerAdapter extends FragmentPagerAdapter {
    private List<WithdrawalsRecordFragment> fragments;

    public WithdrawalsRecordPagerAdapter(FragmentManager fm, List<WithdrawalsRecordFragment> fragments) {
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
}
