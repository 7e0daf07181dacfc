/*
 * Screen where the user types an order number and submits it as a recovery request. initData
 * applies the theme and reads the stored session, then watches the input to recolor the confirm
 * button. The theme bean and button drawable are shared between initView and the watcher. Clicking
 * confirm closes the keyboard and sends a GET request. A reply code of 1 makes the handler open
 * PromotionOrderActivity one second later and finish this screen. Requests tagged with this
 * activity are cancelled in onDestroy.
 */
package com.telsalix.me.module.ui.activity.myservice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.me.module.ui.activity.promotioncenter.PromotionOrderActivity;
import com.telsalix.me.module.utils.InputBoxUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import tao.jd.hdcp.main.R;

/**
 * 订单追回申请
 */
public class OrderRecoveryActivity extends BaseActivity {
    @BindView(R.id.order_number_et)
    EditText orderNumberEt;
    @BindView(R.id.confirm_retrieve)
    TextView confirmRetrieve;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.view)
    ImageView view;

    /**
     * Overwritten from the trimmed input on each submit.
     */
    private String orderNumber;//订单号
    /**
     * Read once in initData and sent with every request. It is empty when nothing is stored.
     */
    private String session;

    /**
     * May stay null when no theme is available; the text watcher then leaves the button as laid
     * out.
     */
    private RespThemeBean.ThemeBean themeBean;
    /**
     * Copied from the theme in initView.
     */
    private String themeColor, themeTextColor;
    /**
     * Cast from the confirm button's background, so the layout must give that button a
     * GradientDrawable, or initView throws ClassCastException.
     */
    private GradientDrawable confirmRetrieveDrawable;//确认追回按钮背景

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies the layout resource for this screen. This is separate from the private
        // no-argument initView below.
        return R.layout.my_service_order_recovery_layout;
    }

    /**
     * 格式化页面信息
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        // Fills themeBean and confirmRetrieveDrawable before the watcher is attached. The watcher
        // still checks both, because they stay null when there is no theme.
        initView();
        //获取缓存中的值
        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
        orderNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Without a theme the button keeps its layout colors whatever is typed.
                if (themeBean == null || confirmRetrieveDrawable == null) {
                    return;
                }
                // Needs at least two characters: "A" leaves the button grey, "AB" switches it to
                // the theme's button colors.
                if (editable.length() > 1) {
                    confirmRetrieve.setTextColor(Color.parseColor(themeBean.getButton_text()));
                    confirmRetrieveDrawable.setColor(Color.parseColor(themeBean.getButton_back()));
                } else {
                    // Fixed grey colors for the state with one or no characters.
                    confirmRetrieve.setTextColor(Color.parseColor("#333333"));
                    confirmRetrieveDrawable.setColor(Color.parseColor("#DEDEDE"));
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startActivity(new Intent(OrderRecoveryActivity.this, PromotionOrderActivity.class));
            finish();
        }
    };

    private void initView() {
        // When no theme is found, all styling is skipped and only the title is set.
        themeBean= ThemeUtils.getThemeBean(this);
        if (themeBean!=null) {
            themeColor=themeBean.getTheme_color();
            themeTextColor=themeBean.getTheme_textcolor();
            // Both the watcher and this method write colors into this same drawable object.
            confirmRetrieveDrawable= (GradientDrawable) confirmRetrieve.getBackground();

            view.setBackgroundColor(Color.parseColor(themeColor));
            ((GradientDrawable)one.getBackground()).setColor(Color.parseColor(themeBean.getButton_back()));
            one.setTextColor(Color.parseColor(themeBean.getButton_text()));
            ((GradientDrawable)two.getBackground()).setColor(Color.parseColor(themeBean.getButton_back()));
            two.setTextColor(Color.parseColor(themeBean.getButton_text()));

            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            //适配状态栏
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(OrderRecoveryActivity.this);
            } else {
                StatusBarUtil.setDarkMode(OrderRecoveryActivity.this);
            }
        }
        // Set whether or not a theme exists.
        toolbarTitle.setText(getString(R.string.me_order_recovery_title));
    }

    @OnClick({R.id.go_back_main, R.id.confirm_retrieve})
    public void onViewClicked(View view) {
        // Both bound clicks arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.go_back_main:
                finish();
                break;
            case R.id.confirm_retrieve:
                //关闭键盘
                InputBoxUtil.closeKeyboard(this);
                setInviter();
                break;
        }
    }

    /**
     * 提交订单号进行追回查询
     */
    private void setInviter() {
        // Trimming makes whitespace-only input count as empty: "  " shows the not-empty toast and
        // sends nothing.
        orderNumber = orderNumberEt.getText().toString().trim();
        String type = getString(R.string.me_order_recovery_type);
        if (orderNumber.equals("")) {
            ToastUtils.showText(mContext, getString(R.string.me_toast_order_number_not_null));
        } else {
            // Sends a GET to the base URL with order, type and session, plus the parameters built
            // by ReqBean.toMap. Tagging with this activity links the request to cancelTag in
            // onDestroy.
            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .tag(this)
                    .params("order", orderNumber)
                    .params("type", type)
                    .params("BSphpSeSsL", session)
                    .params(ReqBean.toMap("dd_searchOrder.lg"), true)
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            // The response's data string is parsed as a SetUpBean. Its message is
                            // toasted whatever the code is.
                            String responseData = response.body().getResponse().getData();
                            SetUpBean bean = new Gson().fromJson(responseData, SetUpBean.class);
                            ToastUtils.showText(mContext, bean.getMsg());
                            // Only code 1 leads on. The one-second delay leaves the toast visible
                            // before the next screen opens.
                            if (bean.getCode() == 1) {
                                handler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending under this activity's tag, so their callbacks do not run
        // after destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
