/*
 * Pairs an integer code with one ProportionBean holding eleven named values, each kept as a
 * String. Both classes only store and return what they are given: code reads 0 and list reads null
 * until set, and no value is parsed or checked. The field named list holds a single object, not a
 * collection.
 */
package com.telsalix.me.module.bean.inside;

public class SetScaleBean {

    private int code;
    /**
     * Written with the qualified name SetScaleBean.ProportionBean, the same type the bare nested
     * name would denote.
     */
    private SetScaleBean.ProportionBean list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public SetScaleBean.ProportionBean getList() {
        return list;
    }

    public void setList(SetScaleBean.ProportionBean list) {
        this.list = list;
    }

    /**
     * ProportionBean is an inner, non-static class, so creating one directly needs an existing
     * SetScaleBean, written outer.new ProportionBean(), and each instance keeps a hidden reference
     * to that outer object.
     */
    public  class ProportionBean {
        private String distribution;
        private String partner;
        private String translate;
        private String captain;
        private String business;

        private String user_2;
        private String user_3;
        private String Recommend_1;
        private String Recommend_2;
        private String vip_spot;

        public String getDistribution() {
            return distribution;
        }

        public void setDistribution(String distribution) {
            this.distribution = distribution;
        }

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getTranslate() {
            return translate;
        }

        public void setTranslate(String translate) {
            this.translate = translate;
        }

        public String getCaptain() {
            return captain;
        }

        public void setCaptain(String captain) {
            this.captain = captain;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getUser_2() {
            return user_2;
        }

        public void setUser_2(String user_2) {
            this.user_2 = user_2;
        }

        public String getUser_3() {
            return user_3;
        }

        public void setUser_3(String user_3) {
            this.user_3 = user_3;
        }

        public String getRecommend_1() {
            return Recommend_1;
        }

        /**
         * Recommend_1 is capitalised and the parameter is not, so this bare assignment reaches the
         * field.
         */
        public void setRecommend_1(String recommend_1) {
            Recommend_1 = recommend_1;
        }

        public String getRecommend_2() {
            return Recommend_2;
        }

        public void setRecommend_2(String recommend_2) {
            Recommend_2 = recommend_2;
        }

        /**
         * grow is declared among the methods rather than with the other fields; Java allows this
         * and it acts as any other field.
         */
        private String grow;

        public String getVip_spot() {
            return vip_spot;
        }

        public void setVip_spot(String vip_spot) {
            this.vip_spot = vip_spot;
        }

        public String getGrow() {
            return grow;
        }

        public void setGrow(String grow) {
            this.grow = grow;
        }
    }
}
