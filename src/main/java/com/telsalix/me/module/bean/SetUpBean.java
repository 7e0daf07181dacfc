package com.telsalix.me.module.bean;

/**
 * Reply of the settings and account actions: code 1 when done, -1 otherwise, with a message to show.
 */
public class SetUpBean {
    /**
     * Compare with 1; an int never set reads 0, which is neither answer.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
