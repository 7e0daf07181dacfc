package com.telsalix.appgroupbuying.module.beans;

/**
 * Answer of the order calls (code 1 = ok, -1 = msg tells why): dd_App_order.lg gives order_number,
 * pay.lg the Alipay order string, dd_Delivery_status.lg the tracking page url.
 */
public class OrderBean {
    private int code;
    private String msg;
    private String order_number;
    /**
     * Each call fills only its own field: string from pay.lg, order_number from dd_App_order.lg,
     * url from dd_Delivery_status.lg. The others stay null.
     */
    private String string;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getString() {
        return string;
    }

    public String getUrl() {
        return url;
    }
}
