/*
 * Plain record of one past search: its title text, a millisecond timestamp and an optional Integer
 * id.
 */
package tao.jd.hdcp.main.obj;

/**
 * 搜索历史数据
 */

public class SouSuoHistoryData {
    public String titile;
    public long timeMillion;
    /**
     * Neither constructor sets this, so it is null until assigned from outside.
     */
    public Integer id;
    public SouSuoHistoryData(String titile,long timeMillion){
        this.titile=titile;
        this.timeMillion=timeMillion;
    }

    public SouSuoHistoryData() {

    }
}
