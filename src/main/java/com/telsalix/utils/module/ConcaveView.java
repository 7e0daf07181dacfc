/*
 * Draws a bump that rises from the bottom edge of the view, filled with a left-to-right gradient.
 * onMeasure records width and height only for EXACTLY specs; onSizeChanged builds a gradient from
 * bgColor to lgColor across the new width and puts it on the paint; onDraw traces a quadratic
 * curve from bottom-left to bottom-right with its control point mArcHeight above the bottom centre
 * and fills it.
 */
package com.telsalix.utils.module;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ConcaveView extends View {
    private int mArcHeight;//圆弧高度
    private Rect rect;
    private Path path;
    private int mBgColor;//底下背景色
    private LinearGradient linearGradient;//渐变色
    private int mHeight;//控件高度
    private Paint mPaint;
    private int mWidth;
    private int lgColor;//渐变色

    public ConcaveView(Context context) {
        this(context, null);
    }

    public ConcaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConcaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rect = new Rect(0, 0, 0, 0);
        path = new Path();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ConcaveView);
        // Without the attribute the arc height is 200 px, and lgColor falls back to bgColor, which
        // gives a flat single-colour fill.
        mArcHeight = ta.getDimensionPixelSize(R.styleable.ConcaveView_arcHeight, 200);
        mBgColor = ta.getColor(R.styleable.ConcaveView_bgColor, Color.parseColor("#F5F2F5"));
        lgColor = ta.getColor(R.styleable.ConcaveView_lgColor,mBgColor);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        ta.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        linearGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, mBgColor, lgColor, Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);//设置填充
        // While the gradient shader is set, it provides the fill instead of this color.
        mPaint.setColor(mBgColor);
        path.reset();
        path.moveTo(0, mHeight);//起点为(0,y)
        // A quadratic curve rises only halfway to its control point, so with mArcHeight 200 the
        // top of the bump sits 100 px above the bottom edge.
        path.quadTo(mWidth >> 1, mHeight - mArcHeight, mWidth, mHeight);//第二个点为(w>>1, y-mArcHeight):代表的是弧形的最高点高度 (底部圆弧中点距离底部mArcHeight),第三个点为(w,y):代表的是右下角的点y轴坐标
        canvas.drawPath(path, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Non-EXACTLY modes keep the previous values, which start at 0, so wrap_content measures
        // as 0 by 0.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize; 
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }
}
