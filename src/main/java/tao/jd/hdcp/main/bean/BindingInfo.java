package tao.jd.hdcp.main.bean;

/**
 * Answer of binding the Alipay account (setpay.php) and of a withdrawal (tixian.php): error 1 = done, 990114 =
 * not signed in; info tells the result.
 */
public class BindingInfo {
    private int error;
    private String info;

    public int getError() {
        return error;
    }

    public String getInfo() {
        return info;
    }
}
