/*
 * Screen where the user enters who invited them and submits it to the server. initData themes the
 * toolbar and button from ThemeUtils and then reads the stored session. A confirm tap hides the
 * keyboard and rejects blank input; any other input is sent as a GET request carrying the inviter
 * text and the session. The JSON string inside the response is parsed into a SetUpBean, whose
 * message is shown and whose code decides whether the screen closes.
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
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 设置邀请人
 */
public class MyInviterActivity extends BaseActivity {
    /**
     * The annotations use R2 ids because those are compile-time constants in a library module.
     * Click handling compares against R ids instead.
     */
    @BindView(R2.id.back_tv)
    TextView backTv;
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.inviter_get_et)
    EditText inviterGetEt;
    @BindView(R2.id.confirm_set_inviter)
    Button confirmSetInviter;
    /**
     * Session value read from shared preferences, or an empty string if none is stored. It is sent
     * with each inviter request.
     */
    private String session;
    /**
     * Holds the trimmed text from the input box at the moment confirm is tapped.
     */
    private String inviter;

    /**
     * Supplies this screen's layout resource id. The no-argument initView below is a separate
     * private overload that themes the views.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.set_up_my_inviter_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        // Needs the bound views but not the session, so it can run before the session is read.
        initView();
        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
    }

    private void initView() {
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean != null) {
            // Recolours the button's existing background drawable in place. The cast requires the
            // layout to give the button a gradient shape background.
            GradientDrawable gradientDrawable = (GradientDrawable) confirmSetInviter.getBackground();
            gradientDrawable.setColor(Color.parseColor(themeBean.getButton_back()));
            confirmSetInviter.setTextColor(Color.parseColor(themeBean.getButton_text()));
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // A status bar style of "0" selects light mode, and any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        // The title is set whether or not a theme is stored.
        toolbarTitle.setText("设置邀请人");
    }

    @OnClick({R2.id.go_back_main, R2.id.confirm_set_inviter})
    public void onViewClicked(View view) {
        // Ids are compared with if/else because R ids in a library module are not constants and
        // cannot be switch labels.
        int i = view.getId();
        if (i == R.id.go_back_main) {
            finish();
        } else if (i == R.id.confirm_set_inviter) {
            // The keyboard is hidden before validation, so it closes whether or not a request is
            // sent.
            InputBoxUtil.closeKeyboard(this);
            setInviter();
        }
    }

    /**
     * 设置邀请人
     */
    private void setInviter() {
        // Trimming turns input of only spaces, such as "   ", into "", which is then rejected as
        // empty below.
        inviter = inviterGetEt.getText().toString().trim();
        if (inviter.equals("")) {
            ToastUtils.makeText(this, "邀请人不能为空", Toast.LENGTH_SHORT);
        } else {
            // Tagging the request with this activity lets onDestroy cancel it by tag.
            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .tag(this)
                    .params("topuser", inviter)
                    .params("BSphpSeSsL", session)
                    .params(ReqBean.toMap("dd_setMyTop.lg"), true)
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            // The body carries the result as a JSON string, so it is decoded a
                            // second time into SetUpBean.
                            String data = response.body().getResponse().getData();
                            Gson gson = new Gson();
                            SetUpBean setUpBean = gson.fromJson(data, SetUpBean.class);
                            ToastUtils.showText(mContext, setUpBean.getMsg());
                            // Only code 1 closes the screen. Any other code leaves the typed
                            // inviter in place after the message is shown.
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
        // Cancels requests still tagged with this activity, so a late reply is not handled after
        // the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
