package com.telsalix.me.module.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded progress bar of a task or growth value: the share current/total of its width is
 * filled (current beyond total fills it all).
 */
public class TaskProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int total;
    private int current;

    public TaskProgressView(Context context) {
        super(context);
    }

    public TaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalAndCurrentCount(int total, int current) {
        this.total = total;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (total > 0 && current > 0) {
            // The fill is current/total of the width, capped at 1: on a 300 px bar, 30 of 120
            // fills 75 px. With total or current at 0 or below only the grey track is drawn, which
            // also avoids dividing by zero.
            rect.right = getWidth() * Math.min(1f, (float) current / total);
            paint.setColor(Color.parseColor("#E32222"));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
