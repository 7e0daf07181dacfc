/*
 * Collects the server endpoints, query fragments and failure messages that the app's network code
 * combines into requests. Some base addresses end in "?" and some in "session=", so a caller
 * appends a query fragment or a session value to them. The two messages are plain text for the
 * user, not addresses.
 */
package tao.jd.hdcp.main.constants;

/**
 * 网络请求的接口类
 */
public class HttpConstants {
    public static final String INFO = "http://backend.service-site.example/Plug/app/userinfo.php";
    public static final String JIANGLI = "http://backend.service-site.example/Plug/app/usergetjfb.php";

    public static final String APP_URL = "http://www.portal-site.example/";

    /**
     * These "act=" fragments carry no "?" of their own, so they are added after a base that ends
     * in "?", such as HTTP_HEAD.
     */
    public static final String INFOR = "act=info";
    public static final String RECOMMEND = "act=set_top";
    public static final String SOUSOU = "act=soso";
    public static final String SOUSOU_ALL = "act=tksoso";
    /**
     * Refers to HTTP_HEAD by its qualified name, because a plain-name reference to a field
     * declared further down is not allowed in an initializer. Both parts are compile-time
     * constants, so the joined string is fixed at compile time and never sees a null HTTP_HEAD.
     */
    public static final String ALL_SAME = HttpConstants.HTTP_HEAD + SOUSOU_ALL;
    public static final String ASSO = "https://suggest.taobao.com/sug?callback=jQuery1124047428018102518_1494041400067&code=utf-8&_=1494041400076&isg=AuPj0fZEvsfio3Owal35VlWwcid9N7XXcOERjBVA8cK5VAJ2mKspaprCOKsM&isg2=AhYWtTxNAuYtdv%2FIGi3r5IeM5sYYeVrx";
    public static final String DEFAULT = "https://item.taobao.com/item.htm?id=547238304643";
    public static final String JINGDONG = "https://union-click.jd.com/jdc?d=yMZIeT";
    public static final String TAOBAO = "taobao";
    /**
     * Ends in "?", so the item's query parameters are expected to follow.
     */
    public static final String COLLECTION = "http://backend.service-site.example/Plug/tkoneinfo/getiteminfo.php?";
    public static final String HTTP = "http";

    // 接口的头部网址
    public static final String HTTP_HEAD = "http://backend.service-site.example/Plug/coupon/hg.php?";
    /**
     * Both POSTFO endpoints end in "?", which means their parameters go in the query string.
     */
    public static final String HTTP_POSTFO = "http://backend.service-site.example/Plug/app/infocoupn.php?";
    public static final String HTTP_POSTFO_QUAN = "http://backend.service-site.example/Plug/app/tkinfo.php?";
    public static final String JILU_SHOUJI = "http://backend.service-site.example/Plug/app/push.php";
    public static final String TIXIAN = "http://backend.service-site.example/Plug/app/tixian.php";
    public static final String TIXIAN_JILU = "http://backend.service-site.example/Plug/app/txinfo.php";

    public static final String BINDING = "http://backend.service-site.example/Plug/app/setpay.php";
    /**
     * Ends in "session=", so the caller adds the session value directly, as with JIFEN_DUIHUAN.
     */
    public static final String INVITAION = "http://backend.service-site.example/Plug/app/share/index.php?session=";//邀请好友
    public static final String JIFEN = "http://backend.service-site.example/Plug/html/jifen.php";//积分
    public static final String JFB = "http://backend.service-site.example/Plug/html/jfb.php";//集分宝
    public static final String JIFEN_DUIHUAN = "http://backend.service-site.example/Plug/jifen/exchange.php?session=";//积分兑换集分宝
    public static final String FENLEI = "http://backend.service-site.example/Plug/webapp/classification.php";//商品分类
    public static final String ORDER = "http://backend.service-site.example/Plug/html/order.php";//订单
    public static final String DOUDOU = "http://backend.service-site.example/Plug/html/doudou.php";//豆豆
    public static final String SIGN = "http://backend.service-site.example/Plug/app/report.php";//签到
    public static final String YIJIAN_FANKUI = "http://backend.service-site.example/Plug/app/back.php";

    public static final String NOTICE = "http://backend.service-site.example/Plug/app/userlog.php";
    /**
     * CONEXT_FAIL and REQUEST_FAIL are user-facing messages; they are not addresses.
     */
    public static final String CONEXT_FAIL = "网络链接失败";
    public static final String REQUEST_FAIL = "请求失败";
    public static final String LOING = "http://backend.service-site.example/Plug/app/login.php";
    public static final String ORDER_REWARD = "http://backend.service-site.example/Plug/app/tkgetorderinfo.php";//集分宝记录
}
