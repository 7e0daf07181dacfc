/* Plain stand-in for the Baichuan trade SDK's trade result (never produced here: no trade succeeds). */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
