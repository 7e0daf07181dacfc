package com.telsalix.http.module.bean;

/**
 * The guide configuration (GUIDE_CONFIG_JSON): the first-run pages and the novice guide's image and video.
 */
public class GuideBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Image addresses of the first-run pages. A key the configuration leaves out leaves its
         * field null, so check each before loading it.
         */
        private String yd_img_yi;
        private String yd_img_er;
        private String yd_img_san;
        private String img;
        private String video_map;
        private String video_url;

        public String getYd_img_yi() {
            return yd_img_yi;
        }

        public String getYd_img_er() {
            return yd_img_er;
        }

        public String getYd_img_san() {
            return yd_img_san;
        }

        public String getImg() {
            return img;
        }

        public String getVideo_map() {
            return video_map;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
