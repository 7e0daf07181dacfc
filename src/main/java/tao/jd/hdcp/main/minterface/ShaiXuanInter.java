/*
 * Callbacks taking nothing, a boolean, or a min/max string pair.
 */
package tao.jd.hdcp.main.minterface;

public interface ShaiXuanInter {

    void zonghe();

    void xiaoliang();

    void jiage(boolean isUp);

    void qujian(String min, String max);

    void hengShu(boolean isYes);
}
