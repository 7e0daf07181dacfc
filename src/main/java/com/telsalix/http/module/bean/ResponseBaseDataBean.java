package com.telsalix.http.module.bean;

/**
 * The answer to a WeChat login: code (-100 = a phone must be bound, 1011 = logged in), msg and Authentication.
 */
public class ResponseBaseDataBean {
    private int code;
    private String msg;
    /**
     * Named with a capital to match the JSON key "Authentication"; Gson fills fields by exact
     * name.
     */
    private String Authentication;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAuthentication() {
        return Authentication;
    }
}
