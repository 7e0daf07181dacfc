/*
 * Value holder with one public login string, set by its constructor.
 */
package tao.jd.hdcp.main.event;

public class NotLoginBus {
    public String login;
    public NotLoginBus(String login){
        this.login=login;
    }
}
