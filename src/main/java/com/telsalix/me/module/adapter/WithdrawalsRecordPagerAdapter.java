package com.telsalix.me.module.adapter;

import androidx.fragment.app.FragmentManager;

import com.telsalix.me.module.ui.fragment.WithdrawalsRecordFragment;
import com.telsalix.widget.module.base.BaseFragmentPagerAdapter;

import java.util.List;

/**
 * The withdrawal record pages, one fragment per state tab.
 */
public class WithdrawalsRecordPagerAdapter extends BaseFragmentPagerAdapter<WithdrawalsRecordFragment> {

    /**
     * Nothing is overridden; count and titles are left to BaseFragmentPagerAdapter.
     */
    public WithdrawalsRecordPagerAdapter(FragmentManager fm, List<WithdrawalsRecordFragment> fragments) {
        super(fm, fragments);
    }
}
