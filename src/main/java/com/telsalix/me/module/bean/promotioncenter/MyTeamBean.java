package com.telsalix.me.module.bean.promotioncenter;

import java.util.List;

/**
 * One page of my fans (dd_FenSiList.lg): the team counts in list_two and the fans of the page in list.
 */
public class MyTeamBean {
    private int code;
    /**
     * list_two holds the counts for the whole team, while list holds only the fans of this page.
     */
    private ListTwo list_two;
    private List<FansBean> list;

    public int getCode() {
        return code;
    }

    public ListTwo getList_two() {
        return list_two;
    }

    public List<FansBean> getList() {
        return list;
    }

    /**
     * The team counts: new, quasi and formal users; all fans, directly invited ones and their invitees.
     */
    public static class ListTwo {
        /**
         * Every count is a string; parse it before adding or comparing.
         */
        private String user_one;
        private String user_two;
        private String user_three;
        private String whole;
        private String direct_invitation;
        private String recommend;

        public String getUser_one() {
            return user_one;
        }

        public String getUser_two() {
            return user_two;
        }

        public String getUser_three() {
            return user_three;
        }

        public String getWhole() {
            return whole;
        }

        public String getDirect_invitation() {
            return direct_invitation;
        }

        public String getRecommend() {
            return recommend;
        }
    }

    /**
     * One fan: avatar ("" for none), nickname, grade, love value and the time they joined.
     */
    public static class FansBean {
        /**
         * An avatar may be "" rather than null, so test for empty as well as null.
         */
        private String img;
        private String nickname;
        /**
         * Grade, love value and join time are text as received, with no parsing here.
         */
        private String User_Grade;
        private String love;
        private String addtime;

        public String getImg() {
            return img;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_Grade() {
            return User_Grade;
        }

        public String getLove() {
            return love;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
