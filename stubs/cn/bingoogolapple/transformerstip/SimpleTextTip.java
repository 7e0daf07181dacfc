/*
 * Stand-in for BGATransformersTip's SimpleTextTip (cn.bingoogolapple.transformerstip), which no registry here
 * serves: a text bubble in a popup above (or below) its anchor view, with an arrow pointing at the anchor's
 * centre, rounded corners and a shadow; a touch outside closes it.
 */
package cn.bingoogolapple.transformerstip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTextTip {
    private final View anchor;
    private final TextView textView;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tipGravity = Gravity.TOP;
    private int arrowGravity = Gravity.CENTER_HORIZONTAL;
    private int textPadding;
    private float arrowHeight;
    private float radius;
    private float shadowSize;
    private int shadowColor = 0x33000000;
    private float arrowX;

    public SimpleTextTip(View anchor) {
        this.anchor = anchor;
        this.textView = new TextView(anchor.getContext());
        this.density = anchor.getResources().getDisplayMetrics().density;
        paint.setColor(Color.DKGRAY);
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        textView.setBackground(new Bubble());
    }

    public SimpleTextTip setTextContent(String text) {
        textView.setText(text);
        return this;
    }

    public SimpleTextTip setTextPaddingDp(int padding) {
        textPadding = Math.round(padding * density);
        return this;
    }

    public SimpleTextTip setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    public SimpleTextTip setTextSizeSp(float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public SimpleTextTip setLineSpacingExtraRes(int dimenRes) {
        textView.setLineSpacing(anchor.getResources().getDimension(dimenRes), 1f);
        return this;
    }

    public SimpleTextTip setTextGravity(int gravity) {
        textView.setGravity(gravity);
        return this;
    }

    /** Where the arrow sits along the bubble: Gravity.LEFT, Gravity.RIGHT or else the middle. */
    public SimpleTextTip setArrowGravity(int gravity) {
        arrowGravity = gravity;
        return this;
    }

    public SimpleTextTip setBgColor(int color) {
        paint.setColor(color);
        return this;
    }

    public SimpleTextTip setShadowColor(int color) {
        shadowColor = color;
        return this;
    }

    public SimpleTextTip setArrowHeightDp(int height) {
        arrowHeight = height * density;
        return this;
    }

    public SimpleTextTip setRadiusDp(int radius) {
        this.radius = radius * density;
        return this;
    }

    public SimpleTextTip setShadowSizeDp(int size) {
        shadowSize = size * density;
        return this;
    }

    /** Gravity.TOP puts the bubble above the anchor, Gravity.BOTTOM below it. */
    public SimpleTextTip setTipGravity(int gravity) {
        tipGravity = gravity;
        return this;
    }

    public SimpleTextTip show() {
        boolean below = tipGravity == Gravity.BOTTOM;
        int edge = textPadding + Math.round(shadowSize);
        int arrow = Math.round(arrowHeight);
        textView.setPadding(edge, below ? edge + arrow : edge, edge, below ? edge : edge + arrow);
        paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        textView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = textView.getMeasuredWidth();
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        float target = at[0] + anchor.getWidth() / 2f;
        float inset = edge + radius + arrowHeight;
        int horizontal = arrowGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x = horizontal == Gravity.LEFT ? target - inset : horizontal == Gravity.RIGHT ? target - width + inset : target - width / 2f;
        x = Math.max(0, Math.min(x, screenWidth - width));
        arrowX = target - x;
        int y = below ? at[1] + anchor.getHeight() : at[1] - textView.getMeasuredHeight();
        PopupWindow popup = new PopupWindow(textView, width, textView.getMeasuredHeight(), true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.round(x), y);
        return this;
    }

    /** The bubble: a rounded box inside the shadow, with the arrow on the side that faces the anchor. */
    private class Bubble extends Drawable {
        private final Path path = new Path();

        @Override
        public void draw(Canvas canvas) {
            boolean below = tipGravity == Gravity.BOTTOM;
            RectF box = new RectF(getBounds());
            box.inset(shadowSize, shadowSize);
            float tipY = below ? box.top : box.bottom;
            if (below) {
                box.top += arrowHeight;
            } else {
                box.bottom -= arrowHeight;
            }
            float base = below ? box.top : box.bottom;
            float ax = Math.max(box.left + radius + arrowHeight, Math.min(arrowX, box.right - radius - arrowHeight));
            path.reset();
            path.addRoundRect(box, radius, radius, Path.Direction.CW);
            path.moveTo(ax - arrowHeight, base);
            path.lineTo(ax, tipY);
            path.lineTo(ax + arrowHeight, base);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
