/*
 * Plain stand-in for the Aliyun push SDK's AndroidPopupActivity (a push service, not rebuilt here): the
 * activity a vendor notification opens. The push system's part is the intent: extras "title", "summary" and
 * "extraMap" (the notification's extra map as JSON); once started, onSysNoticeOpened gets them.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    private boolean delivered;

    @Override
    protected void onStart() {
        super.onStart();
        if (!delivered) {
            delivered = true;
            Map<String, String> extraMap = new Gson().fromJson(getIntent().getStringExtra("extraMap"),
                    new TypeToken<Map<String, String>>() { }.getType());
            onSysNoticeOpened(getIntent().getStringExtra("title"), getIntent().getStringExtra("summary"), extraMap);
        }
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
