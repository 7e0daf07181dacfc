/*
 * Plain stand-in for the Baichuan trade SDK 4's Taobao sign-in (not rebuilt here): reports the account the run
 * names (see Session.current()) with the result the callers take as signed in, else a failure.
 */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    public static final int SIGNED_IN = 2;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        final Session session = Session.current();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (session != null) {
                callback.onSuccess(SIGNED_IN, session.openId, session.nick);
            } else {
                callback.onFailure(-1, com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin.NOT_AVAILABLE);
            }
        });
    }
}
