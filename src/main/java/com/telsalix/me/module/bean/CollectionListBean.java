/*
 * Carries one listed product's text fields and a selection flag, each reached through its own
 * getter and setter. Every value except the flag is a String, so prices, sales and commission
 * arrive unparsed and are null until set.
 */
package com.telsalix.me.module.bean;

public class CollectionListBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * These fields are declared after title's accessors, which Java allows in any order; each
     * setter writes a capitalised field from a lower-case parameter, and the two are distinct
     * names because identifiers are case-sensitive.
     */
    private String Original_price;
    private String Post_coupon_price;
    private String coupon;
    private String Monthly_sales;
    private String tmall;
    private String id;
    private String image;
    private String Commission;
    private boolean isSelect;//判断选中状态

    public String getOriginal_price() {
        return Original_price;
    }

    public void setOriginal_price(String original_price) {
        this.Original_price = original_price;
    }

    public String getPost_coupon_price() {
        return Post_coupon_price;
    }

    public void setPost_coupon_price(String post_coupon_price) {
        this.Post_coupon_price = post_coupon_price;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getMonthly_sales() {
        return Monthly_sales;
    }

    public void setMonthly_sales(String monthly_sales) {
        this.Monthly_sales = monthly_sales;
    }

    public String getTmall() {
        return tmall;
    }

    public void setTmall(String tmall) {
        this.tmall = tmall;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCommission() {
        return Commission;
    }

    public void setCommission(String commission) {
        this.Commission = commission;
    }

    /**
     * The flag is a primitive, so it reads false until setSelect(true) is called; this accessor
     * pair makes the bean property name select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
