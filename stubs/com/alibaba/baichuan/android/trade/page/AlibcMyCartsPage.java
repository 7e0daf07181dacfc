/* Plain stand-in for the Baichuan trade SDK 3's "my cart" page description. */
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {
}
