package com.telsalix.index.module.bean;

import java.util.List;

/**
 * A plain answer: code ("1" = success), msg, and a list of words (hot searches).
 */
public class ResponseHotBase {
    /**
     * A String here, unlike the int code of other answers; compare it with "1".equals.
     */
    private String code;
    private String msg;
    private List<String> list;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getList() {
        return list;
    }
}
