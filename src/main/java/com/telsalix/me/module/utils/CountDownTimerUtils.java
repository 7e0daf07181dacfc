/*
 * Count-down that turns a TextView into a disabled "retry in N s" label in red at 13sp on each
 * tick. When time runs out it becomes clickable again, showing the re-request text in dark grey.
 * The caller starts it with start().
 */
package com.telsalix.me.module.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @description：计时器工具类
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView tv;


    /**
     * @param millisInFuture    总时长 毫秒 长整型
     * @param countDownInterval 隔多少毫秒执行一次onTick()
     *                          间隔时间 毫秒 长整型
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tv = textView;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onTick(long millisUntilFinished) {
        tv.setClickable(false);
        tv.setTextSize(13);
        // Integer division truncates, so 59,500 ms left shows as 59.
        tv.setText((millisUntilFinished/1000) + "s后重新获取");
        tv.setTextColor(Color.parseColor("#FF0000"));
    }

    @Override
    public void onFinish() {
        tv.setText("重新获取验证码");
        tv.setTextSize(13);
        // Clickability returns only here, so cancelling the timer early leaves the view
        // unclickable.
        tv.setClickable(true);
        tv.setTextColor(Color.parseColor("#333333"));
    }
}
