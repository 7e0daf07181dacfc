package com.telsalix.me.module.bean.members;

import java.util.List;

/**
 * One page of member goods (vip_sp_list).
 */
public class MyMembersShopBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One item; tmall "1" marks a Tmall shop.
     */
    public static class ListBean {
        private String id;
        private String image;
        private String title;
        /**
         * tmall is text; compare it with "1", so that null or any other value is not read as
         * Tmall.
         */
        private String tmall;
        /**
         * Prices and sales are strings as received; parse them before comparing or adding.
         */
        private String Post_coupon_price;
        private String Original_price;
        private String Monthly_sales;
        private String chengzhang;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getTmall() {
            return tmall;
        }

        public String getPost_coupon_price() {
            return Post_coupon_price;
        }

        public String getOriginal_price() {
            return Original_price;
        }

        public String getMonthly_sales() {
            return Monthly_sales;
        }

        public String getChengzhang() {
            return chengzhang;
        }
    }
}
