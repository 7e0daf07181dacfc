/*
 * Collects a phone number and asks the server for a login code, then opens CodeNewUserActivity
 * with that phone and the openid and token from its own launching intent. initData reads the
 * intent extras and stored session, applies the theme colors, fills the one-entry area-code list
 * and builds the picker from it, then installs the text watcher. After the initial disable in
 * initData, only the text watcher turns getCode on and off, at 11 or more characters. Clicks on
 * the four bound views go through onViewClicked. The code request is tagged with the activity so
 * onDestroy can cancel it.
 */
package com.telsalix.me.module.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.telsalix.utils.module.ActivityManager;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入手机号获取验证码
 */
public class InvitationCodePhoneActivity extends BaseActivity {
    @BindView(R2.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R2.id.get_code)
    TextView getCode;
    @BindView(R2.id.back_tv)
    TextView backTv;
    @BindView(R2.id.clean_img)
    LinearLayout cleanImg;
    @BindView(R2.id.sc)
    ScrollView sc;
    @BindView(R2.id.state_choice)
    LinearLayout stateChoice;
    /**
     * Built once by selectCountry during initData; the state_choice click calls show() on it, so
     * it is only non-null once initData has run.
     */
    private OptionsPickerView pvOptions;
    /**
     * Holds only "+86"; it must be filled before selectCountry passes it to setPicker.
     */
    private List<String> countryList = new ArrayList<>();
    /**
     * openid and token default to empty strings, so the extras forwarded to CodeNewUserActivity
     * are never null even when the launching intent lacks them.
     */
    private String openid = "";
    private String token = "";
    /**
     * Read with "" as default and sent as the BSphpSeSsL parameter of the code request.
     */
    private String session;
    /**
     * May be null; every use is guarded, and without it the layout's own colors stay in place.
     */
    private RespThemeBean.ThemeBean themeBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_phone_code_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        // Registers with the shared ActivityManager, whose exit() the password login calls after a
        // successful login.
        ActivityManager.getInstance().addActivity(this);
        if (getIntent().getStringExtra("openid") != null) {
            openid = getIntent().getStringExtra("openid");
        }
        if (getIntent().getStringExtra("token") != null) {
            token = getIntent().getStringExtra("token");
        }
        session = TelsaLixUtils.getInstance().get(ApplicationKeys.SEESION, "");
        themeBean = ThemeUtils.getThemeBean(mContext);
        if (themeBean != null) {
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
        }
        //手机号的国家区号
        countryList.add("+86");
        InputBoxUtil.getFocus(loginPhoneEt, this);
        // Starts disabled; only the text watcher enables it, once the field holds 11 characters.
        getCode.setClickable(false);
        // Runs after countryList.add so the picker is built with the "+86" entry already present.
        selectCountry();
        initListener();
        //软键盘跟高度实现布局适应
        sc.postDelayed(() -> sc.scrollTo(0, getCode.getBottom()), 300);
    }

    /**
     * 输入框控制
     */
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
                // One character shows the clear button; deleting back to empty hides it again.
                if (s.length() >= 1) {
                    cleanImg.setVisibility(View.VISIBLE);
                } else {
                    cleanImg.setVisibility(View.GONE);
                }

                // A pure length check with no digit test: 10 characters keep the button disabled,
                // 11 enable it, and longer pasted text also enables it.
                if (s.length() >= 11) {
                    getCode.setBackgroundResource(R.drawable.bg_login_next_step);
                    if (themeBean != null) {
                        // The cast relies on the bg_login_next_step resource just set being a
                        // shape drawable, so its fill can be recolored to the theme's button
                        // color.
                        GradientDrawable myGrad = (GradientDrawable) getCode.getBackground();
                        myGrad.setColor(Color.parseColor(themeBean.getButton_back()));
                        getCode.setTextColor(Color.parseColor(themeBean.getButton_text()));
                    }
                    getCode.setClickable(true);
                } else {
                    // Falls back to the plain background and black text whether or not a theme
                    // exists.
                    getCode.setBackgroundResource(R.drawable.bg_login_btn);
                    getCode.setTextColor(getResources().getColor(R.color.me_black));
                    getCode.setClickable(false);
                }
            }

        });
    }

    @OnClick({R2.id.go_back, R2.id.state_choice, R2.id.get_code, R2.id.clean_img})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.go_back) {
            finish();
        } else if (id == R.id.state_choice) {
            //关闭软键盘
            InputBoxUtil.closeKeyboard(this);
            // Safe to call here only because selectCountry ran in initData; the keyboard is closed
            // first so the picker is not hidden behind it.
            pvOptions.show();
        } else if (id == R.id.get_code) {
            // ClickUtil drops quick repeat taps, so a double tap sends a single code request.
            if (!ClickUtil.isFastDoubleClick(R.id.next_tv)) {
                //关闭软键盘
                InputBoxUtil.closeKeyboard(this);
                getCode();
            }

        } else if (id == R.id.clean_img) {
            // Setting empty text fires afterTextChanged with length 0, which hides the clear
            // button and disables getCode in one step.
            loginPhoneEt.setText("");
        }
    }

    /**
     * 选择国家/地区（+86）
     */
    private void selectCountry() {
        //选项选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // The selection callback does nothing, so choosing an entry changes no field and the
            // request never carries an area code.
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("")//标题

                .setSubCalSize(17)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(0xff000000)//标题文字颜色
                .setSubmitColor(Color.parseColor("#FF0000"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setTitleBgColor(0xFFffffff)//标题背景颜色 Night mode
                .setBgColor(Color.parseColor("#FDFDFC"))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setLineSpacingMultiplier((float) 2.5)//设置两横线之间的间隔倍数
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        //添加国家/地区（+86）
        pvOptions.setPicker(countryList);
    }

    /**
     * 获取短信验证码
     */
    private void getCode() {
        // Sends the field's raw text as user along with the stored session; tagged with this
        // activity so onDestroy can cancel it.
        GetRequest<RespBean> get = OkGo.<RespBean>get(ReqBean.getBaseUrl())//
                .tag(this)
                .params("type", "login_code")
                .params("user", loginPhoneEt.getText().toString())
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_getcode.lg"), true);

        get.execute(new JsonCallback<RespBean>() {
            @Override
            public void onSuccess(Response<RespBean> response) {
                // The response's data string is itself JSON and is parsed a second time into
                // SetUpBean.
                String data = response.body().getResponse().getData();
                SetUpBean setUpBean = new Gson().fromJson(data, SetUpBean.class);
                // Code -1 shows the server message, code 1 moves on to CodeNewUserActivity, and
                // any other code does nothing, leaving the user on this screen.
                if (setUpBean.getCode() == -1) {
                    ToastUtils.makeText(InvitationCodePhoneActivity.this, setUpBean.getMsg(), 0);
                } else if (setUpBean.getCode() == 1) {
                    Intent intent = new Intent(InvitationCodePhoneActivity.this, CodeNewUserActivity.class);
                    intent.putExtra("phone", loginPhoneEt.getText().toString());
                    intent.putExtra("openid", openid);
                    intent.putExtra("token", token);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scrolls again only when the field already holds 11 or more characters, i.e. when getCode
        // is enabled; the null check covers a missing binding.
        if (loginPhoneEt != null && loginPhoneEt.getText().toString().length() >= 11) {
            //软键盘跟高度实现布局适应
            sc.postDelayed(() -> sc.scrollTo(0, getCode.getBottom()), 300);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the tagged code request, so its callback cannot start CodeNewUserActivity or
        // show a toast after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }

}
