/*
 * Holds an int type; AliOrderRewardFrag posts it with type 0 after a claim.
 */
package tao.jd.hdcp.main.event;

public class PersonalBus {
    public PersonalBus(int type){
        this.type=type;
    }
    public int type;
}
