/* Plain stand-in for the Baichuan trade SDK 3's affiliate parameters (pid, media id, album id): takes them. */
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {
    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }
}
