package com.telsalix.me.module.bean;

/**
 * Answer to a sign-in or a task-reward claim: code 1 when done, msg to show (may hold literal "\n").
 */
public class SignInDialogBean {
    private int code;
    /**
     * A literal "\n" in msg must become a line break before it is shown.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
