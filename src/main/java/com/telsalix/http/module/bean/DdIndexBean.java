package com.telsalix.http.module.bean;

/**
 * The home style (AppStyle_details type=app_index): code and the style in list.
 */
public class DdIndexBean {
    /**
     * A missing key leaves code at 0 and list null.
     */
    private int code;
    private ListBean list;

    public int getCode() {
        return code;
    }

    public ListBean getList() {
        return list;
    }
}
