/*
 * Plain stand-in for the Umeng share SDK's UMShareAPI (platform sign-in is not rebuilt here): getPlatformInfo
 * reports the account the run names (System properties umeng.openid, umeng.access_token), else an error.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String openid = System.getProperty("umeng.openid");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (openid == null) {
                listener.onError(platform, 0, new Throwable(platform + " sign-in is not available here"));
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("openid", openid);
            data.put("access_token", System.getProperty("umeng.access_token", ""));
            listener.onComplete(platform, 0, data);
        });
    }

    /**
     * Empty here; the real one hands a platform app's result back to the waiting listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
