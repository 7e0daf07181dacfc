package com.telsalix.index.module.adapter.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telsalix.index.module.adapter.index1.FlashSaleAdapter;

import java.util.List;

/**
 * The share screen's pager: the same titled, never-destroyed pages as FlashSaleAdapter.
 */
public class ShareDetailAdapter extends FlashSaleAdapter {
    /**
     * Passes everything to FlashSaleAdapter; only the type differs.
     */
    public ShareDetailAdapter(FragmentManager fm, List<Fragment> fragments, String[] mTitles) {
        super(fm, fragments, mTitles);
    }
}
