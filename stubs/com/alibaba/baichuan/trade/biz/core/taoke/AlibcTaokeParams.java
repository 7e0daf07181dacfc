/* Plain stand-in for the Baichuan trade SDK 4's affiliate parameters: those of SDK 3, with setPid. */
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams extends com.alibaba.baichuan.android.trade.model.AlibcTaokeParams {
    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        super(pid, unionId, subPid);
    }

    /**
     * The pid is ignored in this stub, while the SDK's setter keeps it.
     */
    public void setPid(String pid) {
    }
}
