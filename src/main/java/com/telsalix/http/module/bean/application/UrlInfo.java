/*
 * Collects endpoint names as public static final String constants, grouped under short comments.
 * Most values end in .lg, INDEX_TWO ends in .lger, and some, such as TEAM_LIST or APP_STYLE, have
 * no suffix at all. The values are bare names with no scheme or host, so whatever sends a request
 * must join each one to an address. As compile-time constants, they are copied into the classes
 * that use them when those classes are built, so changing a value here takes effect only after
 * those callers are recompiled.
 */
package com.telsalix.http.module.bean.application;

/**
 * 所有接口 Url
 */
public class UrlInfo {
    /**
     * 登录
     */
    public static final String PASSWORD_LOGIN = "dd_login.lg";
    /**
     * Registering, logging in with a code, and requesting a code each use their own endpoint,
     * separate from the password login above.
     */
    public static final String NEW_USER_REGISTER = "dd_register_xin.lg";
    public static final String LOGIN_CODE = "dd_login_code.lg";
    public static final String GET_CODE = "dd_getcode.lg";
    /**
     * SET_PWD and SET_PASSWORD hold the same string, so callers of either one reach the same
     * endpoint, and as equal compile-time constants they compare equal even with ==. Changing only
     * one of them would split those callers across two endpoints.
     */
    public static final String SET_PWD = "dd_SetPwd.lg";
    public static final String SET_PASSWORD = "dd_SetPwd.lg";
    public static final String BACK_PASSWORD = "dd_back_password.lg";
    public static final String DETOKEN = "detoken.lg";
    public static final String PDD_TUIGUANG = "pdd_tuiguang.lg";
    /**
     * Unlike its neighbours, YAO_DAILI has no .lg suffix; the value is used exactly as written.
     */
    public static final String YAO_DAILI = "yao_daili";
    /**
     * 首页
     */
    public static final String INDEX = "dd_index.lg";
    /**
     * INDEX_TWO ends in .lger rather than .lg, so it is a distinct endpoint name from INDEX, not a
     * variant of it with the same suffix.
     */
    public static final String INDEX_TWO = "dd_index_two.lger";
    public static final String PICK_OF_THE_WEEK = "dd_Pick_of_the_week.lg";
    /**
     * NOVICE_GUIDE and SIGN_IN here share names with route constants in ArouterUrl but hold
     * endpoint names, so static-importing both classes in one file makes those names ambiguous.
     */
    public static final String NOVICE_GUIDE = "dd_Novice_guide.lg";
    public static final String FLASH_SALE = "dd_Flash_sale.lg";
    public static final String LARGE_COUPONS = "dd_Large_coupons.lg";
    public static final String GLORY_OF_KINGS = "dd_Glory_of_Kings.lg";
    /**
     * 数据
     */
    public static final String REAL_TIME_LIST = "dd_Real_time_list.lg";
    public static final String HOT_LIST = "dd_Hot_list.lg";
    public static final String INTELLIGENT_COMPLETION = "dd_Intelligent_completion.lg";
    /**
     * 搜索关键词
     */
    public static final String ANZHUO_TUANGOU = "anzhuo_tuangou.lg";
    /**
     * The pdd_ and new_dd_ pairs, PDD_SOSOINTE with SOSO_INTE and PDD_DD_SHOPINFO with SHOP_INFO,
     * are separate endpoints; picking the constant picks which one is called.
     */
    public static final String PDD_SOSOINTE = "pdd_SoSoInte.lg";
    public static final String PDD_DD_SHOPINFO = "pdd_dd_ShopInfo.lg";
    public static final String SHOP_INFO = "new_dd_ShopInfo.lg";
    public static final String SOSO_INTE = "new_dd_SoSoInte.lg";
    /**
     * 推荐内容
     */
    public static final String RECOMMENDED_CONTENT = "new_dd_Recommend.lg";
    public static final String SOSO_HOT = "dd_soso_hot.lg";
    /**
     * 分享海报与文案
     */
    public static final String SHARE_POSTER = "dd_Share_Poster.lg";
    /**
     * PDD_SHARING_COPYWRITERS and SHARING_COPYWRITERS likewise name two different endpoints that
     * differ only in prefix.
     */
    public static final String PDD_SHARING_COPYWRITERS = "pdd_Sharing_Copywriters.lg";
    public static final String SHARING_COPYWRITERS = "dd_Sharing_Copywriters.lg";
    public static final String SHARING_RECORDS = "dd_Sharing_records.lg";
    /**
     * 取物流信息
     */
    public static final String GET_EXPRESS = "dd_express.lg";
    /**
     * 修改密码
     */
    public static final String UPDATA_PASSWORD = "dd_password.lg";
    /**
     * 消息记录
     */
    public static final String GET_NOTIFICATION_MESSAGE = "dd_log.lg";
    /**
     * These three lack the dd_ prefix that most names here carry, and their mixed capitalisation
     * is part of the value as written.
     */
    public static final String LOGIN_WX = "LoginWx.lg";
    public static final String SIGN_IN = "SingIn.lg";
    public static final String AUTHENTICATION = "Authentication.lg";
    /**
     * APP_STYLE and APP_THEME_COLOR have no suffix, and APP_STYLE is a different string from
     * APPSTYLE_DETAILS further down.
     */
    public static final String APP_STYLE = "AppStyle";
    public static final String APP_THEME_COLOR = "appThemeColor";
    /**
     * 提交建议
     */
    public static final String UPLOAD = "dd_upload.lg";

    /**
     *获取渠道之间关系
     */
    public static final String RELATION = "dd_Relation.lg";
    /**
     * 获取推广链接
     */
    public static final String GET_TK_URL = "dd_GetTkUrl.lg";
    /**
     * The value, pay.lg, decides which endpoint is reached, whatever the constant name suggests.
     */
    public static final String GET_APPID = "pay.lg";
    /**
     * 设置邀请人ID
     */
    public static final String SET_INVITER = "dd_set_Inviter.lg";
    /**
     * 设置上级邀请人ID
     */
    public static final String SET_UP_INVITER = "dd_setMyTop.lg";
    /**
     * 收藏列表
     */
    public static final String COLLECTION_LIST = "dd_Collection.lg";
    /**
     * 取消收藏
     */
    public static final String DEL_COLLECTION = "dd_del_Collection.lg";
    /**
     * 添加收藏
     */
    public static final String ADD_COLLECTION = "dd_Add_Collection.lg";
    /**
     * 足迹
     */
    public static final String FOOT_PRINT = "dd_footprint.lg";
    /**
     * 取消足迹
     */
    public static final String DEL_FOOT_PRINT = "dd_del_footprint.lg";
    /**
     * 获取订单
     */
    public static final String GET_TAO_ORDER = "dd_TaoOrder.lg";
    /**
     * 订单详情
     */
    public static final String ORDER_DETAILS = "dd_Order_details.lg";
    /**
     * 一键找回
     */
    public static final String ORDER_RECOVERY = "dd_searchOrder.lg";
    /**
     * 佣金规则
     */
    public static final String COMMISSION_RULES = "dd_Commission_rules.lg";
    public static final String GO_TO_NEWS = " dd_go_to_news.lg";
    public static final String GET_RECODE = "dd_recode.lg";
    public static final String CHECK_INVITATION = "dd_Check_invitation_code.lg";
    /**
     * 我的粉丝
     */
    public static final String GET_FEN_SI = "dd_FenSiList.lg";
    /**
     * 绑定微信
     */
    public static final String BINDING_WECHAT = "dd_bwx.lg";
    /**
     * 提现记录
     */
    public static final String WITHDRAWALS_RECORD = "bs_setTiXianLog.lg";
    /**
     * 提现
     */
    public static final String CASH_WITHDRAWAL = "bs_TiXian.lg";
    /**
     * 获取登录信息
     */
    public static final String GET_LOGIN_INFO = "dd_GetLoginInfo.lg";
    /**
     * 推广订单
     */
    public static final String GET_PROMOTION_ORDER = "bs_TaoOrderFenSis.lg";
    /**
     * 商品推广分析
     */
    public static final String STATISTICAL_SET = "dd_Statistical_set.lg";
    /**
     * 团队列表信息
     */
    public static final String TEAM_LIST = "team_list";
    /**
     * 成为代理接口
     */
    public static final String PROXY_MEMBER = "proxy_member";
    /**
     * 签到天数以及积分
     */
    public static final String ATTENDANCE_RECORD = "Attendance_record";
    /**
     * ADDRESS_MANAGEMENT and SET_ADDRESS are two endpoints whose names differ only by the set_
     * prefix in the value.
     */
    public static final String ADDRESS_MANAGEMENT = "dd_address.lg";
    public static final String SET_ADDRESS = "dd_set_address.lg";
    /**
     * 退出登录
     */
    public static final String OUT_LOGIN = "dd_remotecancellation.lg";
    /**
     * 会员中心,邀请好友,团队明细
     */
    public static final String MEMBERSHIP_CENTER = "membership_center";
    /**
     * 谁可以看我的邀请码
     */
    public static final String SET_PRIVACY = "set_privacy.lg";
    /**
     * 获取PID配置
     */
    public static final String GET_PROPORTION = "get_proportion";
    /**
     * 设置PID配置
     */
    public static final String SET_PROPORTION = "set_proportion";
    /**
     * 拼多多商城商品信息列表
     */
    public static final String MALL_GOODS = "dd_Mall_goods.lg";
    /**
     * 拼多多商城商品信息详情
     */
    public static final String MALL_GOODS_DETAILS = "dd_Mall_goods_details.lg";
    /**
     * 更新上传devicetoken
     */
    public static final String UPDATE_DV_TOKENS = "update_dv_tokens.lg";
    /**
     * APPSTYLE_DETAILS and VIP_SP_LIST carry no suffix, in the same style as TEAM_LIST and the
     * other bare names above.
     */
    public static final String APPSTYLE_DETAILS = "AppStyle_details";
    public static final String VIP_SP_LIST = "vip_sp_list";
    /**
     * 订单列表
     */
    public static final String DD_ORDER_LIST = "dd_Order_list.lg";
    /**
     * 领取任务奖励
     */
    public static final String RECEIVE_TASK_REWARD = "Receive_task_reward";
    /**
     * 物流状态
     */
    public static final String DELIVERY_STATUS = "dd_Delivery_status.lg";
    /**
     * 我的订单
     */
    public static final String APP_ORDER = "dd_App_order.lg";
}
