package com.telsalix.me.module.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.StateBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.bean.application.UrlInfo;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.InvitationCodeBean;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.me.module.utils.InputBoxUtil;
import com.telsalix.me.module.utils.PwdGetCodeTimerUtils;
import com.telsalix.utils.module.ActivityManager;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;

/**
 * 验证码登录: the phone of the previous step (extra "phone") gets an SMS code, with a 60 s countdown, and logs in
 * with it (code 1081, as the password login). The password login and the password reset open from here for
 * the same phone.
 */
public class CodeLoginActivity extends BaseActivity {
    private String phone, session, loginPage;
    private EditText codeEt;
    private TextView getCode;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_code_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        ActivityManager.getInstance().addActivity(this);
        // The number is checked only when a code is asked for; the login request sends it
        // unchecked.
        phone = getIntent().getStringExtra("phone");
        // The session read here is sent with every request and stored on a successful login.
        session = TelsaLixUtils.getInstance().get(ApplicationKeys.SEESION, "");
        loginPage = TelsaLixUtils.getInstance().get(ApplicationKeys.LOGIN_PAGE, "");
        codeEt = findViewById(R.id.code_et);
        getCode = findViewById(R.id.get_code);
        ((TextView) findViewById(R.id.phone_tv)).setText("验证码将发送至 +86 " + phone);
        findViewById(R.id.go_back).setOnClickListener(v -> finish());
        getCode.setOnClickListener(v -> {
            // Quick repeat taps on a button are ignored.
            if (!ClickUtil.isFastDoubleClick(R.id.get_code)) {
                getCode();
            }
        });
        findViewById(R.id.sign_in).setOnClickListener(v -> {
            if (!ClickUtil.isFastDoubleClick(R.id.sign_in)) {
                codeLogin();
            }
        });
        findViewById(R.id.password_login).setOnClickListener(v -> open(PassWordActivity.class));
        findViewById(R.id.forget_password).setOnClickListener(v -> open(RetrievePasswordActivity.class));
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen).putExtra("phone", phone));
    }

    /** The countdown on the code button (60 s in 1 s steps). */
    protected void startCountdown() {
        // 60000 ms in 1000 ms ticks gives sixty steps on the button.
        new PwdGetCodeTimerUtils(getCode, 60000L, 1000L).start();
    }

    /**
     * 获取登录验证码: a number that is no phone number is refused before anything is sent.
     */
    private void getCode() {
        if (!InputBoxUtil.isPhone(phone)) {
            ToastUtils.makeText(this, getString(R.string.me_toast_incorrect_phone_format), Toast.LENGTH_SHORT);
            return;
        }
        InputBoxUtil.closeKeyboard(this);
        // The countdown starts before the request goes out and runs whatever the reply, so the
        // button waits 60 s even after a failure.
        startCountdown();
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("type", "login_code")
                .params("user", phone)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap(UrlInfo.GET_CODE), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The server's message is shown whatever it says, success or not.
                        SetUpBean setUpBean = new Gson().fromJson(response.body().getResponse().getData(), SetUpBean.class);
                        ToastUtils.makeText(CodeLoginActivity.this, setUpBean.getMsg(), Toast.LENGTH_SHORT);
                    }
                });
    }

    /** The login request with the phone and the code; the new WeChat user's screen sends it elsewhere. */
    protected GetRequest<RespBean> loginRequest(String code) {
        // Tagged with this screen, so closing it cancels the login.
        return OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("user", phone)
                .params("code", code)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap(UrlInfo.LOGIN_CODE), true);
    }

    /**
     * 验证码登录: as the password login, 1081 stores the login and the session, then either goes back to the
     * page that asked (jmp "1") or asks for the inviter's code.
     */
    private void codeLogin() {
        String code = codeEt.getText().toString().trim();
        // An empty code, after trimming, is refused without a request.
        if (code.isEmpty()) {
            ToastUtils.makeText(this, "验证码不能为空！", Toast.LENGTH_SHORT);
            return;
        }
        InputBoxUtil.closeKeyboard(this);
        DialogUtil.getInstance().diaLogShow(this, getString(R.string.me_logging_in));
        loginRequest(code).execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {
                // The progress dialog closes first so it ends in every branch.
                DialogUtil.getInstance().diaLogDismiss();
                InvitationCodeBean bean = new Gson().fromJson(response.body().getResponse().getData(), InvitationCodeBean.class);
                // Only 1081 means logged in; any other code shows the server message and keeps the
                // screen open.
                if (bean.getCode() != 1081) {
                    ToastUtils.makeText(CodeLoginActivity.this, bean.getMsg(), Toast.LENGTH_LONG);
                    return;
                }
                // The login is stored before afterLogin, whose reply can set LOGIN back to false.
                SharePreferenceUitls.put(mContext, ApplicationKeys.AUTHENTICATION.name(), bean.getAuthentication());
                SharePreferenceUitls.put(mContext, ApplicationKeys.LOGIN.name(), true);
                SharePreferenceUitls.put(mContext, ApplicationKeys.SEESION.name(), session);
                ToastUtils.showText(mContext, getString(R.string.me_toast_login_success));
                afterLogin();
                ActivityManager.getInstance().exit();
                // Sticky events reach a subscriber that registers later. A loginPage other than
                // "me" or "order" posts nothing.
                if ("1".equals(bean.getJmp())) {
                    if (loginPage.equals("me")) {
                        RxBus.getDefault().postSticky("me");
                    } else if (loginPage.equals("order")) {
                        RxBus.getDefault().postSticky("order");
                    }
                } else {
                    // Without jmp "1", the inviter's code screen gets the recode and text from the
                    // reply.
                    Intent intent = new Intent(mContext, SetInvitationCodeActivity.class);
                    intent.putExtra("recode", bean.getRecode());
                    intent.putExtra("text", bean.getCode_text());
                    startActivity(intent);
                }
                // finish() follows both branches, so this screen never stays open after a login.
                finish();
            }

            @Override
            public void onError(Response<RespBean> response) {
                super.onError(response);
                DialogUtil.getInstance().diaLogDismiss();
            }
        });
    }

    /**
     * The login info (LOGIN again, the Taobao ids) and the push device token for this account; not tagged, so
     * closing the login screens does not cancel them.
     */
    private void afterLogin() {
        // The application context is used because finish() ends this screen while these replies
        // are still pending.
        final Context app = getApplicationContext();
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap(UrlInfo.GET_LOGIN_INFO), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        StateBean stateBean = RespBean.fromJson(response, StateBean.class);
                        // A missing reply or a mobile of "未登录" marks the user as logged out.
                        if (stateBean == null || stateBean.getMobile().equals("未登录")) {
                            SharePreferenceUitls.put(app, ApplicationKeys.LOGIN.name(), false);
                        } else {
                            SharePreferenceUitls.put(app, ApplicationKeys.LOGIN.name(), true);
                            // The Taobao ids are stored only when the account is logged in.
                            SharePreferenceUitls.put(app, ApplicationKeys.SPECIAL_ID.name(), stateBean.getUserall_taobao_special_id());
                            SharePreferenceUitls.put(app, ApplicationKeys.RELATION_ID.name(), stateBean.getUserall_taobao_qdid());
                        }
                    }
                });
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params("dv_token", TelsaLixUtils.getInstance().get(ApplicationKeys.DEVICETOKEN, ""))
                .params("Android_ios", 2)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap(UrlInfo.UPDATE_DV_TOKENS), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
