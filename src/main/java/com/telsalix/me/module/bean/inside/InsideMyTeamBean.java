package com.telsalix.me.module.bean.inside;

import java.util.List;

/**
 * One page of an internal team list (team_list).
 */
public class InsideMyTeamBean {
    private int code;
    /**
     * list is one page; code is the reply's status as an int.
     */
    private List<FansBean> list;

    public int getCode() {
        return code;
    }

    public List<FansBean> getList() {
        return list;
    }

    /**
     * A team member; jiekou names the action its button starts ("set1", "set11", "set22", "set33").
     */
    public static class FansBean {
        private String userall_uid;
        private String userall_LogoImg;
        private String userall_Nickname;
        private String jiji;
        private String time;
        private String text;
        private String text2;
        /**
         * jiekou is compared as text; "set1" is a prefix of "set11", so match whole strings, not
         * prefixes.
         */
        private String jiekou;
        /**
         * A String, unlike the int code of the page.
         */
        private String code;

        public String getUserall_uid() {
            return userall_uid;
        }

        public String getUserall_LogoImg() {
            return userall_LogoImg;
        }

        public String getUserall_Nickname() {
            return userall_Nickname;
        }

        public String getJiji() {
            return jiji;
        }

        public String getTime() {
            return time;
        }

        public String getText() {
            return text;
        }

        public String getText2() {
            return text2;
        }

        public String getJiekou() {
            return jiekou;
        }

        public String getCode() {
            return code;
        }
    }
}
