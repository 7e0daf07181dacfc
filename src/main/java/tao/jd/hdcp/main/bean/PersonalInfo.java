package tao.jd.hdcp.main.bean;

import java.io.Serializable;

/**
 * The signed-in user's account (userinfo.php): error 1 = ok, 990114 = not signed in.
 */
public class PersonalInfo implements Serializable {
    /**
     * Serializable so it can travel as the PersonalInfo extra to WithdrawalsJfbActivity. 1 and
     * 990114 are ints here.
     */
    private int error;
    private String name;
    private String money;
    private String jifen;
    private String doudou;

    public int getError() {
        return error;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getJifen() {
        return jifen;
    }

    public String getDoudou() {
        return doudou;
    }
}
