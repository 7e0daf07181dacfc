package com.telsalix.index.module.ui.activity;

import androidx.fragment.app.Fragment;

import com.telsalix.http.module.bean.TopListBean;
import com.telsalix.index.module.ui.LargeCouponsFragment;

/**
 * Large coupons: the ranking screen with one LargeCouponsFragment tab per category of the
 * "largeCoupons" extra.
 */
public class LargeCouponsActivity extends RealTimeListActivity {

    @Override
    protected String tabsExtra() {
        // Must match the key under which the starter put the category list. Without that extra,
        // the inherited initData fails at tabs.size().
        return "largeCoupons";
    }

    @Override
    protected Fragment page(TopListBean tab) {
        LargeCouponsFragment fragment = new LargeCouponsFragment();
        // Each page receives the id and name of its tab before it is shown.
        fragment.setItemNum(tab.getId(), tab.getName());
        return fragment;
    }
}
