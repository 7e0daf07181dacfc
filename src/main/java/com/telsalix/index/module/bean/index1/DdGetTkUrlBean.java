package com.telsalix.index.module.bean.index1;

/**
 * A promotion link: code 1 = link, 10000 = Taobao authorisation needed (url), -1 = not signed in.
 * TKmodel is URL-encoded.
 */
public class DdGetTkUrlBean {
    /**
     * Check code before using url; for 10000, url holds the authorisation address.
     */
    private int code;
    private String msg;
    private String url;
    private String ourl;
    /**
     * URL-encoded, so decode it before use. The capitals match the JSON key.
     */
    private String TKmodel;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public String getOurl() {
        return ourl;
    }

    public String getTKmodel() {
        return TKmodel;
    }
}
