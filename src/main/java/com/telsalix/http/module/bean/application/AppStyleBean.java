/*
 * Holds a response as an int code plus one DataBean payload, and the payload carries fifteen
 * String fields, each with its own getter and setter. Nothing here parses, checks or combines
 * these values, so any structure inside the strings is left to whoever reads them. Neither class
 * implements Serializable, so Java object serialization of either one fails with
 * NotSerializableException.
 */
package com.telsalix.http.module.bean.application;

public class AppStyleBean {

    /**
     * code starts at 0 and data at null, and nothing here creates a DataBean, so callers must
     * check getData() for null before reading payload fields.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created and filled on its own, without an
     * AppStyleBean instance, unlike StateBean's inner UpperRightBean.
     */
    public static class DataBean {

        /**
         * All fifteen values default to null and are held exactly as set; a missing value and an
         * unset one look the same to callers.
         */
        private String about_us;
        private String app_default_graph;
        private String app_group_ui;
        private String app_index;
        private String app_my_ui;
        private String app_share_ui;
        private String bottom_navigation;
        private String config;
        private String guide_config;
        private String invite_configuration;
        private String my_category_Icon;
        private String my_modules;
        private String navigation;
        private String rotation_chart;
        private String shige;

        /**
         * The accessors are ordered differently from the fields, but each getter and setter reads
         * or writes only the field whose name it carries.
         */
        public String getApp_default_graph() {
            return app_default_graph;
        }

        public void setApp_default_graph(String app_default_graph) {
            this.app_default_graph = app_default_graph;
        }

        public String getGuide_config() {
            return guide_config;
        }

        public void setGuide_config(String guide_config) {
            this.guide_config = guide_config;
        }

        public String getApp_share_ui() {
            return app_share_ui;
        }

        public void setApp_share_ui(String app_share_ui) {
            this.app_share_ui = app_share_ui;
        }

        public String getAbout_us() {
            return about_us;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public String getInvite_configuration() {
            return invite_configuration;
        }

        public void setInvite_configuration(String invite_configuration) {
            this.invite_configuration = invite_configuration;
        }

        public String getApp_group_ui() {
            return app_group_ui;
        }

        public void setApp_group_ui(String app_group_ui) {
            this.app_group_ui = app_group_ui;
        }

        public String getApp_my_ui() {
            return app_my_ui;
        }

        public void setApp_my_ui(String app_my_ui) {
            this.app_my_ui = app_my_ui;
        }

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public String getNavigation() {
            return navigation;
        }

        public void setNavigation(String navigation) {
            this.navigation = navigation;
        }

        public String getRotation_chart() {
            return rotation_chart;
        }

        public void setRotation_chart(String rotation_chart) {
            this.rotation_chart = rotation_chart;
        }

        public String getShige() {
            return shige;
        }

        public void setShige(String shige) {
            this.shige = shige;
        }

        public String getBottom_navigation() {
            return bottom_navigation;
        }

        public void setBottom_navigation(String bottom_navigation) {
            this.bottom_navigation = bottom_navigation;
        }

        public String getApp_index() {
            return app_index;
        }

        public void setApp_index(String app_index) {
            this.app_index = app_index;
        }

        public String getMy_modules() {
            return my_modules;
        }

        public void setMy_modules(String my_modules) {
            this.my_modules = my_modules;
        }

        public String getMy_category_Icon() {
            return my_category_Icon;
        }

        public void setMy_category_Icon(String my_category_Icon) {
            this.my_category_Icon = my_category_Icon;
        }


    }
}
