/*
 * Wraps an int code, a message and one SharingCopywriters object holding three strings; every
 * accessor just stores or returns a reference.
 */
package com.telsalix.index.module.bean.share;

/**
 * @introduce 分享页分享文案
 */

public class SharingCopywritersBean {

    private int code;
    private String msg;
    /**
     * Named list but holds a single object, not a collection; null until setList runs.
     */
    private SharingCopywriters list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SharingCopywriters getList() {
        return list;
    }

    public void setList(SharingCopywriters list) {
        this.list = list;
    }

    /**
     * Inner, non-static class, so constructing one needs an enclosing SharingCopywritersBean
     * instance; each string it never receives reads as null.
     */
    public class SharingCopywriters {

        /**
         * Getter names keep the capitals, as in getInvite_team and getEarn_commission.
         */
        private String Invite_team;
        private String Earn_commission;
        private String share;

        public String getInvite_team() {
            return Invite_team;
        }

        public void setInvite_team(String Invite_team) {
            this.Invite_team = Invite_team;
        }

        public String getEarn_commission() {
            return Earn_commission;
        }

        public void setEarn_commission(String Earn_commission) {
            this.Earn_commission = Earn_commission;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }
    }
}
