/*
 * Holds one item record as eleven string fields with plain getters and setters; nothing is parsed,
 * formatted or checked, and any field never set reads as null. Nine of its fields share names with
 * LargeCouponsBean.LargeCouponsInfo, but the two types share no code, so a change to one does not
 * reach the other.
 */
package com.telsalix.index.module.bean.realtimelist;

/**
 * @introduce 首页内容bean
 */

public class RealTimelListBean {

    private String id;
    private String title;
    /**
     * Prices and sales stay text; compare them only after parsing, since string order puts "100"
     * before "20".
     */
    private String Original_price;
    private String Post_coupon_price;
    private String coupon;
    private String Monthly_sales;
    private String tmall;
    private String image;
    private String Commission;
    /**
     * Has no counterpart in LargeCouponsInfo, and neither does Calculation_formula.
     */
    private String zhibo_url;
    private String Calculation_formula;

    /**
     * Accessor names keep the capital and underscore, as in getCalculation_formula.
     */
    public String getCalculation_formula() {
        return Calculation_formula;
    }

    /**
     * Works without this. because the lowercase parameter differs from the capitalized field name.
     */
    public void setCalculation_formula(String calculation_formula) {
        Calculation_formula = calculation_formula;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginal_price() {
        return Original_price;
    }

    public void setOriginal_price(String Original_price) {
        this.Original_price = Original_price;
    }

    public String getPost_coupon_price() {
        return Post_coupon_price;
    }

    public void setPost_coupon_price(String Post_coupon_price) {
        this.Post_coupon_price = Post_coupon_price;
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

    public void setMonthly_sales(String Monthly_sales) {
        this.Monthly_sales = Monthly_sales;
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

    public void setCommission(String Commission) {
        this.Commission = Commission;
    }

    public String getZhibo_url() {
        return zhibo_url;
    }

    public void setZhibo_url(String zhibo_url) {
        this.zhibo_url = zhibo_url;
    }
}
