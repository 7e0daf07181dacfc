/*
 * Static helpers for text input: hiding the soft keyboard for the focused view, checking an
 * 11-digit mainland-style mobile number, rejecting invitation codes that contain listed
 * punctuation or whitespace, and forcing focus with the keyboard shown.
 */
package com.telsalix.me.module.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description:EditText输入框工具类
 */
public class InputBoxUtil {
    /**
     * 关闭软键盘
     */
    public static void closeKeyboard(Activity activity) {

        InputMethodManager  imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both the focused view and its window token must exist; without a token there is nothing
        // to hide the keyboard from.
        if (imm.isActive() &&activity.getCurrentFocus() !=null) {

            if (activity.getCurrentFocus().getWindowToken() !=null) {

                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }

        }

    }

    /**
     * 手机号校验
     * @param content
     * @return 返回值是true，是11位手机号，否则不是
     */
    public static Boolean isPhone(String content){
        // The length check is followed by the pattern: a leading 1, then 3–9, then nine digits.
        // For example, "13800000000" passes and "12800000000" fails.
        if(content.length()==11){
            if(Pattern.compile("^(1[3-9]\\d{9}$)").matcher(content).matches()){
                return true;
            }
            return false;
        }else{
            return false;
        }
    }



    /**
     * 邀请码校验，不允许包含特殊字符
     * @param content
     * @return 返回值是true，成功，失败false
     */
    public static Boolean isInvitationCode(String content){

        //字符串包含特殊字符
        String regEx="[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        // find() looks for a single listed character anywhere, so one space, underscore,
        // full-width symbol, newline, carriage return or tab rejects the code. An empty string has
        // none and returns true.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        if (m.find()) {//有特殊字符

            return false;
        }
        return true;
    }

    /**
     * 设置 EditText 焦点请求
     *
     * @param et  edittext 输入框
     * @param activity 对应的Activity
     */
    public static void getFocus(EditText et, Activity activity){
        // Asks the window to show the keyboard before the view takes focus, and makes the view
        // focusable in touch mode so requestFocus can succeed.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);//设置触摸聚焦
        et.requestFocus();//请求焦点
    }
}
