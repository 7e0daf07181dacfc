package com.telsalix.http.module.bean.application;

/**
 * 各模块全局路由
 */
public class ArouterUrl {
    /**
     * 登录
     */
    public static final String LOGIN = "/login/activity";
    /**
     * 首页
     */
    public static final String MAIN = "/main/activity";
    /**
     * 引导页
     */
    public static final String GUIDE = "/guide/activity";
    /**
     * 签到
     */
    public static final String SIGN_IN = "/signin/activity";
    /**
     * 隐私
     */
    public static final String PRIVACY = "/privacy/activity";
    /**
     * 内部H5
     */
    public static final String H5 = "/h5/activity";
    /**
     * 商圈H5
     */
    public static final String BSH5 = "/bsh5/activity";
    /**
     * 用户政策
     */
    public static final String POLICY = "/policy/activity";
    /**
     * 新手引导
     */
    public static final String NOVICE_GUIDE = "/novice/guide/activity";
    /**
     * 搜索关键字
     */
    public static final String SEARCH = "/search/activity";
    /**
     * 搜索结果
     */
    public static final String SEARCH_RESULT = "/searchresult/activity";
    /**
     * 分类
     */
    public static final String TYPE_SEARCH = "/type/activity";
    /**
     * 详情
     */
    public static final String DETAIL = "/detail/activity";
    /**
     * 店铺详情
     */
    public static final String SHOP_DETAIL = "/shopdetail/activity";
    /**
     * 订单
     */
    public static final String ORDER_LIST = "/list/activity";
    /**
     * 订单详情
     */
    public static final String ORDER_DETAIL = "/order/activity";
    /**
     * 地址
     */
    public static final String ADDRESS = "/address/activity";
    /**
     * 物流详情
     */
    public static final String LOGISTICS_DETAIL = "/logistics/activity";
    /**
     * 分享
     */
    public static final String SHARE = "/share/activity";
    /**
     * 客服
     */
    public static final String CUSTOMER_SERVICE = "/customerservice/activity";
    /**
     * 等级
     */
    public static final String GRADE = "/grade/activity";
    /**
     * 淘宝授权
     */
    public static final String TAOBAO_EMPOWER = "/taobaoempower/activity";
    /**
     * 我的团队
     */
    public static final String MY_TEAM = "/team/activity";
    /**
     * 推广订单
     */
    public static final String PROMOTION_ORDER = "/promotionorder/activity";
    /**
     * 我的成员
     */
    public static final String MY_MEMBERS = "/mymembers/activity";
}
