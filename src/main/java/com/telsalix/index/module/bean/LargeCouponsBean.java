/*
 * Holds a response made of an int code, a list of item records and a list of BoxBean entries,
 * where each item record keeps nine values as strings. Every accessor stores or returns the
 * reference as is, so callers share the lists with the bean and nothing is copied, parsed or
 * checked.
 */
package com.telsalix.index.module.bean;

import com.telsalix.index.module.bean.index1.BoxBean;

import java.util.List;

public class LargeCouponsBean {

    /**
     * Defaults to 0 when never set.
     */
    private int code;
    /**
     * Null until setList runs; getList then returns null, not an empty list, so callers must check
     * before iterating.
     */
    private List<LargeCouponsInfo> list;
    private List<BoxBean> carouselList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<LargeCouponsInfo> getList() {
        return list;
    }

    public void setList(List<LargeCouponsInfo> list) {
        this.list = list;
    }

    public List<BoxBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<BoxBean> carouselList) {
        this.carouselList = carouselList;
    }

    /**
     * Declared as an inner, non-static class, so creating one needs an enclosing LargeCouponsBean
     * instance, as in outer.new LargeCouponsInfo().
     */
    public class LargeCouponsInfo {

        private String title;
        /**
         * Prices and sales are text, so arithmetic or numeric sorting needs parsing first;
         * compared as strings, "10" sorts before "9".
         */
        private String Original_price;
        private String Post_coupon_price;
        private String coupon;
        private String Monthly_sales;
        private String tmall;
        private String id;
        private String image;
        private String Commission;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Getter and setter names keep the field's underscore and capital, as in
         * getOriginal_price.
         */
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
    }


}
