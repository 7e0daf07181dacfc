package com.telsalix.me.module.bean;

import java.util.List;

/**
 * The me tab's module cards (AppStyle_details type my_modules).
 */
public class MyModulesBean {
    /**
     * One CategoryBean per card, kept in the order received.
     */
    private List<CategoryBean> list;

    public List<CategoryBean> getList() {
        return list;
    }
}
