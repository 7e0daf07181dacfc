/*
 * Stand-in for BadgeView (q.rorbin.badgeview), which no registry here serves: a small round red label on
 * the top right corner of the view it is bound to (it takes the view's place in a frame holding both);
 * hidden while it has no text.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView implements Badge {

    public QBadgeView(Context context) {
        super(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFFE53935);
        shape.setCornerRadius(dp(10));
        setBackground(shape);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        setMinWidth(Math.round(dp(16)));
        setPadding(Math.round(dp(4)), 0, Math.round(dp(4)), 0);
    }

    public Badge bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(getContext());
        frame.setClipChildren(false);
        frame.setClipToPadding(false);
        parent.addView(frame, index, target.getLayoutParams());
        frame.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frame.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    /** Moves the badge in from the right edge by offsetX and down from the top by offsetY. */
    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.setMarginEnd(Math.round(isDpValue ? dp(offsetX) : offsetX));
        lp.topMargin = Math.round(isDpValue ? dp(offsetY) : offsetY);
        setLayoutParams(lp);
        return this;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setVisibility(text.length() == 0 ? GONE : VISIBLE);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
