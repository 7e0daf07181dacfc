/*
 * Three no-argument callbacks for a window's show and dismiss events.
 */
package tao.jd.hdcp.main.minterface;

public interface WindowInter {

    void windowShowed();

    void windowDismiss();

    void disimissed();
}
