package com.telsalix.me.module.ui.activity.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lzy.okgo.request.GetRequest;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.UrlInfo;
import com.telsalix.me.module.R;

/**
 * 微信新用户: the SMS code just sent to the phone it gave (extras "phone", "openid", "token") registers that
 * phone for the WeChat account and logs in, as the code login does.
 */
public class CodeNewUserActivity extends CodeLoginActivity {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Hides the other login options, since this screen only finishes the WeChat registration.
        findViewById(R.id.login_other_ways).setVisibility(View.GONE);
        // The code was sent before this screen opened, so the countdown starts at once.
        startCountdown();
    }

    @Override
    protected GetRequest<RespBean> loginRequest(String code) {
        // The parameters of NEW_USER_REGISTER are added after those of LOGIN_CODE, with replace
        // on.
        return super.loginRequest(code)
                .params("openid", getIntent().getStringExtra("openid"))
                .params("token", getIntent().getStringExtra("token"))
                .params(ReqBean.toMap(UrlInfo.NEW_USER_REGISTER), true);
    }
}
