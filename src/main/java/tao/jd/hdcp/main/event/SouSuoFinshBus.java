/*
 * Carries a single str value, set only through its constructor.
 */
package tao.jd.hdcp.main.event;

/**
 * 类描述: 搜素结束
 */
public class SouSuoFinshBus {

    public String str;
    public SouSuoFinshBus(String str){
        this.str=str;
    }
}
