package com.telsalix.me.module.bean.inside;

import java.util.List;

/**
 * The partner centre (proxy_member): banner images and the grid of team lists.
 */
public class SalesmanInfoBean {
    /**
     * Both lists sit one level down, under info.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Banner and grid of the partner centre.
     */
    public static class InfoBean {
        /**
         * Banner images, one LunboBean each, holding only an image address.
         */
        private List<LunboBean> lunbo;
        private List<JurisdictionBean> jurisdiction;

        public List<LunboBean> getLunbo() {
            return lunbo;
        }

        public List<JurisdictionBean> getJurisdiction() {
            return jurisdiction;
        }

        /**
         * One banner image.
         */
        public static class LunboBean {
            private String img;

            public String getImg() {
                return img;
            }
        }

        /**
         * One grid cell; type "set_111"/"set_222" opens the ratio screen, else the team list of that type.
         */
        public static class JurisdictionBean {
            private String img;
            private String text;
            /**
             * Match type as whole text; set_111 and set_222 differ from the other values only in
             * digits.
             */
            private String type;

            public String getImg() {
                return img;
            }

            public String getText() {
                return text;
            }

            public String getType() {
                return type;
            }
        }
    }
}
