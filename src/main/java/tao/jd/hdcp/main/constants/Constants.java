/*
 * Shared constants for the app: intent and preference keys, category labels, request-code-like
 * ints and a share link. Screen_Width and CookieStr are the only mutable fields, and they keep
 * their Java defaults of 0 and null until some code assigns them.
 */
package tao.jd.hdcp.main.constants;

public class Constants {
    /**
     * Not final. SouSouAdapter reads it to size images, so it must be assigned before rows are
     * bound.
     */
    public static int Screen_Width;

    public static final String SHARE_URL = "http://www.portal-site.example/?appurl";
    public static final int MAIN_ACTIVITY = 1;
    public static final int FRAG_SHOUYE = 2;
    /**
     * The final modifier fixes only the array reference; its elements can still be changed.
     */
    public static final String[] LEIMU = {"品牌", "超值", "推荐"};

    public static final String HOt = "热门排行榜";
    public static final String HOtSEARCH = "热门";
    public static final String PORTRAIT = "portrait";
    public static final String USER_NAME = "username";
    public static final String SOURCE = "source";
    public static final String SISSION = "sission";
    public static final String ISLOGIN = "login";
    public static final String COLLECTION_ID = "collectionId";
    public static final String COLLECTION = "collection";
    public static final String SWITCH_MODE = "switch_mode";
    /**
     * Static and mutable, so every reader sees the last value written, which is null at start.
     */
    public static String CookieStr;
    public static final String collectionUrl = "https://favorite.taobao.com/item_collect.htm";
    public static final String ordelUrl = "https://buyertrade.taobao.com/trade/itemlist/list_bought_items.htm";
    /**
     * The three refresh codes −255, −253 and −254 are distinct, so a single receiver can tell them
     * apart.
     */
    public static final int order_refreash = -255;
    public static final int jiang_refreash = -253;
    public static final int collection_refreash = -254;
    public static final String COLLECTION_POSITION = "collection_position";
    public static final String SOURESULT_PAI = "sousoupailie";
    public static final int SHARE = 33;

}
