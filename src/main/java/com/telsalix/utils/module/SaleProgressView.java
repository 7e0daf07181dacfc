package com.telsalix.utils.module;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The sold share of a flash sale: a bar filled by current/total with "已抢N件", or "已抢光" when all are sold.
 */
public class SaleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int total;
    private int current;

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTotalAndCurrentCount(int total, int current) {
        this.total = total;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 120 × 16 dp unless the parent sets the size.
        setMeasuredDimension(resolveSize(DensityUtil.dp2px(120), widthMeasureSpec),
                resolveSize(DensityUtil.dp2px(16), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        // A total of 0 or below draws a full bar, and more sold than total is capped at a full
        // bar. For example, 30 of 120 fills a quarter of the width.
        float share = total > 0 ? Math.min(1f, (float) current / total) : 1f;
        paint.setColor(Color.parseColor("#FFD6D6"));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.parseColor("#E32222"));
        canvas.drawRoundRect(0, 0, w * share, h, r, r, paint);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(h * 0.7f);
        // Ascent is negative and descent positive, so this baseline puts the middle of the glyphs
        // at h/2. The label switches to 已抢光 once current reaches total, which also happens with a
        // total of 0.
        canvas.drawText(current >= total ? "已抢光" : "已抢" + current + "件", w / 2, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
