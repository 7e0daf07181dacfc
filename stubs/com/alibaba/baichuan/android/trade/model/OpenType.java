/* Plain stand-in for the Baichuan trade SDK 3's way to open a page (the Taobao app or the SDK's own). */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
