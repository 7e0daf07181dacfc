/* Plain stand-in for the Baichuan trade SDK's choice of what to do when the Taobao app can't be opened. */
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}
