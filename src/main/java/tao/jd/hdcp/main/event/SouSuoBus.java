/*
 * Carries a single title string, set only through its constructor.
 */
package tao.jd.hdcp.main.event;

/**
 * 类描述: 搜索
 */
public class SouSuoBus {
    public SouSuoBus(String title){
        this.title=title;
    }
    public String title;
}
