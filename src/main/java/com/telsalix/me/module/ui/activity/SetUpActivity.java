/*
 * Shows and edits account settings. Each onResume asks the server for the login state and fills
 * the rows (phone, nickname, inviter, invitation code, privacy switch, binding labels, cache size,
 * avatar) from the returned StateBean; if that request fails, it falls back to a cached JSON copy.
 * Row clicks either open a sub-screen, passing the current nickname, phone or invitation code, or
 * act in place: clearing cache, toggling privacy, binding WeChat, checking for updates or logging
 * out. Every server call is an OkGo GET to the same base URL with the session and an action map,
 * tagged with this activity so onDestroy can cancel them together.
 */
package com.telsalix.me.module.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.StateBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.me.module.Manager.DataCleanManager;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.me.module.image.GlideRoundTransform;
import com.telsalix.me.module.ui.activity.setup.AboutUsActivity;
import com.telsalix.me.module.ui.activity.setup.MakeCollectionsAlipayActivity;
import com.telsalix.me.module.ui.activity.setup.MyInviterActivity;
import com.telsalix.me.module.ui.activity.setup.PolicyActivity;
import com.telsalix.me.module.ui.activity.setup.SetInviterActivity;
import com.telsalix.me.module.ui.activity.setup.UnbindWeChatActivity;
import com.telsalix.me.module.ui.activity.setup.UpdataNameActivity;
import com.telsalix.me.module.ui.activity.setup.UpdataPasswordActivity;
import com.telsalix.utils.module.APPUpdataUtil;
import com.telsalix.utils.module.ActivityManager;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.SwitchButton;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SetUpActivity extends BaseActivity {
    @BindView(R2.id.back_tv)
    TextView backTv;
    @BindView(R2.id.updata_name)
    TextView updataName;
    @BindView(R2.id.updata_name_layout)
    RelativeLayout updataNameLayout;
    @BindView(R2.id.updata_password_layout)
    RelativeLayout updataPasswordLayout;
    @BindView(R2.id.cache_tv)
    TextView cacheTv;
    @BindView(R2.id.cache_layout)
    RelativeLayout cacheLayout;
    @BindView(R2.id.login_phone_tv)
    TextView loginPhoneTv;
    @BindView(R2.id.about_us)
    RelativeLayout aboutUs;
    @BindView(R2.id.login_out)
    TextView loginOut;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.wechat_login_tv)
    TextView wechatLoginTv;
    @BindView(R2.id.binding_wechat)
    RelativeLayout bindingWechat;
    @BindView(R2.id.inviter_layout)
    RelativeLayout inviterLayout;
    @BindView(R2.id.inviter_tv)
    TextView inviterTv;
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.head_portrait_img)
    ImageView headPortraitImg;
    @BindView(R2.id.about_us_title)
    TextView aboutUsTitle;
    @BindView(R2.id.edition)
    TextView edition;
    @BindView(R2.id.edition_layout)
    RelativeLayout editionLayout;
    @BindView(R2.id.switch_button)
    SwitchButton switchButton;
    @BindView(R2.id.taobao_empower_tv)
    TextView taobaoEmpowerTv;
    @BindView(R2.id.set_inviter_layout)
    RelativeLayout setInviterLayout;
    @BindView(R2.id.policy)
    RelativeLayout policy;
    @BindView(R2.id.receivables_zhifubao_tv)
    TextView receivablesZhifubaoTv;
    @BindView(R2.id.receivables_zhifubao_layout)
    RelativeLayout receivablesZhifubaoLayout;
    @BindView(R2.id.invitation_code_tv)
    TextView invitationCodeTv;
    /**
     * Latest login state, set by getLoginInfo and initView; the click handlers read it to choose
     * between opening a screen and showing a toast.
     */
    private StateBean stateBean;
    /**
     * Session string read once in initData from preferences, with an empty-string default, and
     * sent as BSphpSeSsL by loginOut, getLoginInfo and setPrivacy.
     */
    private String session;
    /**
     * Mirrors the privacy state last applied from the server or chosen by the user, so the switch
     * listener can tell a real toggle from the setChecked calls made in initView.
     */
    private boolean privacy;

    @Override
    public int initView(@Nullable Bundle bundle) {
        // Returns the layout resource id for this screen instead of inflating views here.
        return R.layout.set_up_layout;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The loading dialog shown here stays up until getLoginInfo has applied a state, which
        // happens after onResume.
        setStatusBar();
        DialogUtil.getInstance().diaLogShow(this, "加载中....");
        // Swaps the back label to an icon font from assets, so its text renders as a glyph.
        backTv.setTypeface(Typeface.createFromAsset(getAssets(), "iconfont.ttf"));
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        // With no stored theme, the layout's own toolbar colours and status bar mode are kept.
        if (themeBean != null) {
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // A statusbarstyle of "0" selects light mode; any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        // Only reads the session; no request is sent from here, because getLoginInfo runs in
        // onResume.
        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
    }

    /**
     * Called again on every successful or cached login-info load, so each step overwrites the
     * previous values rather than appending.
     */
    private void initView(StateBean stateBean) {
        this.stateBean = stateBean;
        toolbarTitle.setText("设置");
        if (null != stateBean) {
            loginPhoneTv.setText(stateBean.getMobile());
            if (stateBean.getUser_Invitation() != null) {
                invitationCodeTv.setText(stateBean.getUser_Invitation());
            }
            // privacy is assigned before setChecked, so when the listener from an earlier call is
            // already attached, it sees isChecked equal to privacy and returns without sending a
            // request.
            if (stateBean.getPrivacy().equals("1")) {
                privacy = true;
                switchButton.setChecked(true);
            } else {
                privacy = false;
                switchButton.setChecked(false);
            }
            if (stateBean.getTb_authorization().equals("1")) {
                taobaoEmpowerTv.setText("已授权");
            } else {
                taobaoEmpowerTv.setText("未授权");
            }
            // Set first from getYaoUid and replaced below by the placeholder text when that value
            // is empty.
            inviterTv.setText(stateBean.getYaoUid());
            String android_v = TelsaLixUtils.getInstance().get(ApplicationKeys.ANDROID_V, "");
            edition.setText("当前版本V9.4");
            updataName.setText(stateBean.getNickname());
            // The receivables row keeps its layout text unless a non-empty id is present, which is
            // the same test the click handler uses to block rebinding.
            if (stateBean.getZhifubao_id() != null && !stateBean.getZhifubao_id().equals("")){
                receivablesZhifubaoTv.setText(stateBean.getZhifubao_id());
            }
            // Any non-zero getWeiXin value counts as bound; the click handler applies the same
            // test to choose between unbinding and authorizing.
            if (stateBean.getWeiXin()!=0) {
                wechatLoginTv.setText("已绑定");
            } else {
                wechatLoginTv.setText("未绑定");
            }
            if (stateBean.getYaoUid().equals("")) {
                inviterTv.setText("暂无邀请人");
            }

            // The cache size lookup can throw; it is caught here so the rest of the view setup
            // still runs.
            try {
                cacheTv.setText(DataCleanManager.getTotalCacheSize(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null or empty logo falls back to the bundled default image; both branches apply the
            // same rounded transform with a white border setting of 2.
            if ((stateBean.getLogoImg() == null || stateBean.getLogoImg().equals(""))) {
                GlideUtils.load(this, R.mipmap.me_head_defult_img,
                        new RequestOptions().transform(new GlideRoundTransform(mContext,
                                2, Color.parseColor("#ffffff"))), headPortraitImg);
            } else {
                GlideUtils.load(this, stateBean.getLogoImg(),
                        new RequestOptions().transform(new GlideRoundTransform(mContext,
                                2, Color.parseColor("#ffffff"))), headPortraitImg);
            }
            // A new listener replaces the old one on each initView call.
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // Example: the server says "1", so privacy and the switch are both true. If
                    // the user switches off, isChecked is false and differs from privacy, so
                    // privacy becomes false, the "closing" dialog shows and setPrivacy runs. If
                    // isChecked already equals privacy, nothing is sent.
                    if (isChecked != privacy) {
                        privacy = isChecked;
                    } else {
                        return;
                    }
                    if (isChecked) {
                        DialogUtil.getInstance().diaLogShow(SetUpActivity.this, "开启隐私保护中");
                    } else {
                        DialogUtil.getInstance().diaLogShow(SetUpActivity.this, "关闭隐私保护中");
                    }
                    // Only a request is sent; the new value comes from privacy on the server side,
                    // and the dialog is closed in setPrivacy's success callback.
                    setPrivacy();

                }
            });
        }
    }

    @OnClick({R2.id.go_back_main, R2.id.cache_layout, R2.id.receivables_zhifubao_layout
            , R2.id.inviter_layout, R2.id.updata_name_layout, R2.id.updata_password_layout
            , R2.id.about_us, R2.id.login_out, R2.id.binding_wechat, R2.id.set_inviter_layout,
            R2.id.policy,R2.id.edition_layout})
    public void onViewClicked(View view) {
        // Dispatches on the view id; the ids listed in @OnClick and the branches below must stay
        // in step, or a click reaches no branch.
        int i = view.getId();
        if (i == R.id.go_back_main) {
            finish();
        } else if (i == R.id.cache_layout) {
            try {
                // Compares the formatted size text, so only the exact string "0K" counts as empty.
                if (DataCleanManager.getTotalCacheSize(this).equals("0K")) {
                    ToastUtils.makeText(this, "暂时没有缓存哦！", Toast.LENGTH_SHORT);
                } else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(this)
                            .setMessage("是否清除缓存")
                            .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    DialogUtil.getInstance().diaLogShow(SetUpActivity.this, "清除中.....");
                                    // what stays 0 if clearAllCache throws, and the handler acts
                                    // only on 1.
                                    Message message = new Message();
                                    try {
                                        DataCleanManager.clearAllCache(getApplicationContext());
                                        message.what = 1;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The one-second delay keeps the "clearing" dialog visible
                                    // before the handler dismisses it and reloads the size.
                                    handler.sendMessageDelayed(message, 1000);
                                }
                            })
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog clearCacheDialog = alert.create();
                    clearCacheDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (i == R.id.receivables_zhifubao_layout) {//绑定支付宝
            // Same non-empty test as initView: with an id already present, only a toast is shown.
            if (stateBean.getZhifubao_id() != null && !stateBean.getZhifubao_id().equals("")){
                ToastUtils.makeText(this,"您已绑定支付宝!",Toast.LENGTH_SHORT);
            }else {
                startActivity(new Intent(this, MakeCollectionsAlipayActivity.class));
            }
        } else if (i == R.id.inviter_layout) {//邀请人
            // The inviter screen opens only while no inviter is set, so an empty getYaoUid is the
            // only way in.
            if (stateBean.getYaoUid().equals("")) {
                Intent intent = new Intent(this, MyInviterActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.makeText(this, "您已设置邀请人!", Toast.LENGTH_SHORT);
            }
        } else if (i == R.id.updata_name_layout) {
            Intent intent = new Intent(this, UpdataNameActivity.class);
            // The current nickname is passed as "oldName" so the edit screen can show it.
            intent.putExtra("oldName", stateBean.getNickname());
            startActivity(intent);
        } else if (i == R.id.updata_password_layout) {
            startActivity(new Intent(this, UpdataPasswordActivity.class).putExtra("phone", stateBean.getMobile()));
        } else if (i == R.id.about_us) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (i == R.id.login_out) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setPositiveButton("确定", (dialog, whichButton) -> {
                loginOut();
                dialog.dismiss();
            });
            alert.setNeutralButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });
            AlertDialog alertDialog = alert.create();
            // A custom TextView title replaces the default title so the question can be centred
            // with top padding.
            TextView title = new TextView(this);
            title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            title.setPadding(0, 30, 0, 0);
            title.setText("是否确定退出APP？");
            alertDialog.setCustomTitle(title);
            // The buttons are fetched after show(), because AlertDialog creates its button views
            // only when the dialog is shown.
            alertDialog.show();

            Button positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positive.setTextColor(Color.RED);

            Button neutral = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            neutral.setTextColor(Color.BLACK);
        } else if (i == R.id.binding_wechat) {
            // A bound account opens the unbind screen with the phone; otherwise authorization runs
            // and a new binding is requested.
            if (stateBean.getWeiXin() !=0 ) {
                Intent intent = new Intent(this, UnbindWeChatActivity.class);
                intent.putExtra("phone", stateBean.getMobile());
                startActivity(intent);
            } else {
                authorization();
            }
        } else if (i == R.id.set_inviter_layout) {
            Intent intent = new Intent(this, SetInviterActivity.class);
            intent.putExtra("code", stateBean.getUser_Invitation());
            startActivity(intent);
        } else if (i == R.id.policy) {
            startActivity(new Intent(this, PolicyActivity.class));
        }else if (i == R.id.edition_layout){
            // Passes "1" to the update checker; what it shows depends on that utility.
            APPUpdataUtil.updateDiy(this,"1");
        }
    }

    private void authorization() {
        // Asks the share SDK for WeChat user info; only onComplete continues the flow, and the
        // other callbacks just log.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             * @param platform 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.d("BaseActivity", "onStart 授权开始");
            }

            /**
             * 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.d("BaseActivity", "onComplete 授权完成");
                // openid and access_token are read from the platform's result map and sent as-is
                // to binding_WeChat.
                String openid = data.get("openid");
                String accessToken = data.get("access_token");
                String loginType = (String) SharePreferenceUitls.get(SetUpActivity.this, ApplicationKeys.LOGIN_TYPE.name(), "");
                // 页面已销毁时不再发起绑定
                if (Build.VERSION.SDK_INT >= 17) {
                    if (isDestroyed()) {
                        return;
                    }
                } else {
                    if (getSupportFragmentManager().isDestroyed()) {
                        return;
                    }
                }
                binding_WeChat(openid, accessToken);
            }

            /**
             * 授权失败的回调
             * @param platform 平台名称
             * @param action 行为序号
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.d("BaseActivity", "onError 授权失败");
            }

            /**
             * 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.d("BaseActivity", "onCancel 授权取消");
            }
        });
    }

    private void binding_WeChat(String openid, String access_token) {
        DialogUtil.getInstance().diaLogShow(this, "绑定中....");
        // Reads the session again from preferences instead of using the field.
        String session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("token", access_token)
                .params("openid", openid)
                .params(ReqBean.toMap("dd_bwx.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        String data = response.body().getResponse().getData();
                        Gson gson = new Gson();
                        SetUpBean setUpBean = gson.fromJson(data, SetUpBean.class);
                        // A code of 1 triggers a login-info refresh; the message toast and
                        // finish() run on every success response, whatever the code.
                        if (setUpBean.getCode() == 1) {
                            getLoginInfo();
                        }
                        ToastUtils.makeText(SetUpActivity.this, setUpBean.getMsg(), Toast.LENGTH_SHORT);
                        finish();
                    }
                });
    }

    private void loginOut() {
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_remotecancellation.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The response data is a JSON string parsed into SetUpBean by hand rather
                        // than through RespBean.fromJson.
                        String data = response.body().getResponse().getData();
                        Gson gson = new Gson();
                        SetUpBean setUpBean = gson.fromJson(data, SetUpBean.class);
                        ToastUtils.makeText(SetUpActivity.this, setUpBean.getMsg(), Toast.LENGTH_SHORT);
                        // Logout counts as done only when the message text matches exactly; any
                        // other reply just shows its toast and leaves the stored login state
                        // alone.
                        if (setUpBean.getMsg().equals("退出成功!")) {
                            // Closes the tracked activities and then posts "main" as a sticky
                            // event, so a subscriber that registers later still receives it.
                            ActivityManager.getInstance().exit();
                            RxBus.getDefault().postSticky("main");
                            // Stored login markers are reset here: authentication and the two ids
                            // are emptied and LOGIN becomes false.
                            SharePreferenceUitls.put(SetUpActivity.this, ApplicationKeys.AUTHENTICATION.name(), "");
                            SharePreferenceUitls.put(SetUpActivity.this, ApplicationKeys.LOGIN.name(), false);
                            SharePreferenceUitls.put(SetUpActivity.this, ApplicationKeys.SPECIAL_ID.name(), "");
                            SharePreferenceUitls.put(SetUpActivity.this, ApplicationKeys.RELATION_ID.name(), "");
                            finish();
                        }
                    }
                });

    }

    /**
     * Runs on the thread that creates the activity. Only message 1 from the cache-clear confirm is
     * handled, closing the dialog and showing the new size.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    DialogUtil.getInstance().diaLogDismiss();
                    cacheTv.setText(DataCleanManager.getTotalCacheSize(SetUpActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The result is used only when mobile is not "未登录"; otherwise the view and the loading dialog
     * stay as they are.
     */
    public void getLoginInfo() {
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_GetLoginInfo.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The response is stored in the field before the check, so even a "未登录"
                        // state replaces the previous stateBean.
                        stateBean = RespBean.fromJson(response, StateBean.class);
                        if (!stateBean.getMobile().equals("未登录")) {
                            initView(stateBean);
                            DialogUtil.getInstance().diaLogDismiss();
                        }
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        super.onError(response);
                        // On network or parse failure, falls back to the JSON cached under
                        // ME_INFO; with no cache, the view is left unfilled and the dialog stays
                        // open.
                        String state = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.ME_INFO.name(), "");
                        if (!state.equals("")) {
                            Gson gson = new Gson();
                            stateBean = gson.fromJson(state, StateBean.class);
                            initView(stateBean);
                            DialogUtil.getInstance().diaLogDismiss();
                        }
                    }
                });

    }

    private void setPrivacy() {
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("set_privacy.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The dialog shown by the switch listener is closed before the reply
                        // message is shown centred.
                        DialogUtil.getInstance().diaLogDismiss();
                        SetUpBean setUpBean = RespBean.fromJson(response, SetUpBean.class);
                        ToastUtils.center(SetUpActivity.this, setUpBean.getMsg());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the rows after a sub-screen (name, password, inviter,
        // unbind) returns.
        getLoginInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback updates views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
