/*
 * Plain stand-in for the Alibaba Baichuan trade SDK 3 (a trade service, not rebuilt here): its set-up always
 * reports that the SDK is not available.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onFailure(-1, "Baichuan trade SDK stand-in: not available here");
    }

    public static void setForceH5(boolean force) {
    }
}
