/*
 * Holds an integer code, a message and one ContentBean of display settings, all plain fields
 * behind getters and setters. ContentBean keeps colours, button settings and texts as Strings,
 * such as the hex colour codes in the sample, and does no parsing or validation. Any field never
 * set stays null, and code stays 0.
 */
package com.telsalix.me.module.bean;

public class MyUiBean {

    /**
     * code : 1
     * list : {"yanse1":"#FF6D72","yanse5":"#FFBB53","yanse2":"#DD2270","yanse3":"#1238DF","yanse4":"#d8d8d8"}
     */

    private int code;
    private ContentBean list;
    /**
     * msg has no entry in the sample above; like the other fields it is simply null until set.
     */
    private String msg;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Despite its name, list holds one ContentBean, not a collection.
     */
    public ContentBean getList() {
        return list;
    }

    public void setList(ContentBean list) {
        this.list = list;
    }

    /**
     * Declared static, unlike the inner classes in the order beans, so a ContentBean can be
     * created on its own with new MyUiBean.ContentBean() without an outer MyUiBean.
     */
    public static class ContentBean {
        /**
         * yanse1 : #FF6D72
         * yanse5 : #FFBB53
         * yanse2 : #DD2270
         * yanse3 : #1238DF
         * yanse4 : #d8d8d8
         */

        private String yanse1;
        private String yanse5;
        private String yanse2;
        private String yanse3;
        private String yanse4;
        /**
         * yanse6 and text have no entry in the sample above; they remain null unless their setters
         * run.
         */
        private String yanse6;
        private String text;

        /**
         * These accessors come before you_anniu_gn is declared, which Java permits because a
         * field's scope is the whole class body.
         */
        public String getYou_anniu_gn() {
            return you_anniu_gn;
        }

        public void setYou_anniu_gn(String you_anniu_gn) {
            this.you_anniu_gn = you_anniu_gn;
        }

        private String refresh_color;//刷新字体颜色
        private String text_color;//公告字体颜色
        private String background_map;//公告背景图

        /**
         * The zuo_ and you_ fields form matching pairs (colour, button and its _gn variant), each
         * with its own accessor pair; nothing links one side to the other.
         */
        private String zuo_color;
        private String you_color;

        private String zuo_anniu;
        private String you_anniu;
        private String drawing_background;//绘画背景色
        private String zuo_anniu_gn;
        private String you_anniu_gn;

        public String getZuo_anniu() {
            return zuo_anniu;
        }

        public void setZuo_anniu(String zuo_anniu) {
            this.zuo_anniu = zuo_anniu;
        }

        public String getZuo_anniu_gn() {
            return zuo_anniu_gn;
        }

        public void setZuo_anniu_gn(String zuo_anniu_gn) {
            this.zuo_anniu_gn = zuo_anniu_gn;
        }

        public String getYou_anniu() {
            return you_anniu;
        }

        public void setYou_anniu(String you_anniu) {
            this.you_anniu = you_anniu;
        }

        public String getBackground_map() {
            return background_map;
        }

        public void setBackground_map(String background_map) {
            this.background_map = background_map;
        }

        public String getDrawing_background() {
            return drawing_background;
        }

        public void setDrawing_background(String drawing_background) {
            this.drawing_background = drawing_background;
        }

        /**
         * Colour getters return the raw text, for example "#FF6D72" for yanse1 in the sample;
         * turning it into a colour value is left to the caller.
         */
        public String getYanse1() {
            return yanse1;
        }

        public void setYanse1(String yanse1) {
            this.yanse1 = yanse1;
        }

        public String getYanse2() {
            return yanse2;
        }

        public void setYanse2(String yanse2) {
            this.yanse2 = yanse2;
        }

        public String getYanse3() {
            return yanse3;
        }

        public void setYanse3(String yanse3) {
            this.yanse3 = yanse3;
        }

        public String getYanse4() {
            return yanse4;
        }

        public void setYanse4(String yanse4) {
            this.yanse4 = yanse4;
        }

        public String getYanse5() {
            return yanse5;
        }

        public void setYanse5(String yanse5) {
            this.yanse5 = yanse5;
        }

        public String getYanse6() {
            return yanse6;
        }

        public void setYanse6(String yanse6) {
            this.yanse6 = yanse6;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText_color() {
            return text_color;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        public String getRefresh_color() {
            return refresh_color;
        }

        public void setRefresh_color(String refresh_color) {
            this.refresh_color = refresh_color;
        }

        public String getZuo_color() {
            return zuo_color;
        }

        public void setZuo_color(String zuo_color) {
            this.zuo_color = zuo_color;
        }

        public String getYou_color() {
            return you_color;
        }

        public void setYou_color(String you_color) {
            this.you_color = you_color;
        }
    }
}
