package com.telsalix.http.module.bean;

import java.util.List;

/**
 * The home style: search bar, corner buttons, tab colours, backgrounds, the real-time and
 * large-coupon tabs and the ad images; an image's instructions tell what a tap on it opens.
 */
public class ListBean {
    /**
     * Any section the answer leaves out stays null; check each before use.
     */
    private HomeSearchBean home_search;
    /**
     * Corner buttons are UpperBeans, so each also carries img, instructions and instruction_value
     * like any ImgBean. Code that handles an image tap also handles a button tap.
     */
    private UpperBean left_upper;
    private UpperBean right_upper;
    private UpperBean right_xia_upper;
    private TopColorBean top_color;
    private BgImgBean bg_img;
    /**
     * Both tab lists share TopListBean, so a tab's id and name read the same way in either list.
     */
    private List<TopListBean> real_time_navigation;
    private List<TopListBean> large_navigation;
    /**
     * A single image, unlike liutu and santu, which are lists.
     */
    private ImgBean index_ad_img;
    private List<ImgBean> liutu;
    private List<ImgBean> santu;
    private String selected_img;

    public HomeSearchBean getHome_search() {
        return home_search;
    }

    public UpperBean getLeft_upper() {
        return left_upper;
    }

    public UpperBean getRight_upper() {
        return right_upper;
    }

    public UpperBean getRight_xia_upper() {
        return right_xia_upper;
    }

    public TopColorBean getTop_color() {
        return top_color;
    }

    public BgImgBean getBg_img() {
        return bg_img;
    }

    public List<TopListBean> getReal_time_navigation() {
        return real_time_navigation;
    }

    public List<TopListBean> getLarge_navigation() {
        return large_navigation;
    }

    public ImgBean getIndex_ad_img() {
        return index_ad_img;
    }

    public List<ImgBean> getLiutu() {
        return liutu;
    }

    public List<ImgBean> getSantu() {
        return santu;
    }

    public String getSelected_img() {
        return selected_img;
    }

    public static class HomeSearchBean {
        /**
         * Colours arrive as strings; they must be converted before they are applied to a view.
         */
        private String home_search_bgcolor;
        private String home_search_textcolor;

        public String getHome_search_bgcolor() {
            return home_search_bgcolor;
        }

        public String getHome_search_textcolor() {
            return home_search_textcolor;
        }
    }

    public static class ImgBean {
        private String img;
        private String instructions;
        private String instruction_value;

        public String getImg() {
            return img;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getInstruction_value() {
            return instruction_value;
        }
    }

    /** A corner button: an icon-font img (HTML, "" hides it), its colour and text. */
    public static class UpperBean extends ImgBean {
        private String color;
        private String text;

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }
    }

    public static class TopColorBean {
        private String top_color;
        private String top_select_color;
        private String top_underline_color;

        public String getTop_color() {
            return top_color;
        }

        public String getTop_select_color() {
            return top_select_color;
        }

        public String getTop_underline_color() {
            return top_underline_color;
        }
    }

    public static class BgImgBean {
        private String top_img;
        private String index_sg_img;
        private String index_ad_bimg;
        private String index_jiu_img;

        public String getTop_img() {
            return top_img;
        }

        public String getIndex_sg_img() {
            return index_sg_img;
        }

        public String getIndex_ad_bimg() {
            return index_ad_bimg;
        }

        public String getIndex_jiu_img() {
            return index_jiu_img;
        }
    }
}
