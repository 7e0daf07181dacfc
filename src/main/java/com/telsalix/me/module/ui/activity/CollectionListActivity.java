package com.telsalix.me.module.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsalix.me.module.R;
import com.telsalix.widget.module.base.BaseActivity;

/**
 * 我的收藏 (me J44): the screen the me tab's grid opens, with its title and back button; what it shows
 * is the work of its own issue.
 */
public class CollectionListActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.me_toolbar;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的收藏");
        findViewById(R.id.go_back_main).setOnClickListener(v -> finish());
    }
}
