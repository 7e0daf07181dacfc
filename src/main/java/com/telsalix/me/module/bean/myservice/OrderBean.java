package com.telsalix.me.module.bean.myservice;

/**
 * Reply of an order action: code, message, logistics page (url), or signed payment order (string).
 */
public class OrderBean {
    private int code;
    private String msg;
    private String url;
    private String string;

    /**
     * code is an int; which other fields are set depends on the action answered.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public String getString() {
        return string;
    }
}
