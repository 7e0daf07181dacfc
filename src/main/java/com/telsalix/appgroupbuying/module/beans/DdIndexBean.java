package com.telsalix.appgroupbuying.module.beans;

import java.util.List;

/**
 * Answer of AppStyle_details with type app_group_ui: the group-buying tab's look (banner images,
 * title image, sort-tab text and underline colours, order-list button image).
 */
public class DdIndexBean {
    private int code;
    private ListBean list;

    public int getCode() {
        return code;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * These are the banner image addresses. The list may be null when the answer leaves it
         * out.
         */
        private List<String> group_purchase_above;
        private String lanmu_img;
        /**
         * Both colours arrive as text and must be parsed before use: color for the sort-tab text,
         * underlineviewcolor for the underline.
         */
        private String color;
        private String underlineviewcolor;
        private String tz_anniu;

        public List<String> getGroup_purchase_above() {
            return group_purchase_above;
        }

        public String getLanmu_img() {
            return lanmu_img;
        }

        public String getColor() {
            return color;
        }

        public String getUnderlineviewcolor() {
            return underlineviewcolor;
        }

        public String getTz_anniu() {
            return tz_anniu;
        }
    }
}
