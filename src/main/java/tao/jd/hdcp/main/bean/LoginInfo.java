package tao.jd.hdcp.main.bean;

/**
 * Answer of the app's sign-in (login.php): error "1011" = ok with the session, else info tells why.
 */
public class LoginInfo {
    /**
     * Text: compare with the string "1011", not a number.
     */
    private String error;
    private String session;
    private String info;

    public String getError() {
        return error;
    }

    public String getSession() {
        return session;
    }

    public String getInfo() {
        return info;
    }
}
