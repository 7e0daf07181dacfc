/*
 * Holds order, estimate, settlement, fan and user-count figures as separate String fields, each
 * with one getter and one setter and no other logic. Nothing converts, checks or combines the
 * values: a getter returns exactly the reference its setter stored, and a field never set reads as
 * null. Field names group the figures by period, from today and yesterday through seven days, this
 * week, this month and last month, but no code ties one period to another.
 */
package com.telsalix.me.module.bean;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with all 27 fields
 * null and is filled one setter call at a time.
 */
public class StatisticalInformationBean {
    /**
     * Every figure, money included, is text; a caller that adds, compares or formats these numbers
     * must parse them itself and handle null or non-numeric text.
     */
    private String money;
    private String Order_this_month;  //本月订单
    private String Last_month_s_order;  //上月订单
    private String Forecast_this_month;//本月预估
    private String Last_month_s_estimate;//上月预估
    /**
     * Settlement fields are set independently of the order and estimate fields for the same month;
     * no field here is computed from another.
     */
    private String Settlement_this_month;
    private String Last_month_settlement;
    private String Order_today;  //今日订单
    private String Order_yesterday;//昨日订单
    private String Seven_day_order;//七天订单
    private String Forecast_today;
    private String Yesterday_s_estimate;
    /**
     * Seven_days_estimate is stored, not summed, so it need not equal Forecast_today plus
     * Yesterday_s_estimate plus any other days.
     */
    private String Seven_days_estimate;
    private String Settlement_today;
    private String Yesterday_s_settlement;
    private String Seven_days_settlement;
    /**
     * Total_number_of_fans is kept apart from Directly_invited_fans and Fan_recommendation;
     * nothing here checks that it equals their sum.
     */
    private String Total_number_of_fans;
    private String Directly_invited_fans;
    private String Fan_recommendation;
    private String Add_today;
    private String yesterday;
    private String Newly_added;
    private String new_user;
    private String Quasi_user;
    private String Formal_user;
    /**
     * The two week fields come last in the list but their accessors come first; order of
     * declaration has no effect on behaviour.
     */
    private String Forecast_for_this_week;
    private String Orders_this_week;

    public String getForecast_for_this_week() {
        return Forecast_for_this_week;
    }

    /**
     * Forecast_for_this_week is capitalised and its parameter is not; Java names are
     * case-sensitive, so the bare name on the left resolves to the field, the same pattern most
     * setters here use.
     */
    public void setForecast_for_this_week(String forecast_for_this_week) {
        Forecast_for_this_week = forecast_for_this_week;
    }

    public String getOrders_this_week() {
        return Orders_this_week;
    }

    public void setOrders_this_week(String orders_this_week) {
        Orders_this_week = orders_this_week;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Field and parameter are both named money, so this. is required here; a bare money = money
     * would only reassign the parameter and the field would stay null.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrder_this_month() {
        return Order_this_month;
    }

    public void setOrder_this_month(String order_this_month) {
        Order_this_month = order_this_month;
    }

    public String getLast_month_s_order() {
        return Last_month_s_order;
    }

    public void setLast_month_s_order(String last_month_s_order) {
        Last_month_s_order = last_month_s_order;
    }

    public String getForecast_this_month() {
        return Forecast_this_month;
    }

    public void setForecast_this_month(String forecast_this_month) {
        Forecast_this_month = forecast_this_month;
    }

    public String getLast_month_s_estimate() {
        return Last_month_s_estimate;
    }

    public void setLast_month_s_estimate(String last_month_s_estimate) {
        Last_month_s_estimate = last_month_s_estimate;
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

    public String getOrder_today() {
        return Order_today;
    }

    public void setOrder_today(String order_today) {
        Order_today = order_today;
    }

    public String getOrder_yesterday() {
        return Order_yesterday;
    }

    public void setOrder_yesterday(String order_yesterday) {
        Order_yesterday = order_yesterday;
    }

    public String getSeven_day_order() {
        return Seven_day_order;
    }

    public void setSeven_day_order(String seven_day_order) {
        Seven_day_order = seven_day_order;
    }

    public String getForecast_today() {
        return Forecast_today;
    }

    public void setForecast_today(String forecast_today) {
        Forecast_today = forecast_today;
    }

    public String getYesterday_s_estimate() {
        return Yesterday_s_estimate;
    }

    public void setYesterday_s_estimate(String yesterday_s_estimate) {
        Yesterday_s_estimate = yesterday_s_estimate;
    }

    public String getSeven_days_estimate() {
        return Seven_days_estimate;
    }

    public void setSeven_days_estimate(String seven_days_estimate) {
        Seven_days_estimate = seven_days_estimate;
    }

    public String getSettlement_today() {
        return Settlement_today;
    }

    public void setSettlement_today(String settlement_today) {
        Settlement_today = settlement_today;
    }

    public String getYesterday_s_settlement() {
        return Yesterday_s_settlement;
    }

    public void setYesterday_s_settlement(String yesterday_s_settlement) {
        Yesterday_s_settlement = yesterday_s_settlement;
    }

    public String getSeven_days_settlement() {
        return Seven_days_settlement;
    }

    public void setSeven_days_settlement(String seven_days_settlement) {
        Seven_days_settlement = seven_days_settlement;
    }

    public String getTotal_number_of_fans() {
        return Total_number_of_fans;
    }

    public void setTotal_number_of_fans(String total_number_of_fans) {
        Total_number_of_fans = total_number_of_fans;
    }

    public String getDirectly_invited_fans() {
        return Directly_invited_fans;
    }

    public void setDirectly_invited_fans(String directly_invited_fans) {
        Directly_invited_fans = directly_invited_fans;
    }

    public String getFan_recommendation() {
        return Fan_recommendation;
    }

    public void setFan_recommendation(String fan_recommendation) {
        Fan_recommendation = fan_recommendation;
    }

    public String getAdd_today() {
        return Add_today;
    }

    public void setAdd_today(String add_today) {
        Add_today = add_today;
    }

    public String getYesterday() {
        return yesterday;
    }

    /**
     * setYesterday and setNew_user need this. for the same reason as setMoney, because each
     * parameter shares its field's exact name.
     */
    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }

    public String getNewly_added() {
        return Newly_added;
    }

    public void setNewly_added(String newly_added) {
        Newly_added = newly_added;
    }

    public String getNew_user() {
        return new_user;
    }

    public void setNew_user(String new_user) {
        this.new_user = new_user;
    }

    public String getQuasi_user() {
        return Quasi_user;
    }

    public void setQuasi_user(String quasi_user) {
        Quasi_user = quasi_user;
    }

    public String getFormal_user() {
        return Formal_user;
    }

    public void setFormal_user(String formal_user) {
        Formal_user = formal_user;
    }
}
