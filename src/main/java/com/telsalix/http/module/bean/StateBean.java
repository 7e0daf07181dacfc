/*
 * Holds one snapshot of account and order-summary values as a plain mutable bean, with no
 * validation, derivation or cross-field logic. Each private field is read and written through its
 * own getter and setter pair. Values come in only through setters or deserialization and go out
 * only through getters. The one nested object is an UpperRightBean held in Upper_right. Both
 * classes implement Serializable, so an instance can be written as one object graph together with
 * its nested bean and its entrance list. Nothing is synchronized, so an instance shared across
 * threads must be coordinated by its callers.
 */
package com.telsalix.http.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization records fields by name, so renaming any field below changes the serialized
 * form, and data written before the rename no longer maps onto the renamed field.
 */
public class StateBean implements Serializable {

    /**
     * Int fields start at 0 and String fields without an initializer start at null, so a getter
     * cannot tell an unset number from a real zero, and callers of the String getters must allow
     * for null.
     */
    private int code;
    private int sdates;
    private int jifen;
    private String uid;
    /**
     * Mobile, Nickname and rmb are the only fields with initializers, so a freshly built bean
     * returns non-null text from those three getters; calling their setters with null still
     * replaces the initial value with null.
     */
    private String Mobile = "";
    private String LogoImg;
    private int daifan_rmb;
    private String Nickname = "";
    /**
     * Amount-like values are stored as text exactly as set, and rmb starts as "0.00". Nothing in
     * this class parses, rounds or sums them, and the int daifan_rmb is stored separately with no
     * link to rmb.
     */
    private String rmb = "0.00";
    private int WeiXin;
    private int TaoBao;
    private String YaoUid;
    private String zhifubao_id;
    private String zhifubao_name;
    private String dayorder;
    private String sunmoney;
    private String daymoney;
    private String Settlement_this_month;
    private String Last_month_settlement;
    private String Settlement_today;
    private String Pending_payment;
    private String To_be_shipped;
    private String Delivery;
    private String Completed;
    private String Return_goods;
    /**
     * Because UpperRightBean is an inner class, a new one has to be created through an existing
     * StateBean, as in outer.new UpperRightBean(). setUpper_right still accepts one created
     * through a different StateBean and keeps that other enclosing reference.
     */
    private UpperRightBean Upper_right;
    private String fensi;
    private String user_Invitation;
    private int myorder_a;
    private int myorder_b;
    private int is_vip;
    private String userall_taobao_qdid;
    private String userall_taobao_special_id;
    private String privacy;
    private String tb_authorization;
    private String qiandao_img;
    private String Successful_withdrawals;
    private String Cash_in;
    private String Commission_level;
    private String ziduan_tishi;
    private String Upgrade_hints;
    /**
     * The list is kept and returned by reference: setEntrance stores the caller's list and
     * getEntrance returns that same object, so changes made on either side are visible to both. It
     * stays null until set. Serializing the bean throws NotSerializableException if the concrete
     * list class is not Serializable.
     */
    private List<String> entrance;

    public UpperRightBean getUpper_right() {
        return Upper_right;
    }

    public void setUpper_right(UpperRightBean upper_right) {
        // Here, and in the other setters for capitalised fields, the parameter differs from the
        // field in letter case, so the plain assignment reaches the field. Giving the parameter
        // the field's exact name without adding this. would make the line assign the parameter to
        // itself.
        Upper_right = upper_right;
    }

    public String getUserall_taobao_special_id() {
        return userall_taobao_special_id;
    }

    public void setUserall_taobao_special_id(String userall_taobao_special_id) {
        this.userall_taobao_special_id = userall_taobao_special_id;
    }

    public String getUserall_taobao_qdid() {
        return userall_taobao_qdid;
    }

    public void setUserall_taobao_qdid(String userall_taobao_qdid) {
        this.userall_taobao_qdid = userall_taobao_qdid;
    }

    /**
     * is_vip is an int, not a boolean, so any integer can be stored; this class does not restrict
     * it to particular values.
     */
    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public List<String> getEntrance() {
        return entrance;
    }

    public void setEntrance(List<String> entrance) {
        this.entrance = entrance;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getTb_authorization() {
        return tb_authorization;
    }

    public void setTb_authorization(String tb_authorization) {
        this.tb_authorization = tb_authorization;
    }

    public String getQiandao_img() {
        return qiandao_img;
    }

    public void setQiandao_img(String qiandao_img) {
        this.qiandao_img = qiandao_img;
    }

    public String getSuccessful_withdrawals() {
        return Successful_withdrawals;
    }

    public void setSuccessful_withdrawals(String successful_withdrawals) {
        Successful_withdrawals = successful_withdrawals;
    }

    public String getCash_in() {
        return Cash_in;
    }

    public void setCash_in(String cash_in) {
        Cash_in = cash_in;
    }

    public String getCommission_level() {
        return Commission_level;
    }

    public void setCommission_level(String commission_level) {
        Commission_level = commission_level;
    }

    public String getZiduan_tishi() {
        return ziduan_tishi;
    }

    public void setZiduan_tishi(String ziduan_tishi) {
        this.ziduan_tishi = ziduan_tishi;
    }

    public String getUpgrade_hints() {
        return Upgrade_hints;
    }

    public void setUpgrade_hints(String upgrade_hints) {
        Upgrade_hints = upgrade_hints;
    }

    public String getFensi() {
        return fensi;
    }

    public void setFensi(String fensi) {
        this.fensi = fensi;
    }

    public String getUser_Invitation() {
        return user_Invitation;
    }

    public void setUser_Invitation(String user_Invitation) {
        this.user_Invitation = user_Invitation;
    }

    public int getMyorder_a() {
        return myorder_a;
    }

    public void setMyorder_a(int myorder_a) {
        this.myorder_a = myorder_a;
    }

    public int getMyorder_b() {
        return myorder_b;
    }

    public void setMyorder_b(int myorder_b) {
        this.myorder_b = myorder_b;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSdates() {
        return sdates;
    }

    public void setSdates(int sdates) {
        this.sdates = sdates;
    }

    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getDaifan_rmb() {
        return daifan_rmb;
    }

    public void setDaifan_rmb(int daifan_rmb) {
        this.daifan_rmb = daifan_rmb;
    }

    public int getTaoBao() {
        return TaoBao;
    }

    public void setTaoBao(int taoBao) {
        TaoBao = taoBao;
    }

    public int getWeiXin() {
        return WeiXin;
    }

    public void setWeiXin(int weiXin) {
        WeiXin = weiXin;
    }

    public String getYaoUid() {
        return YaoUid;
    }

    public void setYaoUid(String yaoUid) {
        YaoUid = yaoUid;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getLogoImg() {
        return LogoImg;
    }

    public void setLogoImg(String logoImg) {
        LogoImg = logoImg;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getZhifubao_id() {
        return zhifubao_id;
    }

    public void setZhifubao_id(String zhifubao_id) {
        this.zhifubao_id = zhifubao_id;
    }

    public String getZhifubao_name() {
        return zhifubao_name;
    }

    public void setZhifubao_name(String zhifubao_name) {
        this.zhifubao_name = zhifubao_name;
    }

    public String getDayorder() {
        return dayorder;
    }

    public void setDayorder(String dayorder) {
        this.dayorder = dayorder;
    }

    public String getSunmoney() {
        return sunmoney;
    }

    public void setSunmoney(String sunmoney) {
        this.sunmoney = sunmoney;
    }

    public String getDaymoney() {
        return daymoney;
    }

    public void setDaymoney(String daymoney) {
        this.daymoney = daymoney;
    }

    public String getSettlement_this_month() {
        return Settlement_this_month;
    }

    public void setSettlement_this_month(String settlement_this_month) {
        Settlement_this_month = settlement_this_month;
    }

    public String getLast_month_settlement() {
        return Last_month_settlement;
    }

    public void setLast_month_settlement(String last_month_settlement) {
        Last_month_settlement = last_month_settlement;
    }

    public String getSettlement_today() {
        return Settlement_today;
    }

    public void setSettlement_today(String settlement_today) {
        Settlement_today = settlement_today;
    }

    public String getPending_payment() {
        return Pending_payment;
    }

    public void setPending_payment(String pending_payment) {
        Pending_payment = pending_payment;
    }

    public String getTo_be_shipped() {
        return To_be_shipped;
    }

    public void setTo_be_shipped(String to_be_shipped) {
        To_be_shipped = to_be_shipped;
    }

    public String getDelivery() {
        return Delivery;
    }

    public void setDelivery(String delivery) {
        Delivery = delivery;
    }

    public String getCompleted() {
        return Completed;
    }

    public void setCompleted(String completed) {
        Completed = completed;
    }

    public String getReturn_goods() {
        return Return_goods;
    }

    public void setReturn_goods(String return_goods) {
        Return_goods = return_goods;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing StateBean and cannot be
     * built without one; it is Serializable, and serializing it also writes its enclosing
     * StateBean.
     */
    public class UpperRightBean implements Serializable {

        /**
         * Every field of the nested bean is a String that stays null until its setter runs. None
         * of them shares storage with outer fields of similar meaning, such as To_be_shipped or
         * Completed.
         */
        private String Coupon_order;
        private String My_fans;
        private String To_be_paid;
        private String To_be_delivered;
        private String Deliver;
        /**
         * Completedd, with its doubled letter, is a separate field from the outer Completed, and
         * its accessors carry the same spelling, so using one pair never touches the other.
         */
        private String Completedd;
        private String Customer_service;
        private String footprint;
        private String Collection;

        public String getCoupon_order() {
            return Coupon_order;
        }

        public void setCoupon_order(String coupon_order) {
            Coupon_order = coupon_order;
        }

        public String getMy_fans() {
            return My_fans;
        }

        public void setMy_fans(String my_fans) {
            My_fans = my_fans;
        }

        public String getTo_be_paid() {
            return To_be_paid;
        }

        public void setTo_be_paid(String to_be_paid) {
            To_be_paid = to_be_paid;
        }

        public String getTo_be_delivered() {
            return To_be_delivered;
        }

        public void setTo_be_delivered(String to_be_delivered) {
            To_be_delivered = to_be_delivered;
        }

        public String getDeliver() {
            return Deliver;
        }

        public void setDeliver(String deliver) {
            Deliver = deliver;
        }

        public String getCompletedd() {
            return Completedd;
        }

        public void setCompletedd(String completedd) {
            Completedd = completedd;
        }

        public String getCustomer_service() {
            return Customer_service;
        }

        public void setCustomer_service(String customer_service) {
            Customer_service = customer_service;
        }

        public String getFootprint() {
            return footprint;
        }

        public void setFootprint(String footprint) {
            this.footprint = footprint;
        }

        public String getCollection() {
            return Collection;
        }

        public void setCollection(String collection) {
            Collection = collection;
        }
    }
}
