package com.telsalix.http.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product of the shop info: prices and counts as text, tmall "0" Taobao / "1" Tmall / "2" PDD,
 * collection "1" when the user collected it.
 */
public class ShopBean implements Serializable {
    private String id;
    private String title;
    private String image;
    /**
     * Null when the answer has no small_images; check before iterating.
     */
    private List<String> small_images;
    /**
     * Commission, coupon, prices and sales are text. Parse them before comparing or doing
     * arithmetic.
     */
    private String Commission;
    private String coupon;
    private String Original_price;
    private String Post_coupon_price;
    private String Monthly_sales;
    /**
     * Compare tmall and collection as strings ("1".equals), not as numbers.
     */
    private String tmall;
    private String shopIcon;
    private String shop_title;
    private String score1;
    private String score2;
    private String score3;
    private String collection;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public List<String> getSmall_images() {
        return small_images;
    }

    public String getCommission() {
        return Commission;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getOriginal_price() {
        return Original_price;
    }

    public String getPost_coupon_price() {
        return Post_coupon_price;
    }

    public String getMonthly_sales() {
        return Monthly_sales;
    }

    public String getTmall() {
        return tmall;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getScore1() {
        return score1;
    }

    public String getScore2() {
        return score2;
    }

    public String getScore3() {
        return score3;
    }

    public String getCollection() {
        return collection;
    }
}
