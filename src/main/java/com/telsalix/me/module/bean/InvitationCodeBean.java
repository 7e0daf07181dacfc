/*
 * Holds a result made of an integer code plus five String fields, each with a plain getter and
 * setter and no checks.
 */
package com.telsalix.me.module.bean;

public class InvitationCodeBean {

    /**
     * Authentication : 认证
     */


    private int code;
    /**
     * msg, recode, code_text and jmp start null, while code starts at 0, so an unset object looks
     * the same as one whose code was set to 0.
     */
    private String msg;
    private String Authentication;
    private String recode;
    private String code_text;
    private String jmp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAuthentication() {
        return Authentication;
    }

    public void setAuthentication(String authentication) {
        this.Authentication = authentication;
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getCode_text() {
        return code_text;
    }

    public void setCode_text(String code_text) {
        this.code_text = code_text;
    }

    public String getJmp() {
        return jmp;
    }

    public void setJmp(String jmp) {
        this.jmp = jmp;
    }
}
