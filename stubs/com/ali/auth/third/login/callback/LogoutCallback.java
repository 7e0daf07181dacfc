/* Plain stand-in for the Ali auth SDK's sign-out callback. */
package com.ali.auth.third.login.callback;

public interface LogoutCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
