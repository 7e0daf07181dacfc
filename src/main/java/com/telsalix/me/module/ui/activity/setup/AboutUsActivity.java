package com.telsalix.me.module.ui.activity.setup;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsalix.me.module.R;
import com.telsalix.widget.module.base.BaseActivity;

/**
 * 关于我们: the app's icon, name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.set_up_about_us_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the toolbar title and back button by id, so the layout must contain toolbar_title
        // and go_back_main.
        setStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("关于我们");
        findViewById(R.id.go_back_main).setOnClickListener(v -> finish());
        try {
            // The flag 0 asks for no extra package data, since only versionName is used. If the
            // lookup fails, the version view keeps its layout text.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_us_version)).setText("V" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
