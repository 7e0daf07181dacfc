/*
 * Public-field holder for an item index, a float fraction and an int position, all set by the
 * constructor.
 */
package tao.jd.hdcp.main.move;

public class MoveStep {
    public MoveStep(int curretItem, float percentage, int position) {
        this.curretItem = curretItem;
        this.percentage = percentage;
        this.position = position;
    }

    public int curretItem;
    public float percentage;
    public int position;
}
