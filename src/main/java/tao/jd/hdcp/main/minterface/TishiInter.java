/*
 * Pair of no-argument callbacks for an affirm-or-cancel choice.
 */
package tao.jd.hdcp.main.minterface;

public interface TishiInter {

    void yes();

    void cancle();
}
