/*
 * Keeps a TextView list given through its one setter, next to movement fields that start with the
 * same values as those in MyPagerChange.
 */
package tao.jd.hdcp.main.move;

import android.widget.TextView;

import java.util.List;

public class MoveHelper {

    private boolean moveToNextItem = true;
    private MoveStep lastStep;
    private float step_size = 0;
    private List<TextView> textViews;
    private TextView moveText;

    public void setTextViews(List<TextView> textViews) {
        this.textViews = textViews;
    }
}
