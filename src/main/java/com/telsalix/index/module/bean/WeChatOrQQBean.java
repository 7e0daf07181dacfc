/*
 * Holds a response envelope of an int code, a message and one Configure object, which carries
 * twelve string keys and secrets for outside services. Configure is a static nested class, so it
 * can be created without a WeChatOrQQBean instance. All accessors store and return values
 * unchanged, with no checking, so any field that is never set stays null.
 */
package com.telsalix.index.module.bean;

/**
 * @introduce 微信qq登录配置
 */

public class WeChatOrQQBean {

    /**
     * Defaults to 0 until setCode runs; no value is interpreted here.
     */
    private int code;
    private String msg;
    /**
     * Despite its name, holds a single Configure object rather than a collection, and is null
     * until set.
     */
    private Configure list;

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

    public Configure getList() {
        return list;
    }

    public void setList(Configure list) {
        this.list = list;
    }

    /**
     * Every field is a plain string; a value that is never set leaves its getter returning null,
     * so callers must check before passing values on.
     */
    public static class Configure {

        /**
         * Field names mix capitalised and lowercase forms, and each getter and setter copies that
         * exact spelling after get or set, as in getAn_appkey.
         */
        private String Android_baidu;
        private String an_appkey;
        /**
         * Each secret is paired with the key declared just above it, and the two are read through
         * separate getters.
         */
        private String an_appsecret;
        private String xiaomiid;
        private String xiaomikey;
        private String oppokey;
        private String oppoappsecret;
        private String qq_Android_appkey;
        private String qq_Android_appsecret;
        private String youmeng_android_appkey;
        private String Android_wechat_app_id;
        private String Android_wechat_secret;

        public String getAndroid_baidu() {
            return Android_baidu;
        }

        public void setAndroid_baidu(String Android_baidu) {
            this.Android_baidu = Android_baidu;
        }

        public String getAn_appkey() {
            return an_appkey;
        }

        public void setAn_appkey(String an_appkey) {
            this.an_appkey = an_appkey;
        }

        /**
         * Returns the stored string as is, or null if setAn_appsecret was never called.
         */
        public String getAn_appsecret() {
            return an_appsecret;
        }

        public void setAn_appsecret(String an_appsecret) {
            this.an_appsecret = an_appsecret;
        }

        public String getXiaomiid() {
            return xiaomiid;
        }

        public void setXiaomiid(String xiaomiid) {
            this.xiaomiid = xiaomiid;
        }

        public String getXiaomikey() {
            return xiaomikey;
        }

        public void setXiaomikey(String xiaomikey) {
            this.xiaomikey = xiaomikey;
        }

        public String getOppokey() {
            return oppokey;
        }

        public void setOppokey(String oppokey) {
            this.oppokey = oppokey;
        }

        public String getOppoappsecret() {
            return oppoappsecret;
        }

        public void setOppoappsecret(String oppoappsecret) {
            this.oppoappsecret = oppoappsecret;
        }

        public String getQq_Android_appkey() {
            return qq_Android_appkey;
        }

        public void setQq_Android_appkey(String qq_Android_appkey) {
            this.qq_Android_appkey = qq_Android_appkey;
        }

        public String getQq_Android_appsecret() {
            return qq_Android_appsecret;
        }

        public void setQq_Android_appsecret(String qq_Android_appsecret) {
            this.qq_Android_appsecret = qq_Android_appsecret;
        }

        public String getYoumeng_android_appkey() {
            return youmeng_android_appkey;
        }

        public void setYoumeng_android_appkey(String youmeng_android_appkey) {
            this.youmeng_android_appkey = youmeng_android_appkey;
        }

        public String getAndroid_wechat_app_id() {
            return Android_wechat_app_id;
        }

        public void setAndroid_wechat_app_id(String Android_wechat_app_id) {
            this.Android_wechat_app_id = Android_wechat_app_id;
        }

        public String getAndroid_wechat_secret() {
            return Android_wechat_secret;
        }

        public void setAndroid_wechat_secret(String Android_wechat_secret) {
            this.Android_wechat_secret = Android_wechat_secret;
        }
    }
}
