/*
 * Two-way reply callback, each branch carrying an arbitrary object payload.
 */
package tao.jd.hdcp.main.minterface;

public interface YesOrNoInter {

    void yes(Object obj);

    void no(Object obj);
}
