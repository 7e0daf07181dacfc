package com.telsalix.me.module.adapter.members;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telsalix.appbusinessschool.module.adapter.MyPageAdapter;

import java.util.List;

/**
 * The membership centre's category pages: the business school's pager of fragments with titles.
 */
public class MyMembersPagerAdapter extends MyPageAdapter {

    /**
     * fragments and titles are handed on unchanged; pairing them is left to MyPageAdapter.
     */
    public MyMembersPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
