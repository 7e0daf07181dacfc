package com.telsalix.http.module.bean;

import java.io.Serializable;

/**
 * A coupon of a product (youhuiquan of the shop info).
 */
public class CouponBean implements Serializable {
    /**
     * Only coupon_id is read; Gson drops the coupon's other keys.
     */
    private String coupon_id;

    public String getCoupon_id() {
        return coupon_id;
    }
}
