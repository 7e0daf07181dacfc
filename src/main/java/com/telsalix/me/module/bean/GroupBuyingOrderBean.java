/*
 * Wraps an integer code and a list of GroupBuyingOrderInfo entries, each entry holding one order's
 * values as Strings behind getters and setters. Nothing here computes or checks a value, so
 * totals, counts and times are exactly what was put in through the setters.
 */
package com.telsalix.me.module.bean;

import java.util.List;

public class GroupBuyingOrderBean {

    /**
     * An int field, so it reads 0 when never set, which a caller cannot tell apart from an
     * explicit 0.
     */
    private int code;
    private List<GroupBuyingOrderInfo> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Hands back the stored list itself, or null if setList was never called; callers should check
     * before iterating.
     */
    public List<GroupBuyingOrderInfo> getList() {
        return list;
    }

    public void setList(List<GroupBuyingOrderInfo> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so every instance is tied to an enclosing GroupBuyingOrderBean and
     * code outside this class must create it with outer.new GroupBuyingOrderInfo().
     */
    public class GroupBuyingOrderInfo {
        /**
         * state : 订单状态
         */

        private String Master_graph;
        private String title;
        private String Total_payment;
        private String Order_number;
        private String Logistics_number;
        private String Confirm_receipt;
        private String Payment_time;
        private String Delivery_time;
        private String commodity_id;
        private String payment;
        private String freight;
        /**
         * Number, Unit_Price, payment, freight and Total_payment are independent text fields;
         * nothing here relates them, so any code that needs them consistent must parse and compare
         * them itself.
         */
        private String Number;
        private String Unit_Price;
        private String state;
        private String statement;

        public String getStatement() {
            return statement;
        }

        public void setStatement(String statement) {
            this.statement = statement;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getNumber() {
            return Number;
        }

        /**
         * Assigns without this. because the parameter number and the field Number differ in case;
         * renaming the parameter to Number would make it shadow the field and the assignment would
         * change nothing.
         */
        public void setNumber(String number) {
            Number = number;
        }

        public String getUnit_Price() {
            return Unit_Price;
        }

        public void setUnit_Price(String unit_Price) {
            Unit_Price = unit_Price;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMaster_graph() {
            return Master_graph;
        }

        public void setMaster_graph(String master_graph) {
            this.Master_graph = master_graph;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getLogistics_number() {
            return Logistics_number;
        }

        public void setLogistics_number(String logistics_number) {
            Logistics_number = logistics_number;
        }

        public String getPayment_time() {
            return Payment_time;
        }

        public void setPayment_time(String payment_time) {
            Payment_time = payment_time;
        }

        public String getDelivery_time() {
            return Delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            Delivery_time = delivery_time;
        }

        public String getConfirm_receipt() {
            return Confirm_receipt;
        }

        public void setConfirm_receipt(String confirm_receipt) {
            Confirm_receipt = confirm_receipt;
        }

        public String getCommodity_id() {
            return commodity_id;
        }

        public void setCommodity_id(String commodity_id) {
            this.commodity_id = commodity_id;
        }

        public String getTotal_payment() {
            return Total_payment;
        }

        public void setTotal_payment(String total_payment) {
            Total_payment = total_payment;
        }

        public String getOrder_number() {
            return Order_number;
        }

        public void setOrder_number(String order_number) {
            Order_number = order_number;
        }
    }
}
