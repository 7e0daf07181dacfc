/*
 * Logs in with the phone number from the launching intent and a typed password. The text watcher
 * enables the sign-in button at five or more characters, and the eye toggle switches the field
 * between masked and plain text. On result code 1081, pwdLogin stores the authentication value,
 * login flag and session, starts getLoginInfo and setDvTokens, and calls ActivityManager.exit().
 * It then either posts a sticky RxBus event named by the stored login page or opens
 * SetInvitationCodeActivity, and finishes. Any other code dismisses the progress dialog and shows
 * the server message.
 */
package com.telsalix.me.module.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.StateBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.bean.InvitationCodeBean;
import com.telsalix.me.module.utils.InputBoxUtil;
import com.telsalix.utils.module.ActivityManager;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

/**
 * 密码登录
 */
public class PassWordActivity extends BaseActivity {
    @BindView(R2.id.back_tv)
    IconFontTextview backTv;
    @BindView(R2.id.phone_tv)
    TextView phoneTv;
    @BindView(R2.id.login_pwd_et)
    EditText loginPwdEt;
    @BindView(R2.id.eye)
    LinearLayout eye;
    @BindView(R2.id.eye_img)
    ImageView eyeImg;
    @BindView(R2.id.sign_in)
    TextView signIn;
    @BindView(R2.id.clean_img)
    LinearLayout cleanImg;
    @BindView(R2.id.sc)
    ScrollView sc;
    private String phone;
    private String session;
    /**
     * Stored page name read in initData; only "me" and "order" lead to an event after login.
     */
    private String loginPage;

    /**
     * True while the password is shown as plain text; starts false to match the masked field.
     */
    private boolean isPwd = false;
    private RespThemeBean.ThemeBean themeBean;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_password_layout;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        ActivityManager.getInstance().addActivity(this);
        // Stays disabled until the text watcher sees five characters.
        signIn.setClickable(false);
        themeBean = ThemeUtils.getThemeBean(mContext);
        if (themeBean != null) {
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // The status bar switches to light mode only when a theme was loaded.
            StatusBarUtil.setLightMode(this);
        }
        loginPage = TelsaLixUtils.getInstance().get(ApplicationKeys.LOGIN_PAGE, "");
        session = TelsaLixUtils.getInstance().get(ApplicationKeys.SEESION, "");
        phone = getIntent().getStringExtra("phone");
        // Always prefixes +86, the single area code offered on the phone-entry screen.
        phoneTv.setText("+86 " + phone);
        initListener();
        InputBoxUtil.getFocus(loginPwdEt, this);
        //软键盘跟高度实现布局适应
        sc.postDelayed(() -> sc.scrollTo(0, signIn.getBottom()), 300);

    }


    /**
     * 输入框控制
     */
    private void initListener() {
        loginPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 1) {
                    cleanImg.setVisibility(View.VISIBLE);
                } else {
                    cleanImg.setVisibility(View.GONE);
                }

                // Length is the only check: four characters keep sign-in disabled, and the fifth
                // enables it.
                if (s.length() >= 5) {
                    signIn.setBackgroundResource(R.drawable.bg_login_next_step);
                    if (themeBean != null) {
                        GradientDrawable myGrad = (GradientDrawable) signIn.getBackground();
                        myGrad.setColor(Color.parseColor(themeBean.getButton_back()));
                        signIn.setTextColor(Color.parseColor(themeBean.getButton_text()));
                    }
                    signIn.setClickable(true);
                } else {
                    signIn.setBackgroundResource(R.drawable.bg_login_btn);
                    signIn.setTextColor(getResources().getColor(R.color.me_black));
                    signIn.setClickable(false);
                }

            }

        });
    }

    @OnClick({R2.id.go_back, R2.id.state_choice, R2.id.clean_img, R2.id.eye, R2.id.sign_in, R2.id.use_msg_verification})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.go_back) {
            finish();
        }else if (id == R.id.eye) {//密码是否可见
            // isPwd false means masked, so the first tap reveals the text and sets it true, and
            // the next tap masks it again.
            if (isPwd) {
                //隐藏
                loginPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                eyeImg.setImageResource(R.mipmap.login_eye_close_icon);
                //保持光标在最后
                loginPwdEt.setSelection(loginPwdEt.getText().toString().length());
                isPwd = false;
            } else {
                //显示
                loginPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                eyeImg.setImageResource(R.mipmap.login_eye_open_icon);
                //保持光标在最后
                loginPwdEt.setSelection(loginPwdEt.getText().toString().length());
                isPwd = true;
            }
        } else if (id == R.id.clean_img) {
            loginPwdEt.setText("");
        } else if (id == R.id.sign_in) {
            // Quick repeat taps are dropped, so one press sends a single login request.
            if (!ClickUtil.isFastDoubleClick(R.id.sign_in)) {
                //登录
                pwdLogin();
            }

        }
    }

    /**
     * 注册推送当用户登录APP的时候，增加一条绑定个人账号（用户名）和当前设备推送标识的数据
     */
    private void setDvTokens() {
        // Sends the stored device token with the literal 2 and the session from
        // SharePreferenceUitls rather than the field read in initData; the response is ignored.
        // Tagged with the class, so onDestroy's cancelTag(this) does not cancel it.
        String deviceToken = TelsaLixUtils.getInstance().get(ApplicationKeys.DEVICETOKEN, "");
        GetRequest<RespBean> get = OkGo.<RespBean>get(ReqBean.getBaseUrl())//
                .tag(PassWordActivity.class)
                .params("dv_token", deviceToken)
                .params("Android_ios", 2)
                .params("BSphpSeSsL", SharePreferenceUitls.getSession())
                .params(ReqBean.toMap("update_dv_tokens.lg"), true);
        get.execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {

            }
        });
    }

    /**
     * 密码登录
     */
    private void pwdLogin() {
        // Each callback branch below (code 1081, any other code, onError) dismisses this dialog.
        DialogUtil.getInstance().diaLogShow(this, getString(R.string.me_logging_in));
        // Sends the phone from the intent, the typed password and the session read in initData;
        // tagged with this activity so onDestroy cancels it.
        GetRequest<RespBean> get = OkGo.<RespBean>get(ReqBean.getBaseUrl())//
                .tag(this)
                .params("user", phone)
                .params("pwd", loginPwdEt.getText().toString())
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_login.lg"), true);

        get.execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {
                // The response's data string is itself JSON and is parsed a second time into
                // InvitationCodeBean.
                String data = response.body().getResponse().getData();
                InvitationCodeBean invitationCodeBean = new Gson().fromJson(data, InvitationCodeBean.class);
                if (invitationCodeBean.getCode() == 1081) {
                    SharePreferenceUitls.put(PassWordActivity.this, ApplicationKeys.AUTHENTICATION.name(), invitationCodeBean.getAuthentication());
                    SharePreferenceUitls.put(PassWordActivity.this, ApplicationKeys.LOGIN.name(), true);
                    // Stores the session this login was sent with under SEESION, alongside the
                    // authentication value and login flag.
                    SharePreferenceUitls.put(PassWordActivity.this, ApplicationKeys.SEESION.name(), session);
                    ToastUtils.showText(PassWordActivity.this, getString(R.string.me_toast_login_success));
                    DialogUtil.getInstance().diaLogDismiss();
                    // getLoginInfo and setDvTokens are tagged with the class, so the finish()
                    // below does not cancel them through onDestroy.
                    getLoginInfo();
                    setDvTokens();
                    ActivityManager.getInstance().exit();
                    // jmp "1" posts a sticky event only when loginPage is "me" or "order", and
                    // nothing for any other page. Any other jmp opens SetInvitationCodeActivity
                    // with the recode and code text. Sticky posting lets a subscriber that
                    // registers later still receive the event.
                    if (invitationCodeBean.getJmp().equals("1")) {
                        if (loginPage.equals("me")) {
                            RxBus.getDefault().postSticky("me");
                        } else if (loginPage.equals("order")) {
                            RxBus.getDefault().postSticky("order");
                        }
                    } else {
                        Intent intent = new Intent(PassWordActivity.this, SetInvitationCodeActivity.class);
                        intent.putExtra("recode", invitationCodeBean.getRecode());
                        intent.putExtra("text", invitationCodeBean.getCode_text());
                        startActivity(intent);
                    }
                    finish();
                } else {
                    // Any code other than 1081 counts as failure: the dialog closes and the server
                    // message is shown.
                    DialogUtil.getInstance().diaLogDismiss();
                    ToastUtils.makeText(PassWordActivity.this, invitationCodeBean.getMsg(), 1);
                }
            }

            @Override
            public void onError(Response<RespBean> response) {
                // super.onError runs JsonCallback's own error handling first; without the dismiss
                // the progress dialog would stay up after a network failure.
                super.onError(response);
                DialogUtil.getInstance().diaLogDismiss();
            }
        });
    }


    /**
     * Asks the server for the current login state and rewrites the stored LOGIN flag from the
     * answer.
     */
    public void getLoginInfo() {
        String mSession = SharePreferenceUitls.getSession();
        GetRequest<RespBean> get = OkGo.<RespBean>get(ReqBean.getBaseUrl())//
                .tag(PassWordActivity.class)
                .params("BSphpSeSsL", mSession)
                .params(ReqBean.toMap("dd_GetLoginInfo.lg"), true);

        get.execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {
                StateBean stateBean = RespBean.fromJson(response, StateBean.class);
                // Only a non-null result whose mobile equals "未登录" stores false. A null stateBean
                // falls to the else branch and stores true, as does any other mobile value.
                if (stateBean != null && stateBean.getMobile().equals("未登录")) {
                    SharePreferenceUitls.put(mContext, ApplicationKeys.LOGIN.name(), false);
                } else {
                    SharePreferenceUitls.put(mContext, ApplicationKeys.LOGIN.name(), true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //软键盘跟高度实现布局适应
        sc.postDelayed(() -> sc.scrollTo(0, signIn.getBottom()), 300);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only pwdLogin's request; the class-tagged getLoginInfo and setDvTokens requests
        // keep running.
        OkGo.getInstance().cancelTag(this);
    }
}
