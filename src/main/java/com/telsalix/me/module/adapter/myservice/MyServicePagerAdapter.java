package com.telsalix.me.module.adapter.myservice;

import androidx.fragment.app.FragmentManager;

import com.telsalix.me.module.ui.fragment.NotificationMessageFragment;
import com.telsalix.widget.module.base.BaseFragmentPagerAdapter;

import java.util.List;

/**
 * The message centre tabs; each page's title is its fragment's title.
 */
public class MyServicePagerAdapter extends BaseFragmentPagerAdapter<NotificationMessageFragment> {

    public MyServicePagerAdapter(FragmentManager fm, List<NotificationMessageFragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is read from the fragment on every call, so a tab shows what it holds then;
        // position must index fragments.
        return fragments.get(position).getTitleName();
    }
}
