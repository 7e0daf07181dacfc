package tao.jd.hdcp.main.obj;

/**
 * Answer of tkinfo.php for a whole-net item: the link that buys it with its coupon.
 */
public class Taobao {
    /**
     * Null when the answer carries no url.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
