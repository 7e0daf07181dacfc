/* Plain stand-in for the Baichuan trade SDK 3's page description: a Taobao page the SDK is asked to show. */
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
