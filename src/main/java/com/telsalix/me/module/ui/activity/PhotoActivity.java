package com.telsalix.me.module.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsalix.me.module.R;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.widget.module.base.BaseActivity;

/**
 * Shows what the QR scanner read (extra "url"): the picture at that address, and the text itself.
 */
public class PhotoActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.photo_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        // The same extra is shown as text and handed to GlideUtils as the image address; nothing
        // checks it before use, and a missing extra gives null.
        String url = getIntent().getStringExtra("url");
        findViewById(R.id.go_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.photo_url)).setText(url);
        GlideUtils.load(this, url, (ImageView) findViewById(R.id.photo_img));
    }
}
