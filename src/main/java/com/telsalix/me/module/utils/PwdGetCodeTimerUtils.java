/*
 * Count-down for a get-code button on a password screen. Each tick disables the TextView, shows
 * the remaining whole seconds in light grey and switches it to the grey background. The finish
 * callback re-enables it with the retry text, dark text and the white background.
 */
package com.telsalix.me.module.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.telsalix.me.module.R;

/**
 * @description：计时器工具类
 */
public class PwdGetCodeTimerUtils extends CountDownTimer {
    private TextView tv;

    public PwdGetCodeTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tv = textView;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onTick(long millisUntilFinished) {
        tv.setClickable(false);
        // Seconds come from integer division, so 4,999 ms left shows 4.
        tv.setText((millisUntilFinished/1000) + "秒后再试");
        tv.setTextColor(Color.parseColor("#BFBFBF"));
        tv.setBackgroundResource(R.drawable.bg_get_code_grey);
    }

    @Override
    public void onFinish() {
        tv.setText("重新获取");
        // Only the finish callback makes the view clickable again.
        tv.setClickable(true);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundResource(R.drawable.bg_get_code_white);
    }
}
