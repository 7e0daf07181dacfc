/* Plain stand-in for the Baichuan trade SDK 3's sign-in callback. */
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcLoginCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
