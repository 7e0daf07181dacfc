/*
 * Value holder with one public login string, set by its constructor.
 */
package tao.jd.hdcp.main.event;

public class LoginBus {
    public String login;
    public LoginBus(String login){
        this.login=login;
    }
}
