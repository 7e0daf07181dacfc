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

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.me.module.utils.InputBoxUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;

/**
 * 设置收款: sets the Alipay account (name and account) that withdrawals are paid to; the login
 * info reads it back as zhifubao_name / zhifubao_id.
 */
public class MakeCollectionsAlipayActivity extends BaseActivity {
    RelativeLayout toolbar;
    TextView backTv;
    LinearLayout goBackMainImg;
    TextView toolbarTitle;
    EditText alipayName;
    EditText alipayPhone;
    Button confirmSetlipay;
    private String session;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.set_up_make_collections_alipay_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        // Defaults to "" when no session has been stored, and is sent as BSphpSeSsL with the
        // request.
        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        // Without a theme the layout's own colors stay in place.
        if (themeBean != null) {
            // The button's background must be a GradientDrawable (a shape), or this cast throws.
            GradientDrawable btnGrad = (GradientDrawable) confirmSetlipay.getBackground();
            // Color.parseColor throws on a malformed string, so every theme color must be a valid
            // color string.
            btnGrad.setColor(Color.parseColor(themeBean.getButton_back()));
            confirmSetlipay.setTextColor(Color.parseColor(themeBean.getButton_text()));
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // getTheme_statusbarstyle() must not be null. "0" selects the light mode and any other
            // value the dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        toolbarTitle.setText("设置收款");
    }

    /**
     * Dispatches by view id. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.go_back_main) {
            finish();
        } else if (i == R.id.confirm_set_alipay) {
            // The keyboard is closed before sending so the toast and result stay visible.
            InputBoxUtil.closeKeyboard(this);
            setAlipay();
        }
    }

    /**
     * Both fields are trimmed and required; then the account is sent with the session.
     */
    private void setAlipay() {
        String name = alipayName.getText().toString().trim();
        String account = alipayPhone.getText().toString().trim();
        // The name is checked first, so only the first empty field is reported.
        if (name.equals("")) {
            ToastUtils.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT);
        } else if (account.equals("")) {
            ToastUtils.makeText(this, "支付宝账号不能为空", Toast.LENGTH_SHORT);
        } else {
            // The tag ties the request to this activity, so cancelTag in onDestroy stops its
            // callback from reaching a finished screen.
            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .tag(this)
                    .params("zhifubao_name", name)
                    .params("zhifubao_id", account)
                    .params("BSphpSeSsL", session)
                    .params(ReqBean.toMap("dd_setpay.lg"), true)
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            // The server's data string is parsed as a SetUpBean. Its message is
                            // shown whatever the code is.
                            SetUpBean setUpBean = new Gson().fromJson(response.body().getResponse().getData(), SetUpBean.class);
                            ToastUtils.showText(mContext, setUpBean.getMsg());
                            // Only code 1 closes the screen; other codes leave the inputs so the
                            // user can correct them.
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
        // Cancels the requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
