/*
 * Pull-to-refresh header for SmartRefreshLayout, laid out as a vertical stack of a frame-animated
 * icon over a status line. The layout calls onInitialized, where the header asks the kernel to
 * paint its background in the primary color; onStateChanged then swaps the status text as the user
 * pulls, releases and refreshes, onStartAnimator starts the frame animation, and onFinish stops
 * it, shows success or failure text and returns how long the result stays visible. The status
 * strings are static and shared by every instance.
 */
package com.telsalix.utils.module;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    /**
     * These texts are static and not final, so a change affects every header that sets its text
     * afterwards.
     */
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";


    private ImageView mProgressView;

    private TextView mHeaderText;

    private AnimationDrawable mProgressDrawable;

    //<editor-fold desc="RefreshHeader">
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    /**
     * This constructor reads only the accent color, so PrimaryColor stays 0 for headers built
     * through it; the three-argument constructor reads both colors.
     */
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        int aColor = ta.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0);
        initView(context, aColor);
    }

    /**
     * Background color handed to the refresh kernel in onInitialized; 0 when the constructor used
     * did not read it.
     */
    private int PrimaryColor;

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        PrimaryColor = ta.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0);
            int aColor = ta.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0);
            initView(context, aColor);

    }

    private void initView(Context context, int aColor) {
        //初始化组件
        setGravity(Gravity.CENTER);//居中

        setOrientation(LinearLayout.VERTICAL);//竖向布局
        mProgressView = new ImageView(context);//动画
        mHeaderText = new TextView(context);
        mProgressDrawable = new AnimationDrawable();

        //帧动画的帧数和时间
        int[] animside = {R.drawable.gif1, R.drawable.gif2, R.drawable.gif3};

        // Every frame lasts the same 160 ms, so one cycle of the three frames takes 480 ms.
        int duration = 160;
        for (int i = 0; i < animside.length; i++) {
            int durationTemp = duration;
            Drawable drawable = getResources().getDrawable(animside[i]);
            mProgressDrawable.addFrame(drawable, durationTemp);
        }
        //设置文字的大小和颜色
        mHeaderText.setTextSize(13);
        mHeaderText.setTextColor(aColor);

        //设置动画的长宽
        addView(mProgressView, DensityUtil.dp2px(50), DensityUtil.dp2px(50));
        addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The drawable is attached only after its frames were added above.
        mProgressView.setImageDrawable(mProgressDrawable);//加载动画
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }


    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mProgressDrawable.start();//开始动画
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (success) {
            mHeaderText.setText(REFRESH_HEADER_FINISH);
            mProgressDrawable.stop();
        } else {
            mHeaderText.setText(REFRESH_HEADER_FAILED);
            mProgressDrawable.stop();
        }
        // The returned 500 is the time in milliseconds the layout keeps the finished header on
        // screen before closing it.
        return 500;

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh share the pulling text; any state not listed leaves the text
        // unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText(REFRESH_HEADER_PULLING);
                break;
            case Refreshing:
                // Makes the icon visible; nothing in this class hides it again.
                mProgressView.setVisibility(VISIBLE);//显示加载动画
                mHeaderText.setText(REFRESH_HEADER_LOADING);
                break;
            case ReleaseToRefresh:
                mHeaderText.setText(REFRESH_HEADER_RELEASE);
                break;
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    protected RefreshKernel mRefreshKernel;
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
        mRefreshKernel.requestDrawBackgroundFor(this, PrimaryColor);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    /**
     * Colors pushed by the layout are ignored, so the background only ever comes from the XML
     * primary color.
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    //</editor-fold>

}
