package com.telsalix.http.module.bean.application;

/**
 * Used as storage keys; the constant names themselves act as the keys, so renaming or removing one
 * loses access to values already saved under the old name.
 */
public enum ApplicationKeys {
    //会话
    SEESION(),
    //登录信息
    LOGIN(),
    //安卓版本号
    ANDROID_V(),
    //数据
    DATA(),
    //图片数据
    IMAGE(),
    /** 当前是否已登录等信息 */
    AUTHENTICATION,
    /**登录方式**/
    LOGIN_TYPE,
    /**首页数据1**/
    INDEX1_CACHE_1,
    /**首页数据2**/
    INDEX1_CACHE_2,
    /**分享数据**/
    SHARE_DATA,
    /**隐私协议是否选中**/
    POLICY,
    /** 快递单号 */
    ORDER_NUMBER,
    /** 物流信息 */
    LOGISTICS_URL,
    /** 上传devicetoken的时间 */
    DEVICETOKEN,
    /** 复制的密码口令（微信新人红包） */
    COPY_PASSWORD,
    /** 是否显示文案 */
    COPYWRITING,
    /** 是否显示 成为代理邀请码 */
    SHOW_INVITATION_CODE,
    /** 是否显示 缓存分享海报 */
    SHOW_LOGO,
    /** 是否显示 分享二维码 */
    SHOW_QR_CODE,
    /** 登录页信息 */
    LOGIN_PAGE,
    /** 分享APP 二维码地址 */
    QRCODE_BITMAP,
    /**
     * APP Style 以下的为 APP Style 接口数据存储 Key
     */
    THEME_BEAN,
    /** 搜索框 */
    NAVIGATION,
    /**
     * Each section has a plain key and a matching _JSON key, so the parsed value and its raw JSON
     * text can be stored apart.
     */
    NAVIGATION_JSON,
    /** 轮播 */
    ROTATION_CHART,
    ROTATION_CHART_JSON,
    /** 全局配置 */
    CONFIG,
    CONFIG_JSON,
    /** 分类格子 */
    CLASSIFY_GRID,
    CLASSIFY_GRID_JSON,
    /** 底部导航 */
    BOTTOM_NAVIGATION,
    BOTTOM_NAVIGATION_JSON,
    /** 主页信息 */
    APP_INDEX,
    APP_INDEX_JSON,
    /** 我的 */
    MY_MODULES,
    MY_MODULES_JSON,
    /**
     * 我的 App UI
     */
    APP_MY_UI,
    APP_MY_UI_JSON,
    /**
     * 社群 UI
     */
    APP_GROUP_UI,
    APP_GROUP_UI_JSON,
    /**
     * 邀请设置
     */
    INVITE_CONFIGURATION,
    INVITE_CONFIGURATION_JSON,
    /**
     * 关于我们
     */
    ABOUT_US,
    ABOUT_US_JSON,
    /**
     * 分享 UI
     */
    SHARE_UI,
    SHARE_UI_JSON,
    /**
     * 新手引导
     */
    GUIDE_CONFIG,
    GUIDE_CONFIG_JSON,
    /**
     * 默认图片
     */
    APP_DEFAULT_GRAPH,
    APP_DEFAULT_GRAPH_JSON,
    /**
     * 特殊 ID
     */
    SPECIAL_ID,
    /**
     * 关系 ID
     */
    RELATION_ID,
    /**
     * Has no explanatory comment; its use is not shown here.
     */
    ME_INFO,
    /** 信息更新时间戳 */
    UPDATE_TIME;
}
