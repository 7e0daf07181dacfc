package com.telsalix.index.module.bean;

/**
 * Poster style cached in SP SHARE_UI_JSON: two captions, the invitation button colour, two logos.
 */
public class ShareUiBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        /**
         * A key the cached JSON lacks leaves its field null.
         */
        private String text_yi;
        private String text_er;
        /**
         * A colour string for the invitation button.
         */
        private String yam_bj_color;
        private String img_yi;
        private String img_er;

        public String getText_yi() {
            return text_yi;
        }

        public String getText_er() {
            return text_er;
        }

        public String getYam_bj_color() {
            return yam_bj_color;
        }

        public String getImg_yi() {
            return img_yi;
        }

        public String getImg_er() {
            return img_er;
        }
    }
}
