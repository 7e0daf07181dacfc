/*
 * Single callback delivering a yes/no flag, a content string and an int code.
 */
package tao.jd.hdcp.main.minterface;

public interface HttpReturn {

    void httpRturn(boolean isYes, String content, int what);
}
