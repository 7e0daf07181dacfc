/*
 * Serves as the login entry screen. On open it reads the saved session and target page and fetches
 * invitation-code data. It then waits for close, WEIXIN, phone-password or policy taps. A WEIXIN
 * login first asks UMShareAPI for platform info, then sends the returned openid and access token
 * with the session to the LoginWx.lg action. The reply code decides the next step: open
 * InvitationCodePhoneActivity; or store login state, start two follow-up requests and post a
 * sticky RxBus event; or show the server message and close. Requests tagged with this activity are
 * cancelled in onDestroy.
 */
package com.telsalix.me.module.ui.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.ResponseBaseDataBean;
import com.telsalix.http.module.bean.StateBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.bean.InvitationCodeBean;
import com.telsalix.me.module.ui.activity.setup.PolicyActivity;
import com.telsalix.utils.module.ActivityManager;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * @Object:   登录入口页
 */

@Route(path = "/login/activity")
public class SearchLoginTypeActivity extends BaseActivity {

    /**
     * These four views are filled in by SearchLoginTypeActivity_ViewBinding, which also routes a
     * click on each of them to onClick; unbind sets them back to null.
     */
    @BindView(R2.id.search_login_close_tv)
    ImageView tvSearchLoginClose;
    @BindView(R2.id.wechat_login)
    LinearLayout wechatLogin;
    @BindView(R2.id.policy)
    LinearLayout policy;
    @BindView(R2.id.phone_login)
    TextView phoneLogin;

    /**
     * session is read once in initData and sent as BSphpSeSsL by the requests started from this
     * screen; loginPage decides which sticky RxBus event, if any, a successful WEIXIN login posts.
     */
    private String session, loginPage;
    private InvitationCodeBean codeBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_main_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        ActivityManager.getInstance().addActivity(this);
        session = TelsaLixUtils.getInstance().get(ApplicationKeys.SEESION, "");
        loginPage = TelsaLixUtils.getInstance().get(ApplicationKeys.LOGIN_PAGE, "");
        // Starts a request on open, and a loading dialog is shown until the reply arrives or the
        // request fails.
        getInvitationCodeData();
    }

    @OnClick({R2.id.search_login_close_tv, R2.id.wechat_login, R2.id.phone_login, R2.id.policy})
    public void onClick(View v) {
        // Branches on the clicked view id; only the WEIXIN branch adds a ClickUtil repeat-tap
        // check, the other branches act on every delivered click.
        if (v.getId() == R.id.search_login_close_tv) {
            finish();
        } else if (v.getId() == R.id.wechat_login) {
            // The ClickUtil check is keyed by this view id and drops a tap that follows the
            // previous one too closely, so a quick burst of taps starts one authorization instead
            // of several.
            if (!ClickUtil.isFastDoubleClick(R.id.wechat_login)) {
                weiXinLogin();
            }
        } else if (v.getId() == R.id.phone_login) {
            // Phone login opens on top of this screen without finishing it, so pressing back
            // returns here.
            startActivity(new Intent(this, PhonePasswordLoginActivity.class));
        } else if (v.getId() == R.id.policy) {
            startActivity(new Intent(this, PolicyActivity.class));
        }
    }

    /**
     * 拉取邀请码
     */
    private void getInvitationCodeData() {
        // The loading dialog opened here is dismissed in both onSuccess and onError of the request
        // below.
        DialogUtil.getInstance().diaLogShow(this, "加载中...");
        // Sends the session as BSphpSeSsL plus the parameters ReqBean.toMap builds for the
        // dd_recode.lg action; the activity tag lets onDestroy cancel it if the screen closes
        // first.
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_recode.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The reply carries its payload as a JSON string inside the response body,
                        // which Gson decodes into InvitationCodeBean.
                        String data = response.body().getResponse().getData();
                        Gson gson = new Gson();
                        codeBean = gson.fromJson(data, InvitationCodeBean.class);
                        DialogUtil.getInstance().diaLogDismiss();
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        super.onError(response);
                        DialogUtil.getInstance().diaLogDismiss();
                    }
                });
    }

    /**
     * 微信登录
     */
    public void weiXinLogin() {
        authorization();
    }

    /**
     * 微信授权
     */
    private void authorization() {
        // Only onComplete continues the login; onStart, onError and onCancel just write a debug
        // log, so a failed or cancelled authorization leaves the screen unchanged.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("BaseActivity", "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.d("BaseActivity", "onComplete 授权完成");
                // Both values come from the result map by key; Map.get gives null for a key that
                // is not present.
                String openid = map.get("openid");
                String accessToken = map.get("access_token");

                // isDestroyed exists from API 17 onward, so older devices check the support
                // FragmentManager's destroyed flag instead; either way a callback that arrives
                // after the screen is gone stops here and no dialog or request is started.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (SearchLoginTypeActivity.this.isDestroyed()) {//Activity已销毁则不再继续
                        return;
                    }
                } else {
                    if (SearchLoginTypeActivity.this.getSupportFragmentManager().isDestroyed()) {//检测Activity是否存在
                        return;
                    }
                }

                wechatLogin(openid, accessToken);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.d("BaseActivity", "onError 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d("BaseActivity", "onCancel 授权取消");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to UMShareAPI, which needs it to complete authorizations
        // started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * openid and token are final because the callback below puts them into the Intent for
     * InvitationCodePhoneActivity.
     */
    private void wechatLogin(final String openid, final String token) {
        DialogUtil.getInstance().diaLogShow(this, "登录中....");
        // Sends openid and token, the session as BSphpSeSsL, and the LoginWx.lg action parameters;
        // tagged with this activity so onDestroy cancels it.
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("openid", openid, true)
                .params("token", token, true)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("LoginWx.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        DialogUtil.getInstance().diaLogDismiss();
                        RespBean.ResponseBean responseBean = response.body().getResponse();
                        Gson gson = new Gson();
                        // The data field is itself a JSON string; its decoded code selects one of
                        // three branches: -100, 1011, or anything else.
                        ResponseBaseDataBean responseBaseDataBean = gson.fromJson(responseBean.getData(), ResponseBaseDataBean.class);

                        // Code -100 keeps this screen open and forwards openid and token as extras
                        // to InvitationCodePhoneActivity.
                        if (-100 == responseBaseDataBean.getCode()) {
                            Intent intent = new Intent(SearchLoginTypeActivity.this, InvitationCodePhoneActivity.class);
                            intent.putExtra("openid", openid);
                            intent.putExtra("token", token);
                            startActivity(intent);
                        } else if (1011 == responseBaseDataBean.getCode()) {
                            // Code 1011 stores the login flag, the returned authentication value
                            // and the session read in initData under the ApplicationKeys names
                            // before the follow-up requests run.
                            SharePreferenceUitls.put(SearchLoginTypeActivity.this, ApplicationKeys.LOGIN.name(), true);
                            SharePreferenceUitls.put(SearchLoginTypeActivity.this, ApplicationKeys.AUTHENTICATION.name(), responseBaseDataBean.getAuthentication());
                            SharePreferenceUitls.put(SearchLoginTypeActivity.this, ApplicationKeys.SEESION.name(), session);
                            // getLoginInfo and setDvTokens run as fire-and-forget requests tagged
                            // to the application context, so onDestroy after finish below does
                            // not cancel them.
                            getLoginInfo();
                            setDvTokens();
                            ToastUtils.showText(SearchLoginTypeActivity.this, "登录成功");
                            // A loginPage of me or order posts the matching sticky RxBus event, so
                            // a subscriber that registers later still receives it; any other
                            // value, including empty, posts nothing.
                            if (loginPage.equals("me")) {
                                RxBus.getDefault().postSticky("me");
                            } else if (loginPage.equals("order")) {
                                RxBus.getDefault().postSticky("order");
                            }
                            finish();
                        } else {
                            // Every other code shows the server message and closes the screen.
                            ToastUtils.makeText(SearchLoginTypeActivity.this, responseBaseDataBean.getMsg(), Toast.LENGTH_SHORT);
                            finish();
                        }
                    }
                });
    }


    /**
     * 获取登录信息
     */
    public void getLoginInfo() {
        // This local variable shadows the session field and takes its value from
        // SharePreferenceUitls.getSession instead.
        String session = SharePreferenceUitls.getSession();
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(getApplicationContext())
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_GetLoginInfo.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // A null StateBean, or a mobile value equal to the fixed text checked
                        // here, stores the login flag as false; otherwise the flag is set to true
                        // and the two ids from the reply are stored.
                        StateBean stateBean = RespBean.fromJson(response, StateBean.class);
                        if (stateBean == null || stateBean.getMobile().equals("未登录")) {
                            SharePreferenceUitls.put(mContext, ApplicationKeys.LOGIN.name(), false);
                        } else {
                            SharePreferenceUitls.put(mContext, ApplicationKeys.LOGIN.name(), true);
                            SharePreferenceUitls.put(mContext, ApplicationKeys.SPECIAL_ID.name(), stateBean.getUserall_taobao_special_id());
                            SharePreferenceUitls.put(mContext, ApplicationKeys.RELATION_ID.name(), stateBean.getUserall_taobao_qdid());
                        }
                    }
                });
    }


    /**
     * 设置设备号
     */
    private void setDvTokens() {
        // The device token defaults to an empty string and is sent with Android_ios set to 2 and
        // the saved session; the reply body is not read.
        String deviceToken = TelsaLixUtils.getInstance().get(ApplicationKeys.DEVICETOKEN, "");
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(getApplicationContext())
                .params("dv_token", deviceToken)
                .params("Android_ios", 2)
                .params("BSphpSeSsL", SharePreferenceUitls.getSession())
                .params(ReqBean.toMap("update_dv_tokens.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the requests tagged with this activity, that is dd_recode.lg and
        // LoginWx.lg; getLoginInfo and setDvTokens use the application context as tag.
        OkGo.getInstance().cancelTag(this);
    }
}
