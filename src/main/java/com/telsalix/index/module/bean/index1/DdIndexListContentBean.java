package com.telsalix.index.module.bean.index1;

import java.io.Serializable;

/**
 * One goods item of a list. tmall: "0" Taobao, "1" Tmall, "2" Pinduoduo (which also has search_id).
 */
public class DdIndexListContentBean implements Serializable {
    private String id;
    private String image;
    private String title;
    private String coupon;
    /**
     * Prices, coupon, sales and commission are text. Parse them before comparing or doing
     * arithmetic.
     */
    private String Post_coupon_price;
    private String Original_price;
    /**
     * A string: compare it with "0", "1" or "2" as text.
     */
    private String tmall;
    private String Monthly_sales;
    private String Commission;
    /**
     * Only Pinduoduo items carry a search_id.
     */
    private String search_id;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getPost_coupon_price() {
        return Post_coupon_price;
    }

    public String getOriginal_price() {
        return Original_price;
    }

    public String getTmall() {
        return tmall;
    }

    public String getMonthly_sales() {
        return Monthly_sales;
    }

    public String getCommission() {
        return Commission;
    }

    public String getSearch_id() {
        return search_id;
    }
}
