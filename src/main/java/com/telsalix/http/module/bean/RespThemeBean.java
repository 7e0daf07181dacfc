package com.telsalix.http.module.bean;

/**
 * Answer of appThemeColor: the app's colours (list) and its help-page addresses (array). Colours are
 * strings for Color.parseColor; theme_statusbarstyle "0" asks for a light status bar.
 */
public class RespThemeBean {
    /**
     * An int here; a missing key leaves it at 0.
     */
    private int code;
    private ThemeBean list;
    private ArrayBean array;

    public int getCode() {
        return code;
    }

    public ThemeBean getList() {
        return list;
    }

    public ArrayBean getArray() {
        return array;
    }

    public static class ThemeBean {
        /**
         * These strings go to Color.parseColor, which throws IllegalArgumentException on an
         * unknown format, so they must be in a form it accepts, such as "#RRGGBB".
         */
        private String theme_color;
        private String theme_textcolor;
        private String theme_nav_imgtitle_color;
        /**
         * A string, not a number: compare it with "0".equals(...).
         */
        private String theme_statusbarstyle;
        private String button_back;
        private String button_text;

        public String getTheme_color() {
            return theme_color;
        }

        public String getTheme_textcolor() {
            return theme_textcolor;
        }

        public String getTheme_nav_imgtitle_color() {
            return theme_nav_imgtitle_color;
        }

        public String getTheme_statusbarstyle() {
            return theme_statusbarstyle;
        }

        public String getButton_back() {
            return button_back;
        }

        public String getButton_text() {
            return button_text;
        }
    }

    public static class ArrayBean {
        /**
         * Each address is null when the answer lacks its key, so check before opening a page.
         */
        private String url1;
        private String url2;
        private String url3;
        private String url4;
        private String url5;
        private String url6;
        private String url7;
        private String url8;

        public String getUrl1() {
            return url1;
        }

        public String getUrl2() {
            return url2;
        }

        public String getUrl3() {
            return url3;
        }

        public String getUrl4() {
            return url4;
        }

        public String getUrl5() {
            return url5;
        }

        public String getUrl6() {
            return url6;
        }

        public String getUrl7() {
            return url7;
        }

        public String getUrl8() {
            return url8;
        }
    }
}
