/*
 * Holds four public static String settings that are not final, so any code may reassign them at
 * runtime, and readers load the current field value rather than a compiled-in copy.
 */
package com.telsalix.http.module.bean.application;

/**
 * API 常量
 */
public class Constants {
    // 微信
    public static String WECHAT_APP_ID = "";
    public static String WECHAT_SECRET = "";
    public static String QQ_APP_ID = "";
    public static String QQ_KEY = "";
}
