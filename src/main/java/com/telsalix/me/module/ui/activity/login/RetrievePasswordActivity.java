/*
 * Drives a password-reset screen: the user enters a phone number, asks for a verification code,
 * types a new password twice and submits it. initData fills the phone field from the launching
 * Intent, reads the stored session and theme, then attaches the text watchers, while onViewClicked
 * routes every bound click. getCode and updataPwd each send a GET request tagged with this
 * activity, carrying the session captured in initData, and parse the data string of the reply into
 * a SetUpBean. The submit button is recoloured and made clickable once the second password field
 * holds five or more characters, and onDestroy cancels the tagged requests.
 */
package com.telsalix.me.module.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.me.module.utils.InputBoxUtil;
import com.telsalix.me.module.utils.PwdGetCodeTimerUtils;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Description ： 找回登录密码 修改密码
 */
public class RetrievePasswordActivity extends BaseActivity {

    @BindView(R2.id.login_phone_et)
    EditText                 loginPhoneEt;
    @BindView(R2.id.code_et)
    EditText                 codeEt;
    @BindView(R2.id.login_new_pwd_et1)
    EditText                 newPwdEt1;
    @BindView(R2.id.login_new_pwd_et2)
    EditText                 newPwdEt2;
    @BindView(R2.id.confirm_submission)
    TextView                 confirmSubmission;
    @BindView(R2.id.get_code)
    TextView                 getCode;
    @BindView(R2.id.back_tv)
    TextView                 backTv;
    @BindView(R2.id.clean_img)
    LinearLayout             cleanImg;
    @BindView(R2.id.clean_img1)
    LinearLayout             cleanImg1;
    @BindView(R2.id.clean_img2)
    LinearLayout             cleanImg2;
    @BindView(R2.id.eye1)
    LinearLayout             eye1;
    @BindView(R2.id.eye2)
    LinearLayout             eye2;
    @BindView(R2.id.eye_img1)
    ImageView                eyeImg1;
    @BindView(R2.id.eye_img2)
    ImageView                eyeImg2;
    @BindView(R2.id.sc)
    ScrollView               sc;
    /**
     * isPwd1 and isPwd2 record whether each new-password field shows plain text; they start false
     * to match masked fields, and each eye click flips one of them.
     */
    private boolean          isPwd1     = false;
    private boolean          isPwd2     = false;
    /**
     * phone first comes from the launching Intent and is sent with both requests. It is re-read from
     * loginPhoneEt before each request, so edits to that field change what is sent.
     */
    private String           phone, session;
    /**
     * Filled from the theme in initData; both stay null when ThemeUtils returns no theme.
     */
    private String           themeColor, themeTextColor;
    /**
     * A null themeBean leaves the back label, status bar and submit button with their layout
     * colours.
     */
    private RespThemeBean.ThemeBean themeBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_retrieve_password_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        InputBoxUtil.closeKeyboard(this);
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        // The session is read once, with "" as the default, and that same value is sent by every
        // later request from this screen.
        session = TelsaLixUtils.getInstance().get(ApplicationKeys.SEESION, "");
        themeBean = ThemeUtils.getThemeBean(this);
        // backTv draws its glyph from the iconfont.ttf asset font.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        backTv.setTypeface(iconfont);
        if (themeBean != null) {
            themeColor = themeBean.getTheme_color();
            themeTextColor = themeBean.getTheme_textcolor();
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // theme colour strings must be in a form such as "#RRGGBB".
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            StatusBarUtil.setLightMode(this);
        }
        // initListener runs after this line, so the prefilled phone does not pass through the
        // phone watcher, and cleanImg keeps its layout visibility until the next edit.
        loginPhoneEt.setText(phone);
        InputBoxUtil.getFocus(loginPhoneEt, this);
        initListener();
    }

    @OnClick({R2.id.get_code, R2.id.go_back, R2.id.sign_in, R2.id.clean_img, R2.id.clean_img1, R2.id.clean_img2,
            R2.id.eye1, R2.id.eye2, R2.id.confirm_submission})
    public void onViewClicked(View view) {
        // Dispatches on the view id; a bound id with no branch here, such as sign_in, does
        // nothing.
        int vid = view.getId();
        if (vid == R.id.go_back) {//返回
            finish();
        } else if (vid == R.id.get_code) {  //获取验证码
            if (!ClickUtil.isFastDoubleClick(R.id.get_code)) {//双击过滤
                // The countdown gets the getCode label, a 60000 ms total and a 1000 ms step (60
                // steps), and it starts before the request is sent, whatever the reply turns out
                // to be.
                PwdGetCodeTimerUtils timerUtils = new PwdGetCodeTimerUtils(getCode, 60000L, 1000L);
                timerUtils.start();
                getCode();
            }
        } else if (vid == R.id.clean_img) {//清除手机
            loginPhoneEt.setText("");
        } else if (vid == R.id.clean_img1) {//清除密码1
            newPwdEt1.setText("");
        } else if (vid == R.id.clean_img2) {//清除密码2
            newPwdEt2.setText("");
        } else if (vid == R.id.eye1) {//密码是否可见1
            // A true isPwd1 means the text is showing, so this branch masks it again and shows the
            // closed-eye icon.
            if (isPwd1) {
                newPwdEt1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                eyeImg1.setImageResource(R.mipmap.login_eye_close_icon);
                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                newPwdEt1.setSelection(newPwdEt1.getText().toString().length());
                isPwd1 = false;
            } else {
                newPwdEt1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                eyeImg1.setImageResource(R.mipmap.login_eye_open_icon);
                newPwdEt1.setSelection(newPwdEt1.getText().toString().length());
                isPwd1 = true;
            }
        } else if (vid == R.id.eye2) {//密码是否可见2
            // The same toggle as eye1, applied to the second field through isPwd2.
            if (isPwd2) {
                newPwdEt2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                eyeImg2.setImageResource(R.mipmap.login_eye_close_icon);
                newPwdEt2.setSelection(newPwdEt2.getText().toString().length());
                isPwd2 = false;
            } else {
                newPwdEt2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                eyeImg2.setImageResource(R.mipmap.login_eye_open_icon);
                newPwdEt2.setSelection(newPwdEt2.getText().toString().length());
                isPwd2 = true;
            }
        } else if (vid == R.id.confirm_submission) {
            //确认
            if (!ClickUtil.isFastDoubleClick(R.id.confirm_submission)) {
                // The only check here is that the two entries match, for example "abcde" and
                // "abcdE" differ, so a toast is shown and nothing is sent. Length is handled only
                // by the second-field watcher.
                String pwd1 = newPwdEt1.getText().toString();
                String pwd2 = newPwdEt2.getText().toString();
                if (pwd1.equals(pwd2)) {
                    updataPwd(pwd1);
                } else {
                    ToastUtils.showText(this, "密码不一致！");
                }
            }
        }
    }

    //获取验证码
    private void getCode() {
        phone = loginPhoneEt.getText().toString();
        // Tagged with this activity so that cancelTag in onDestroy can find this request.
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("type", "backpassword")
                .params("user", phone)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_getcode.lg"),true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The reply's data field holds a JSON string that is parsed a second time
                        // into SetUpBean, and its message is shown whatever the code.
                        String date = response.body().getResponse().getData();
                        SetUpBean setUpBean = new Gson().fromJson(date, SetUpBean.class);
                        ToastUtils.makeText(RetrievePasswordActivity.this, setUpBean.getMsg(), Toast.LENGTH_SHORT);
                    }
                });
    }

    //修改密码
    private void updataPwd(String pwd1) {
        phone = loginPhoneEt.getText().toString();
        // The progress dialog is dismissed on every reply and on a request error.
        DialogUtil.getInstance().diaLogShow(this, "修改中...");
        // The code field, the phone, the new password and the session all travel as query
        // parameters of a GET request.
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("code", codeEt.getText().toString())
                .params("user", phone)
                .params("newpass1", pwd1)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_back_password.lg"),true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        String date = response.body().getResponse().getData();
                        SetUpBean setUpBean = new Gson().fromJson(date, SetUpBean.class);
                        // Code 1 counts as success: a toast is shown, the dialog is closed and the
                        // screen finishes. Code -1 shows the server's message. Any other code only
                        // closes the dialog and gives no feedback.
                        if (setUpBean.getCode() == 1) {
                            ToastUtils.makeText(RetrievePasswordActivity.this, "修改成功！",Toast.LENGTH_SHORT );
                            DialogUtil.getInstance().diaLogDismiss();
                            RetrievePasswordActivity.this.finish();
                        } else if (setUpBean.getCode() == -1) {
                            ToastUtils.makeText(RetrievePasswordActivity.this, setUpBean.getMsg(), Toast.LENGTH_SHORT);
                            DialogUtil.getInstance().diaLogDismiss();
                        } else {
                            DialogUtil.getInstance().diaLogDismiss();
                        }
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        // Lets JsonCallback run its own error handling before the dialog is
                        // closed.
                        super.onError(response);
                        DialogUtil.getInstance().diaLogDismiss();
                    }
                });
    }

    private void initListener() {
        loginPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone clear button appears only at 11 or more characters; ten typed digits
                // keep it hidden.
                if (s.length() >= 11) {//清除手机
                    cleanImg.setVisibility(View.VISIBLE);
                } else {
                    cleanImg.setVisibility(View.GONE);
                }
            }
        });
        newPwdEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password clear buttons appear at five characters, which is the same
                // threshold the submit button uses.
                if (s.length() >= 5) {//清除密码1
                    cleanImg1.setVisibility(View.VISIBLE);
                } else {
                    cleanImg1.setVisibility(View.GONE);
                }
            }
        });
        newPwdEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 5) {//清除密码2
                    cleanImg2.setVisibility(View.VISIBLE);
                } else {
                    cleanImg2.setVisibility(View.GONE);
                }
                //按钮
                if (s.length() >= 5) {
                    confirmSubmission.setBackgroundResource(R.drawable.bg_login_next_step);
                    if (themeBean != null) {
                        // The cast expects bg_login_next_step to inflate to a GradientDrawable;
                        // any other drawable type throws ClassCastException. The background is
                        // reset first, so the colour is applied to that drawable.
                        GradientDrawable drawable = (GradientDrawable) confirmSubmission.getBackground();
                        drawable.setColor(Color.parseColor(themeBean.getButton_back()));
                        confirmSubmission.setTextColor(Color.parseColor(themeBean.getButton_text()));
                    }
                    confirmSubmission.setClickable(true);
                    // Scrolls to the button's bottom coordinate, and ScrollView clamps the value
                    // to its scroll range.
                    sc.scrollTo(0, confirmSubmission.getBottom());
                } else {
                    confirmSubmission.setBackgroundResource(R.drawable.bg_login_btn);
                    confirmSubmission.setTextColor(getResources().getColor(R.color.me_black));
                    confirmSubmission.setClickable(false);
                    // Returns to the top once the second field drops below five characters.
                    sc.scrollTo(0, 0);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the screen comes back with five or more characters in the second field, the scroll
        // is posted 300 ms later so that it runs after the current pass, not straight away.
        if (newPwdEt2 != null) {
            if (newPwdEt2.getText().toString().length() >= 5) {
                sc.postDelayed(() -> sc.scrollTo(0, confirmSubmission.getBottom()), 300L);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests that getCode and updataPwd tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
