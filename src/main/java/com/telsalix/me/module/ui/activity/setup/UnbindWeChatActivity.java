/*
 * Lets the user unbind WeChat from their account in two steps: request a verification code for the
 * phone number passed in, then submit the code typed into the input field. The lifecycle
 * `initData(Bundle)` first loads the stored session and the "phone" extra, then themes the views
 * and shows that phone. Both requests are OkGo GETs to the `ReqBean` base URL and are tagged with
 * this activity. `onDestroy` uses that tag to cancel them. Each reply's data string is parsed into
 * a `SetUpBean` and its message is toasted; the confirm step also closes the screen when the reply
 * code is 1.
 */
package com.telsalix.me.module.ui.activity.setup;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.me.module.utils.CountDownTimerUtils;
import com.telsalix.me.module.utils.InputBoxUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class UnbindWeChatActivity extends BaseActivity {


    /**
     * These view fields are assigned by `UnbindWeChatActivity_ViewBinding`, which also sends their
     * clicks to `onViewClicked`.
     */
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.unbind_wechat_phone_tv)
    TextView unbindWechatPphoneTv;
    @BindView(R2.id.unbind_wechat_code)
    EditText unbindWechatCode;
    @BindView(R2.id.unbind_wechat_get_code)
    TextView unbindWechatGetCode;
    @BindView(R2.id.confirm_unbind_wechat)
    Button confirmUnbindWechat;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.back_tv)
    IconFontTextview backTv;
    /**
     * Session value sent as the "BSphpSeSsL" parameter on both requests.
     */
    private String session;
    private String phone;
    /**
     * Trimmed text of the code field, refreshed by `getEtData` before each request.
     */
    private String code;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.set_up_unbind_wechat_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loading step must run before `initView`, because `initView` displays `phone`.
        setStatusBar();
        initData();
        initView();
    }

    private void getEtData() {
        code = unbindWechatCode.getText().toString().trim();
    }

    private void initData() {
        // Falls back to an empty string when nothing is stored under this key.
        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
        phone = getIntent().getStringExtra("phone");
    }

    private void initView() {
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        // With no theme bean, the layout's own colours and status bar style stay as they are.
        if (null != themeBean) {
            // The cast requires the button's background to be a `GradientDrawable`; any other
            // drawable throws `ClassCastException`.
            GradientDrawable btnGrad = (GradientDrawable) confirmUnbindWechat.getBackground();

            // `Color.parseColor` accepts strings such as "#FF0000" and throws
            // `IllegalArgumentException` on text it cannot parse.
            btnGrad.setColor(Color.parseColor(themeBean.getButton_back()));
            confirmUnbindWechat.setTextColor(Color.parseColor(themeBean.getButton_text()));
    		toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
    		backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
    		toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
    		// A style of "0" selects light status-bar mode; any other value selects dark mode.
    		if(themeBean.getTheme_statusbarstyle().equals("0")){
    			StatusBarUtil.setLightMode(this);
    		}else{
    			StatusBarUtil.setDarkMode(this);
    		}
        }
        unbindWechatPphoneTv.setText(phone);
        toolbarTitle.setText("解除绑定微信");
    }


    @OnClick({R2.id.go_back_main, R2.id.unbind_wechat_get_code, R2.id.confirm_unbind_wechat})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.go_back_main) {
            finish();
        } else if (i == R.id.unbind_wechat_get_code) {
            // The countdown is given the get-code view, 60000 ms in total with 1000 ms ticks, i.e.
            // 60 ticks. It starts before the request is sent and whatever the reply turns out to
            // be.
            new CountDownTimerUtils(unbindWechatGetCode, 60000, 1000).start();
            InputBoxUtil.closeKeyboard(this);
            getCode();
        } else if (i == R.id.confirm_unbind_wechat) {
            InputBoxUtil.closeKeyboard(this);
            setAlipay();
        }
    }

    /**
     * Sends type "jwx" with the phone and the session, plus the entries of
     * `ReqBean.toMap("dd_getcode.lg")` added with the flag set to true.
     */
    private void getCode() {
        getEtData();
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(this)
                .params("type", "jwx")
                .params("user", phone)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_getcode.lg"), true)
                .execute(
                        new JsonCallback<RespBean>() {
                            @Override
                            public void onSuccess(Response<RespBean> response) {
                                // The reply's data is itself a JSON string, so it is parsed a
                                // second time with Gson into `SetUpBean`.
                                String data = response.body().getResponse().getData();
                                SetUpBean setUpBean = new Gson().fromJson(data, SetUpBean.class);
                                // The server's message is shown whatever its code; this step never
                                // closes the screen.
                                ToastUtils.showText(mContext, setUpBean.getMsg());
                            }
                        });
    }


    /**
     * Submits the entered code to complete the unbinding.
     */
    private void setAlipay() {
        getEtData();
        // The check runs after trimming, so a field holding only spaces also counts as empty and
        // no request is sent.
        if (code.equals("")){
            ToastUtils.makeText(this,"验证码不能为空！",0);
        }
        else {
                // Same request shape as `getCode`, but it sends the entered code instead of the
                // phone and merges `ReqBean.toMap("dd_jwx.lg")`.
                OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(this)
                        .params("type", "jwx")
                        .params("code", code)
                        .params("BSphpSeSsL", session)
                        .params(ReqBean.toMap("dd_jwx.lg"), true)
                        .execute(
                                new JsonCallback<RespBean>() {
                                    @Override
                                    public void onSuccess(Response<RespBean> response) {
                                        String data = response.body().getResponse().getData();
                                        SetUpBean setUpBean = new Gson().fromJson(data, SetUpBean.class);
                                        ToastUtils.showText(mContext, setUpBean.getMsg());
                                        // Code 1 closes the screen; any other code leaves it open
                                        // so the user can retry.
                                        if (setUpBean.getCode() == 1) {
                                            finish();
                                        }
                                    }
                                });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending request tagged with this activity, so no callback reaches the screen
        // after it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }




}
