package com.telsalix.appgroupbuying.module.beans;

import java.util.List;

/**
 * Answer of dd_Mall_goods.lg: one page of group-buy products (code 1 = ok).
 */
public class ShopBean {
    private int code;
    private List<ShopDetailsBean> list;

    public int getCode() {
        return code;
    }

    public List<ShopDetailsBean> getList() {
        return list;
    }
}
