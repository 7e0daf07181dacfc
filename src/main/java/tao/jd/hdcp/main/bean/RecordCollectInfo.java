package tao.jd.hdcp.main.bean;

/**
 * Answer of claiming an order's reward (usergetjfb.php): error "1" = claimed, "990114" = not signed in.
 */
public class RecordCollectInfo {
    /**
     * Text: compare with the strings "1" and "990114".
     */
    private String error;
    private String info;

    public String getError() {
        return error;
    }

    public String getInfo() {
        return info;
    }
}
