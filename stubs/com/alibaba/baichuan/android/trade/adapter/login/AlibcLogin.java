/*
 * Plain stand-in for the Baichuan trade SDK 3's Taobao sign-in (not rebuilt here): reports the account the run
 * names (see Session.current()), else a failure; signing out forgets that account.
 */
package com.alibaba.baichuan.android.trade.adapter.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;

public class AlibcLogin {
    public static final String NOT_AVAILABLE = "Taobao sign-in is not available here";
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(Activity activity, final AlibcLoginCallback callback) {
        final boolean signedIn = Session.current() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (signedIn) {
                callback.onSuccess();
            } else {
                callback.onFailure(-1, NOT_AVAILABLE);
            }
        });
    }

    public void logout(Activity activity, final LogoutCallback callback) {
        System.clearProperty("baichuan.user");
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public Session getSession() {
        return Session.current();
    }
}
