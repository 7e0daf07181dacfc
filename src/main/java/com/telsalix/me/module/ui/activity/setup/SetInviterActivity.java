/*
 * Screen for entering an invitation code, which can be prefilled from the launching intent, and
 * submitting it with the stored session. initData reads the "code" extra before initView so the
 * field can be filled; it then themes the toolbar, back label and confirm button and loads the
 * session. A confirm tap closes the keyboard and checks the trimmed code for length and allowed
 * characters, and only a code passing both checks is sent as a GET request. The reply's JSON
 * string becomes a SetUpBean: its message is shown, and code 1 closes the screen.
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
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.me.module.utils.InputBoxUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 设置邀请码
 */
public class SetInviterActivity extends BaseActivity {
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.inviter_get_et)
    EditText inviterGetEt;
    @BindView(R2.id.confirm_set_inviter)
    Button confirmSetInviter;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.back_tv)
    IconFontTextview backTv;
    /**
     * Holds the intent's code at start, then the trimmed user input once confirm is tapped.
     */
    private String inviter;
    /**
     * Session value from shared preferences, or an empty string when none is stored.
     */
    private String session;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.set_up_set_inviter_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        // Must run before initView, which copies a non-empty value into the input box. The value
        // is null when the intent has no "code" extra.
        inviter = getIntent().getStringExtra("code");
        initView();
        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
    }

    private void initView() {
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean != null) {
            // Recolours the button's existing drawable in place. The cast requires a gradient
            // shape background.
            GradientDrawable gradientDrawable = (GradientDrawable) confirmSetInviter.getBackground();
            gradientDrawable.setColor(Color.parseColor(themeBean.getButton_back()));
            confirmSetInviter.setTextColor(Color.parseColor(themeBean.getButton_text()));
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // "0" selects light status bar mode, and any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        // Null and empty values are skipped, so the input keeps its layout state when no code was
        // passed.
        if (inviter != null && !inviter.equals("")) {
            inviterGetEt.setText(inviter);
        }
        toolbarTitle.setText("设置邀请码");
    }

    @OnClick({R2.id.go_back_main, R2.id.confirm_set_inviter})
    public void onViewClicked(View view) {
        // Uses if/else because R ids in a library module are not constants usable as switch
        // labels.
        int i = view.getId();
        if (i == R.id.go_back_main) {
            finish();
        } else if (i == R.id.confirm_set_inviter) {
            InputBoxUtil.closeKeyboard(this);
            setInviter();
        }
    }

    /**
     * 设置邀请码
     */
    private void setInviter() {
        // Trimming happens first, so " abc1 " becomes "abc1", four characters long, and fails the
        // length check.
        inviter = inviterGetEt.getText().toString().trim();
        // Length is checked before characters, so "a#1" (three characters) gets the length
        // message, not the symbol message.
        if (inviter.length() < 5) {
            ToastUtils.makeText(this, "邀请码长度不能小于5", Toast.LENGTH_SHORT);
        } else if (!InputBoxUtil.isInvitationCode(inviter)) {
            ToastUtils.makeText(this, "邀请码不能含有特殊符号", Toast.LENGTH_SHORT);
        } else {
            // Tagged with the activity so onDestroy can cancel it.
            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .tag(this)
                    .params("Invitation_code", inviter)
                    .params("BSphpSeSsL", session)
                    .params(ReqBean.toMap("dd_set_Inviter.lg"), true)
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            // The body holds the result as a JSON string, so it is parsed again
                            // into SetUpBean.
                            String data = response.body().getResponse().getData();
                            Gson gson = new Gson();
                            SetUpBean setUpBean = gson.fromJson(data, SetUpBean.class);
                            // Passes the outer activity as the context, because this inside the
                            // callback is the anonymous JsonCallback.
                            ToastUtils.makeText(SetInviterActivity.this, setUpBean.getMsg(), Toast.LENGTH_SHORT);
                            // Only code 1 closes the screen. Other codes keep the typed code so it
                            // can be corrected.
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
        // Cancels requests tagged with this activity, so a late reply is not handled after the
        // screen is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
