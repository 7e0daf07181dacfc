/*
 * Holds one recommended product as plain mutable data: fourteen string fields and one list of
 * image strings, each read and written through a matching getter and setter that stores or returns
 * the value unchanged, with no validation, defaults or conversion.
 */
package com.telsalix.appbusinessschool.module.bean;

import java.util.List;

public class RecommendingCommoditiesBean {

    private String title;
    /**
     * Prices, coupon, monthly sales and commission are all kept as strings, so any comparison or
     * arithmetic must parse them first and cope with null or non-numeric text.
     */
    private String Original_price;
    private String Post_coupon_price;
    private String coupon;
    private String Monthly_sales;
    private String id;
    private String image;
    private String Commission;
    private String shop_title;
    private String zhibo_url;
    private String shopIcon;
    private String Copywriting;
    /**
     * Kept as given text; no date parsing happens in this class.
     */
    private String add_time;
    private String Purchase_steps;
    /**
     * The setter stores the caller's list reference and the getter returns that same list, so
     * changes made to the list after setting show through; it stays null until set.
     */
    private List<String> small_images;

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
        // Capitalised fields are assigned without this because the parameter differs only in case;
        // giving the parameter the field's exact spelling would make the line a self-assignment
        // and leave the field null.
        Original_price = original_price;
    }

    public String getPost_coupon_price() {
        return Post_coupon_price;
    }

    public void setPost_coupon_price(String post_coupon_price) {
        Post_coupon_price = post_coupon_price;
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
        Monthly_sales = monthly_sales;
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
        Commission = commission;
    }

    public List<String> getSmall_images() {
        return small_images;
    }

    public void setSmall_images(List<String> small_images) {
        this.small_images = small_images;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getZhibo_url() {
        return zhibo_url;
    }

    public void setZhibo_url(String zhibo_url) {
        this.zhibo_url = zhibo_url;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public String getCopywriting() {
        return Copywriting;
    }

    public void setCopywriting(String copywriting) {
        Copywriting = copywriting;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPurchase_steps() {
        return Purchase_steps;
    }

    public void setPurchase_steps(String purchase_steps) {
        Purchase_steps = purchase_steps;
    }
}
