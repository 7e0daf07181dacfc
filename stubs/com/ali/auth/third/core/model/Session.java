/*
 * Plain stand-in for the Ali auth SDK's session (Taobao sign-in is not rebuilt here): the account the run names
 * in System properties baichuan.user (nick; none = nobody signed in), baichuan.openId, baichuan.openSid,
 * baichuan.avatarUrl.
 */
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String openId;
    public String openSid;
    public String avatarUrl;

    /** The account the run says is signed in, or null. */
    public static Session current() {
        String nick = System.getProperty("baichuan.user");
        if (nick == null) {
            return null;
        }
        Session session = new Session();
        session.nick = nick;
        session.openId = System.getProperty("baichuan.openId", "");
        session.openSid = System.getProperty("baichuan.openSid", "");
        session.avatarUrl = System.getProperty("baichuan.avatarUrl", "");
        return session;
    }
}
