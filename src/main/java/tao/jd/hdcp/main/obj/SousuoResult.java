/*
 * Holds one search result: a float row value and a list of ListBean items. Unlike ProDetailsObj,
 * most item values here are numeric, using double for prices and fees and float for coupon,
 * biz30Day and tmall. Fields not set keep the language defaults, which are 0 for numbers and null
 * for the strings and the list.
 */
package tao.jd.hdcp.main.obj;

import java.util.List;

public class SousuoResult {

    /**
     * A float, so it is 0.0f until setRow is called.
     */
    private float row;
    /**
     * Null until setList is called. getList returns this same reference, not a copy.
     */
    private List<ListBean> list;

    public float getRow() {
        return row;
    }

    public void setRow(float row) {
        this.row = row;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String table;
        /**
         * A primitive double, so an unset value reads as 0.0 and cannot be told apart from a real
         * zero price.
         */
        private double discountPrice;
        /**
         * money and moeny are two independent doubles, each with its own accessors, so setting one
         * never changes the other.
         */
        private double money;
        private double moeny;
        /**
         * A numeric coupon value is stored as a float, while the coupon's text is kept separately
         * in coupon_name.
         */
        private float coupon;
        private String coupon_name;
        /**
         * Kept as a float here, while ProDetailsObj keeps the same name as a String.
         */
        private float biz30Day;
        private float tmall;
        private String catIds;
        private String id;
        private String img;
        /**
         * A double here, while ProDetailsObj keeps tkCommFee as a String.
         */
        private double tkCommFee;
        private String img_800;

        public String getTable() {
            return table;
        }

        public void setTable(String table) {
            this.table = table;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getMoeny() {
            return moeny;
        }

        public void setMoeny(double moeny) {
            this.moeny = moeny;
        }

        public float getCoupon() {
            return coupon;
        }

        public void setCoupon(float coupon) {
            this.coupon = coupon;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public float getBiz30Day() {
            return biz30Day;
        }

        public void setBiz30Day(float biz30Day) {
            this.biz30Day = biz30Day;
        }

        public float getTmall() {
            return tmall;
        }

        public void setTmall(float tmall) {
            this.tmall = tmall;
        }

        public String getCatIds() {
            return catIds;
        }

        public void setCatIds(String catIds) {
            this.catIds = catIds;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public double getTkCommFee() {
            return tkCommFee;
        }

        public void setTkCommFee(double tkCommFee) {
            this.tkCommFee = tkCommFee;
        }

        public String getImg_800() {
            return img_800;
        }

        public void setImg_800(String img_800) {
            this.img_800 = img_800;
        }
    }
}
