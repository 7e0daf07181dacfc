/*
 * Stand-in for CircleProgress's WaveProgress (com.littlejie.circleprogress), which no registry here serves: a
 * circle filled from the bottom up to value/max under a wavy water line, with the percentage in the middle.
 */
package com.littlejie.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private final Path water = new Path();
    private float maxValue = 100;
    private float value;

    public WaveProgress(Context context) {
        this(context, null);
    }

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(0xFF1E88E5);
        wavePaint.setColor(0xFF64B5F6);
        textPaint.setColor(0xFF0D47A1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * The level and the wave are drawn at once and stand still here. CircleProgress's WaveProgress
     * animates a change of value and keeps its waves moving.
     */
    public void setValue(float value) {
        this.value = Math.max(0, Math.min(value, maxValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        float level = maxValue > 0 ? value / maxValue : 0;
        circle.reset();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        float top = cy + radius - 2 * radius * level;
        float amplitude = level > 0 && level < 1 ? radius / 12 : 0;
        water.reset();
        water.moveTo(cx - radius, cy + radius);
        for (float x = cx - radius; x <= cx + radius; x += 4) {
            water.lineTo(x, top + amplitude * (float) Math.sin((x - cx) / radius * 2 * Math.PI));
        }
        water.lineTo(cx + radius, cy + radius);
        water.close();
        water.op(circle, Path.Op.INTERSECT);
        canvas.drawPath(water, wavePaint);
        canvas.drawPath(circle, ringPaint);
        canvas.drawText(Math.round(level * 100) + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
