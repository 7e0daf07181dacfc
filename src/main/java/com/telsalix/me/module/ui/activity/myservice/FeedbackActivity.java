package com.telsalix.me.module.ui.activity.myservice;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.UrlInfo;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;

/**
 * description：意见反馈（填写意见和联系方式后提交，提交成功关闭页面）
 */
public class FeedbackActivity extends BaseActivity {
    private EditText feedbackEt;
    private EditText contactEt;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.feedback_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        feedbackEt = findViewById(R.id.feedback_et);
        contactEt = findViewById(R.id.contact_et);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.service_feedback_title));
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean != null) {
            findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            ((TextView) findViewById(R.id.back_tv)).setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
        }
        findViewById(R.id.go_back_main).setOnClickListener(v -> finish());
        findViewById(R.id.submit_tv).setOnClickListener(v -> submit());
    }

    /**
     * 提交建议：意见和联系方式都不能为空
     */
    private void submit() {
        String opinion = feedbackEt.getText().toString().trim();
        String contact = contactEt.getText().toString().trim();
        if (opinion.equals("")) {
            ToastUtils.showText(this, "请输入您的意见");
            return;
        }
        if (contact.equals("")) {
            ToastUtils.showText(this, "请输入您的联系方式");
            return;
        }
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("q", opinion)
                .params("qq", contact)
                .params("BSphpSeSsL", SharePreferenceUitls.getSession())
                .params(ReqBean.toMap(UrlInfo.UPLOAD), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        SetUpBean bean = RespBean.fromJson(response, SetUpBean.class);
                        if (bean == null) {
                            return;
                        }
                        ToastUtils.showText(FeedbackActivity.this, bean.getMsg());
                        if (bean.getCode() == 1) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
