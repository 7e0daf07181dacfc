package com.telsalix.index.module.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;

import tao.jd.hdcp.main.Backend;
import tao.jd.hdcp.main.ui.activity.HomeActivity;

/** The home tab as the app reaches it: the main page started over the backend stand-in, and the data it asks for. */
public final class HomeTab {
    /**
     * The home style answer. real_time_navigation and large_navigation are the lists passed on by
     * the banner's real_time_list and big_ticket slots.
     */
    public static final String HOME_STYLE = "{\"code\":1,\"list\":{"
            + "\"home_search\":{\"home_search_bgcolor\":\"#EEEEEE\",\"home_search_textcolor\":\"#666666\"},"
            + "\"left_upper\":{\"img\":\"&#9783;\",\"color\":\"#FFFFFF\",\"text\":\"扫一扫\",\"instructions\":\"jump_url\",\"instruction_value\":\"https://h5.example/left\"},"
            + "\"right_upper\":{\"img\":\"&#9745;\",\"color\":\"#FFFFFF\",\"text\":\"\",\"instructions\":\"jump_url\",\"instruction_value\":\"https://h5.example/right\"},"
            + "\"right_xia_upper\":{\"img\":\"&#9776;\",\"color\":\"#E53935\",\"text\":\"\",\"instructions\":\"category_page\",\"instruction_value\":\"\"},"
            + "\"top_color\":{\"top_color\":\"#FFE0E0\",\"top_select_color\":\"#FFFFFF\",\"top_underline_color\":\"#FFFFFF\"},"
            + "\"bg_img\":{\"top_img\":\"\",\"index_sg_img\":\"\",\"index_ad_bimg\":\"\",\"index_jiu_img\":\"\"},"
            + "\"real_time_navigation\":[{\"id\":\"3\",\"name\":\"全部\"}],\"large_navigation\":[{\"id\":\"4\",\"name\":\"精选\"}],"
            + "\"index_ad_img\":{\"img\":\"\",\"instructions\":\"flash_sale\",\"instruction_value\":\"\"},"
            + "\"liutu\":[{\"img\":\"\",\"instructions\":\"big_ticket\",\"instruction_value\":\"\"}],"
            + "\"santu\":[{\"img\":\"\",\"instructions\":\"search_keywords\",\"instruction_value\":\"零食\"}],"
            + "\"selected_img\":\"\"}}";
    static final String TABS = "{\"list\":[{\"name\":\"精选\",\"img_name\":\"jx\"},{\"name\":\"女装\",\"img_name\":\"nvzhuang\"}]}";

    private HomeTab() {}

    /** A goods item of the lists (tmall 0 Taobao, 1 Tmall, 2 Pinduoduo). */
    static String goods(int id, String tmall) {
        // search_id is "s" followed by the id, so each item's fields are tied to its id.
        return "{\"id\":\"" + id + "\",\"image\":\"\",\"title\":\"商品" + id + "\",\"coupon\":\"5.00\",\"Post_coupon_price\":\"19.90\","
                + "\"Original_price\":\"24.90\",\"tmall\":\"" + tmall + "\",\"Monthly_sales\":\"123456\",\"Commission\":\"1.20\",\"search_id\":\"s" + id + "\"}";
    }

    /** A list answer {code, xid, list} of goods ids from first on. */
    public static String goodsList(int first, int count) {
        StringBuilder sb = new StringBuilder("{\"code\":1,\"xid\":9,\"list\":[");
        for (int i = 0; i < count; i++) {
            // Ids run from first to first + count − 1. tmall cycles 0, 1, 2, so a list of 3 or
            // more holds all three platforms.
            sb.append(i == 0 ? "" : ",").append(goods(first + i, String.valueOf(i % 3)));
        }
        return sb.append("]}").toString();
    }

    /** A banner or grid slot that runs an instruction. */
    static String slot(String name, String type, String value) {
        // task_type is the instruction and task_instruction is its value.
        return "{\"src\":\"\",\"name\":\"" + name + "\",\"task_type\":\"" + type + "\",\"task_instruction\":\"" + value
                + "\",\"shige_color_yi\":\"#FF2D4B\",\"shige_color_er\":\"#DDDDDD\"}";
    }

    /** The home style, its two tabs and the answers of both tabs' first pages, but for the apis named. */
    public static void putAll(Backend backend, String... without) throws Exception {
        // A LinkedHashMap keeps the put order the same on every run.
        java.util.Map<String, String> answers = new java.util.LinkedHashMap<>();
        answers.put("AppStyle_details_app_index", HOME_STYLE);
        answers.put("AppStyle_details_navigation", TABS);
        answers.put("AppStyle_details_rotation_chart", "{\"list\":[" + slot("", "flash_sale", "") + "]}");
        answers.put("AppStyle_details_shige", "{\"list\":[" + slot("签到", "Sign_in", "") + "]}");
        answers.put("dd_Hot_list.lg", "{\"code\":1,\"list\":[" + goods(1, "1") + "]}");
        answers.put("new_dd_Recommend.lg", goodsList(100, 4));
        answers.put("dd_index_two.lger", "{\"code\":1,\"list\":[{\"src\":\"\",\"keyword\":\"连衣裙\"},{\"src\":\"\",\"keyword\":\"T恤\"}]}");
        answers.put("new_dd_SoSoInte.lg", goodsList(200, 3));
        // The named apis are left with no answer, to test how the screens behave then.
        answers.keySet().removeAll(java.util.Arrays.asList(without));
        for (java.util.Map.Entry<String, String> e : answers.entrySet()) {
            backend.put(e.getKey(), e.getValue());
        }
    }

    /** Starts the main page and returns its home tab once it is shown. */
    public static IndexFragment start() {
        // The home tab is found by its fragment tag "首页" and is returned only once its view
        // exists.
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment[] tab = new Fragment[1];
        Backend.waitFor(() -> (tab[0] = home.getSupportFragmentManager().findFragmentByTag("首页")) != null && tab[0].getView() != null);
        return (IndexFragment) tab[0];
    }
}
