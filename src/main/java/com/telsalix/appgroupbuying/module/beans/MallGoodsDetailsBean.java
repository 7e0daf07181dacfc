package com.telsalix.appgroupbuying.module.beans;

/**
 * Answer of dd_Mall_goods_details.lg: one product (code 1 = ok).
 */
public class MallGoodsDetailsBean {
    private int code;
    /**
     * This is one product, not a list. Read it only when code is 1.
     */
    private ShopDetailsBean list;

    public int getCode() {
        return code;
    }

    public ShopDetailsBean getList() {
        return list;
    }
}
