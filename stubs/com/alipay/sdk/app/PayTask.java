/*
 * Plain stand-in for the Alipay SDK's PayTask (a payment service, not rebuilt here): keeps each order string in
 * ORDERS and always answers not paid (resultStatus 6001, cancelled).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PayTask {
    public static final List<String> ORDERS = new CopyOnWriteArrayList<>();

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once, unlike Alipay's payV2, which blocks until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        ORDERS.add(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay payment is not available here");
        return result;
    }
}
