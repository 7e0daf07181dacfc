/* Plain stand-in for the Baichuan trade SDK 3's page display settings: takes them (no Taobao page is shown here). */
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {
    public AlibcShowParams() {
    }

    public AlibcShowParams(OpenType openType, boolean flag) {
    }

    public void setOpenType(OpenType openType) {
    }

    public void setClientType(String clientType) {
    }

    public void setBackUrl(String backUrl) {
    }

    public void setNativeOpenFailedMode(AlibcFailModeType mode) {
    }
}
