package com.telsalix.http.module.bean;

import com.google.gson.JsonElement;

/**
 * The "data" of a list answer: code (1 = success), msg, xid and the list itself, kept as JSON
 * until the caller names its element type.
 */
public class RespBaseBean {
    private int code;
    private String msg;
    private int xid;
    /**
     * Kept as raw JSON so one class serves every list answer; fromJsonArr gives it its element
     * type.
     */
    private JsonElement list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getXid() {
        return xid;
    }

    public JsonElement getList() {
        return list;
    }
}
