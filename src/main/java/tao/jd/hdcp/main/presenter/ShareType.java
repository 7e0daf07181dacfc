/*
 * Share destinations that a share action can target; FRIEND is the friend-circle entry.
 */
package tao.jd.hdcp.main.presenter;

public enum ShareType {
    QQ,
    QQZONG,
    WEIXIN,
    WEIBO,
    FRIEND  // 朋友圈
}
