/* Stand-in for VerticalTabLayout's TabView: one tab, its title over a bar that marks it when selected. */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TabView extends FrameLayout {
    private final TextView title;
    private final View bar;

    public TabView(Context context, String text) {
        super(context);
        title = new TextView(context);
        title.setText(text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bar = new View(context);
        addView(bar, new LayoutParams(Math.round(3 * getResources().getDisplayMetrics().density),
                LayoutParams.MATCH_PARENT, Gravity.START));
        select(false, 0);
    }

    /** Selected: white ground, the title and the bar in the colour; else grey ground, dark title, no bar. */
    public void select(boolean selected, int color) {
        setSelected(selected);
        setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF2F2F2);
        title.setTextColor(selected ? color : 0xFF333333);
        bar.setBackgroundColor(color);
        bar.setVisibility(selected ? VISIBLE : INVISIBLE);
    }
}
