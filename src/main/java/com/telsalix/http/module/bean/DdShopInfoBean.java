package com.telsalix.http.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of the shop info: code (1 = found), msg, the product in list and its coupons in youhuiquan.
 */
public class DdShopInfoBean implements Serializable {
    private int code;
    private String msg;
    /**
     * A single product, despite the name list.
     */
    private ShopBean list;
    /**
     * Null when the answer has no youhuiquan key; check before iterating.
     */
    private List<CouponBean> youhuiquan;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ShopBean getList() {
        return list;
    }

    public List<CouponBean> getYouhuiquan() {
        return youhuiquan;
    }
}
