package com.telsalix.me.module.ui.activity.promotioncenter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telsalix.me.module.R;
import com.telsalix.widget.module.base.BaseActivity;

/**
 * 我的粉丝 (me J30): the screen the me tab's grid opens, with its title and back button; what it shows
 * is the work of its own issue.
 */
@Route(path = "/team/activity")
public class MyTeamActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.me_toolbar;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的粉丝");
        findViewById(R.id.go_back_main).setOnClickListener(v -> finish());
    }
}
