package tao.jd.hdcp.main.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The main screen's pager of its five pages.
 */
public class MyViewPager extends ViewPager {

    /**
     * Adds nothing to ViewPager; the second constructor is the one used when inflated from XML.
     */
    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
