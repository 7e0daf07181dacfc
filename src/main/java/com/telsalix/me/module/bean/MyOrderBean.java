/*
 * Wraps an integer code and a list of OrderDetailsBean entries, each holding one order's values as
 * Strings plus a display text and its colour. Every accessor is a plain read or write, and nothing
 * here derives stateTip or stateTipColor from the other fields, so both stay null unless set
 * explicitly.
 */
package com.telsalix.me.module.bean;

import java.util.List;

public class MyOrderBean {

    /**
     * Reads 0 when never set, the default for an int field.
     */
    private int code;
    private List<OrderDetailsBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the held list reference directly, not a copy, so edits through it change this bean;
     * it is null until setList runs.
     */
    public List<OrderDetailsBean> getList() {
        return list;
    }

    public void setList(List<OrderDetailsBean> list) {
        this.list = list;
    }

    /**
     * Non-static inner class: each instance is bound to an enclosing MyOrderBean, and outside code
     * must write outer.new OrderDetailsBean().
     */
    public class OrderDetailsBean {

        /**
         * Amounts, ids and times are all Strings, so callers parse them themselves; a null or
         * blank value makes Double.parseDouble throw.
         */
        private String MoneyRate;
        private String image;
        private String title;
        private String downtime;
        private String TKMoneyRate;
        private String jiesuan;
        private String auctionId;
        private String zhuangt;
        private String dingdanhao;
        private String lingqutime;
        private String jiesuantime;
        private String lingqutrue;
        private String fukuan;
        private String bin;
        /**
         * 显示的状态内容
         */
        private String stateTip;
        /**
         * 显示的状态内容的颜色
         */
        private String stateTipColor;

        public String getLingqutrue() {
            return lingqutrue;
        }

        public void setLingqutrue(String lingqutrue) {
            this.lingqutrue = lingqutrue;
        }

        public String getFukuan() {
            return fukuan;
        }

        public void setFukuan(String fukuan) {
            this.fukuan = fukuan;
        }

        public String getJiesuan() {
            return jiesuan;
        }

        public void setJiesuan(String jiesuan) {
            this.jiesuan = jiesuan;
        }

        public String getMoneyRate() {
            return MoneyRate;
        }

        /**
         * MoneyRate is assigned without this. because the parameter moneyRate differs in case;
         * setTKMoneyRate below needs this. since its parameter name matches the field exactly.
         */
        public void setMoneyRate(String moneyRate) {
            MoneyRate = moneyRate;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDowntime() {
            return downtime;
        }

        public void setDowntime(String downtime) {
            this.downtime = downtime;
        }

        public String getZhuangt() {
            return zhuangt;
        }

        public void setZhuangt(String zhuangt) {
            this.zhuangt = zhuangt;
        }

        public String getJiesuantime() {
            return jiesuantime;
        }

        public void setJiesuantime(String jiesuantime) {
            this.jiesuantime = jiesuantime;
        }

        public String getLingqutime() {
            return lingqutime;
        }

        public void setLingqutime(String lingqutime) {
            this.lingqutime = lingqutime;
        }

        public String getAuctionId() {
            return auctionId;
        }

        public void setAuctionId(String auctionId) {
            this.auctionId = auctionId;
        }

        public String getDingdanhao() {
            return dingdanhao;
        }

        public void setDingdanhao(String dingdanhao) {
            this.dingdanhao = dingdanhao;
        }

        public String getTKMoneyRate() {
            return TKMoneyRate;
        }

        /**
         * The parameter has the field's exact name, so this. is required; without it the parameter
         * would be assigned to itself and the field would stay null.
         */
        public void setTKMoneyRate(String TKMoneyRate) {
            this.TKMoneyRate = TKMoneyRate;
        }

        public String getBin() {
            return bin;
        }

        public void setBin(String bin) {
            this.bin = bin;
        }

        public String getStateTip() {
            return stateTip;
        }

        public void setStateTip(String stateTip) {
            this.stateTip = stateTip;
        }

        public String getStateTipColor() {
            return stateTipColor;
        }

        public void setStateTipColor(String stateTipColor) {
            this.stateTipColor = stateTipColor;
        }
    }
}
