package com.telsalix.me.module.bean;

/**
 * The invite poster (AppStyle_details type invite_configuration): background image and invite link.
 */
public class InviteConfigurationBean {
    /**
     * list holds one object, not an array.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * Poster background and the link the QR code carries.
     */
    public static class ListBean {
        private String img;
        /**
         * The link the QR code carries.
         */
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
