package com.telsalix.me.module.bean.promotioncenter;

import java.util.List;

/**
 * One page of coupon orders (dd_TaoOrder.lg, bs_TaoOrderFenSis.lg).
 */
public class PromotionOrderBean {
    private int code;
    /**
     * list is one page of orders; code is the reply's status as an int.
     */
    private List<OrderDetailsBean> list;

    public int getCode() {
        return code;
    }

    public List<OrderDetailsBean> getList() {
        return list;
    }

    /**
     * One order; the lines one..five are hidden when empty.
     */
    public static class OrderDetailsBean {
        private String image;
        private String dingdanhao;
        private String stateTip;
        /**
         * The colour is kept as text, as received.
         */
        private String stateTipColor;
        private String title;
        private String downtime;
        /**
         * Money and rate fields are strings; parse them before any arithmetic.
         */
        private String fukuan;
        private String TKMoneyRate;
        private String MoneyRate;
        private String Confirm_receipt;
        private String dividend;
        /**
         * one..five are optional lines: test for empty, not just null, before hiding or showing
         * them.
         */
        private String one;
        private String two;
        private String three;
        private String four;
        private String five;
        private String auctionId;
        private String app_type;

        public String getImage() {
            return image;
        }

        public String getDingdanhao() {
            return dingdanhao;
        }

        public String getStateTip() {
            return stateTip;
        }

        public String getStateTipColor() {
            return stateTipColor;
        }

        public String getTitle() {
            return title;
        }

        public String getDowntime() {
            return downtime;
        }

        public String getFukuan() {
            return fukuan;
        }

        public String getTKMoneyRate() {
            return TKMoneyRate;
        }

        public String getMoneyRate() {
            return MoneyRate;
        }

        public String getConfirm_receipt() {
            return Confirm_receipt;
        }

        public String getDividend() {
            return dividend;
        }

        public String getOne() {
            return one;
        }

        public String getTwo() {
            return two;
        }

        public String getThree() {
            return three;
        }

        public String getFour() {
            return four;
        }

        public String getFive() {
            return five;
        }

        public String getAuctionId() {
            return auctionId;
        }

        public String getApp_type() {
            return app_type;
        }
    }
}
