/*
 * Pairs a callback with a result string so that both can travel together in one Message. setNull
 * drops both references once the result has been delivered.
 */
package tao.jd.hdcp.main.http;

import tao.jd.hdcp.main.minterface.HttpReturn;

public class HttpRequestInfor {
    public HttpReturn httpReturn;
    public String string;

    public HttpRequestInfor(HttpReturn httpReturn, String string) {
        this.httpReturn = httpReturn;
        this.string = string;
    }

    public void setNull() {
        this.httpReturn = null;
        this.string = null;

    }
}
