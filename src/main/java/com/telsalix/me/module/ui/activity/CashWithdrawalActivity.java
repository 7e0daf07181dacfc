/*
 * Shows a withdrawal screen filled from intent extras (name, phone, balance and two totals), lets
 * the user edit an amount, sends it to the server, and then refreshes the balance figures.
 * initData applies the theme, fills the views, installs the amount filter and caret watcher, and
 * reads the session from preferences. A confirm click reads the amount and, if it is non-empty,
 * cashWithdrawal sends it with the session. On code 1 the record list opens and getLoginInfo
 * reloads the figures. Both requests are tagged with the activity so that onDestroy cancels them.
 */
package com.telsalix.me.module.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.StateBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.me.module.utils.CashierInputFilterUtil;
import com.telsalix.utils.module.AndroidBug5497Workaround;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 提现
 */
public class CashWithdrawalActivity extends BaseActivity {
    @BindView(R2.id.toolbar)
    LinearLayout toolbar;
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.cash_withdrawal_name_tv)
    TextView cashWithdrawalNameTv;
    @BindView(R2.id.cash_withdrawal_phone_tv)
    TextView cashWithdrawalPhoneTv;
    @BindView(R2.id.balance_tv)
    TextView balanceTv;
    @BindView(R2.id.withdrawals_record)
    TextView withdrawalsRecord;
    @BindView(R2.id.cash_in)
    TextView cashIn;
    @BindView(R2.id.successful_withdrawals)
    TextView successfulWithdrawals;
    @BindView(R2.id.back_tv)
    TextView backTv;
    @BindView(R2.id.text1)
    TextView text1;
    @BindView(R2.id.text2)
    TextView text2;
    @BindView(R2.id.text3)
    TextView text3;
    @BindView(R2.id.cash_withdrawal_amount)
    EditText cashWithdrawalAmount;
    @BindView(R2.id.predict_month_layout)
    LinearLayout predictMonthLayout;
    @BindView(R2.id.determine_btn)
    Button determineBtn;
    /**
     * Read once in initData from preferences with an empty-string default; only the withdrawal
     * request uses it.
     */
    private String session;
    /**
     * Trimmed amount text captured on the confirm click and sent as the money parameter.
     */
    private String amount;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.cash_withdrawal_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);
        setStatusBar();
        initView();

        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
        // Places the caret after the prefilled balance, because the text watcher was added after
        // that setText and so did not move it.
        cashWithdrawalAmount.setSelection(cashWithdrawalAmount.getText().toString().length());
    }

    /**
     * 初始化UI
     */
    private void initView() {
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        if (null != themeBean) {//主题配置
            //设置按钮文字颜色
            determineBtn.setTextColor(Color.parseColor(themeBean.getButton_text()));
            //设置按钮背景颜色
            GradientDrawable myGrad = (GradientDrawable) determineBtn.getBackground();
            // setColor changes the fill of the button's GradientDrawable background while leaving
            // its other shape settings as they are.
            myGrad.setColor(Color.parseColor(themeBean.getButton_back()));
            //设置标题栏背景颜色
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            //标题部分字体颜色
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            withdrawalsRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            withdrawalsRecord.getPaint().setAntiAlias(true);//抗锯齿
            withdrawalsRecord.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            //设置状态栏文字颜色，样式"0"为浅色模式
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }

        cashWithdrawalNameTv.setText(getIntent().getStringExtra("name"));
        cashWithdrawalPhoneTv.setText(getIntent().getStringExtra("phone"));
        SpannableString spannableString = new SpannableString("￥" + getIntent().getStringExtra("balance"));
        // A balance shorter than three characters after the sign keeps the end index at the
        // start, so nothing is enlarged.
        spannableString.setSpan(new AbsoluteSizeSpan(120), 1, Math.max(1, spannableString.length() - 3), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        balanceTv.setText(spannableString);

        // The balance goes into the amount field before the filter is installed below, so
        // CashierInputFilterUtil does not check this initial text.
        cashWithdrawalAmount.setText(getIntent().getStringExtra("balance"));
        cashIn.setText("￥" + getIntent().getStringExtra("cashIn"));
        successfulWithdrawals.setText("￥" + getIntent().getStringExtra("successfulWithdrawals"));

        toolbarTitle.setText("提现");

        // setFilters replaces any filters the EditText already had, such as a maxLength from the
        // layout, with this single one.
        InputFilter[] filters = {new CashierInputFilterUtil()};
        cashWithdrawalAmount.setFilters(filters);
        cashWithdrawalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the caret at the end after every change, including text set later by
                // getLoginInfo.
                cashWithdrawalAmount.setSelection(cashWithdrawalAmount.getText().toString().length());
            }
        });
    }

    /**
     * All four clickable views share this handler; the binding class wires them with debouncing
     * listeners.
     */
    @OnClick({R2.id.go_back_main, R2.id.determine_btn, R2.id.withdrawals_record, R2.id.predict_month_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.go_back_main) {
            finish();
        } else if (id == R.id.determine_btn) {
            amount = cashWithdrawalAmount.getText().toString().trim();
            // Only an empty trimmed string is rejected here; otherwise the text is sent as it
            // stands.
            if (amount.equals("")) {
                ToastUtils.makeText(CashWithdrawalActivity.this, "金额不能为空！", 0);
            } else {
                cashWithdrawal();
            }
        } else if (id == R.id.withdrawals_record) {
            Intent intent = new Intent(this, WithdrawalsRecordActivity.class);
            // Both entries open the same record screen; only the "type" extra differs, "0" for the
            // record link and "1" for the month layout.
            intent.putExtra("type", "0");
            startActivity(intent);
        } else if (id == R.id.predict_month_layout) {
            Intent intent = new Intent(this, WithdrawalsRecordActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        }
    }

    /**
     * 提现
     */
    private void cashWithdrawal() {
        // The dialog is closed in onSuccess after the toast and in onError.
        DialogUtil.getInstance().diaLogShow(this, "提现中...");
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(this)
                .params("type", "tixian")
                .params("BSphpSeSsL", session)
                .params("money", amount)
                .params(ReqBean.toMap("bs_TiXian.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The response data is itself a JSON string, parsed a second time into
                        // SetUpBean to read code and msg.
                        String json = response.body().getResponse().getData();
                        Gson gson = new Gson();
                        SetUpBean bean = gson.fromJson(json, SetUpBean.class);

                        // The server's message is shown whatever the code is.
                        ToastUtils.makeText(CashWithdrawalActivity.this, bean.getMsg(), 1);
                        DialogUtil.getInstance().diaLogDismiss();
                        // Only code 1 opens the record list and refreshes the figures; any other
                        // code just shows the message.
                        if (bean.getCode() == 1) {
                            Intent intent = new Intent(CashWithdrawalActivity.this, WithdrawalsRecordActivity.class);
                            intent.putExtra("type", "0");
                            startActivity(intent);

                            getLoginInfo();
                        }
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        super.onError(response);
                        // super.onError keeps the base callback's error handling; the dialog is
                        // closed afterwards.
                        DialogUtil.getInstance().diaLogDismiss();
                    }
                });
    }

    /**
     * 重新获取用户信息
     */
    public void getLoginInfo() {
        // This local shadows the session field and reads the session through a different
        // preferences helper.
        String session = SharePreferenceUitls.getSession();
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(this)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_GetLoginInfo.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        StateBean bean = RespBean.fromJson(response, StateBean.class);
                        //设置字体大小
                        SpannableString spannableString = new SpannableString("￥" + bean.getRmb());
                        // Same span rule as in initView: an rmb value shorter than three characters
                        // enlarges nothing.
                        spannableString.setSpan(new AbsoluteSizeSpan(120), 1, Math.max(1, spannableString.length() - 3), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        balanceTv.setText(spannableString);
                        successfulWithdrawals.setText("￥" + bean.getSuccessful_withdrawals());
                        cashIn.setText("￥" + bean.getCash_in());
                        // Resetting the amount to the new balance also runs it through the filter
                        // and fires the caret watcher.
                        cashWithdrawalAmount.setText(bean.getRmb());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both requests in this class are tagged with this activity, so any still pending are
        // cancelled when the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
