/*
 * Stores the same set of product fields and selection flag as CollectionListBean, but as a
 * separate type with no shared parent, so copying from one to the other means calling each getter
 * and setter by hand.
 */
package com.telsalix.me.module.bean;

public class FootPrintBean  {
    /**
     * All String fields start null; prices and sales stay text and must be parsed by callers
     * before any arithmetic.
     */
    private String Original_price;
    private String Post_coupon_price;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
     * Returns false until setSelect(true) runs, since a boolean field defaults to false.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * These fields sit below the methods that read them, which Java permits because a field's
     * scope covers the whole class body.
     */
    private String coupon;
    private String Monthly_sales;
    private String tmall;
    private String id;
    private String image;
    private String Commission;
    private boolean isSelect;//判断选中状态
}
