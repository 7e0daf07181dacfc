package com.telsalix.me.module.adapter.myservice;

import androidx.fragment.app.FragmentManager;

import com.telsalix.me.module.ui.fragment.GroupBuyingOrderFragment;
import com.telsalix.widget.module.base.BaseFragmentPagerAdapter;

import java.util.List;

/**
 * The group-buying order tabs; each page's title is its fragment's title.
 */
public class GroupBuyingOrderPagerAdapter extends BaseFragmentPagerAdapter<GroupBuyingOrderFragment> {

    public GroupBuyingOrderPagerAdapter(FragmentManager fm, List<GroupBuyingOrderFragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is read from the fragment on every call, so a tab shows what it holds then;
        // position must index fragments.
        return fragments.get(position).getTitleName();
    }
}
