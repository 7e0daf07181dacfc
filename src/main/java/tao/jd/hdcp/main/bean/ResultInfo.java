package tao.jd.hdcp.main.bean;

/**
 * Answer of sending feedback (back.php): error 990114 = not signed in.
 */
public class ResultInfo {
    /**
     * This bean has no info text, so only the error code is available.
     */
    private int error;

    public int getError() {
        return error;
    }
}
