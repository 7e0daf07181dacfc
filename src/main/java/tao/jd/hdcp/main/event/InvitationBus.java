/*
 * Value holder with one public refresh string, set by its constructor.
 */
package tao.jd.hdcp.main.event;

public class InvitationBus {
    public InvitationBus(String refresh) {
        this.refresh=refresh;
    }

    public String refresh;
}
