package com.telsalix.index.module.adapter.search;

import androidx.fragment.app.FragmentManager;

import com.telsalix.index.module.ui.SearchFragment;
import com.telsalix.widget.module.base.BaseFragmentPagerAdapter;

import java.util.List;

/**
 * Pager of the search result tabs; each page's title is its fragment's title name.
 */
public class SearchPagerAdapter extends BaseFragmentPagerAdapter<SearchFragment> {

    public SearchPagerAdapter(FragmentManager fm, List<SearchFragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Asks the fragment each time, so the title follows its current name. position must lie
        // within fragments.
        return fragments.get(position).getTitleName();
    }
}
