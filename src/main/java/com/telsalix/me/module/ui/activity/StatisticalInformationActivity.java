/*
 * Shows a screen of account statistics in four groups: monthly orders and income, recent orders,
 * fans and team users. initData sets the status bar and toolbar title, then getData sends one GET
 * request carrying the stored session. On success, the response's data string is parsed with Gson
 * into a StatisticalInformationBean, and initView(bean) copies its values into the bound
 * TextViews. Tapping one of four info icons pops up a tip above it with fixed text explaining that
 * group's numbers. The back control finishes the activity, and onDestroy cancels the request
 * through its tag.
 */
package com.telsalix.me.module.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.transformerstip.SimpleTextTip;

import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.bean.StatisticalInformationBean;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

/**
 * Bindings and the click annotation use R2 ids, because annotation values must be constants, while
 * code compares against R ids; both name the same resources.
 */
public class StatisticalInformationActivity extends BaseActivity {


    /**
     * Toolbar title, filled from a string resource in initData.
     */
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Monthly group: an info icon plus six values, filled in initView in the order this month's
     * orders, last month's orders, then estimate and settlement for this month and last month.
     */
    @BindView(R2.id.monthly_order_img)
    ImageView monthlyOrderImg;
    @BindView(R2.id.monthly_order_tv1)
    TextView monthlyOrderTv1;
    @BindView(R2.id.monthly_order_tv2)
    TextView monthlyOrderTv2;
    @BindView(R2.id.monthly_order_tv3)
    TextView monthlyOrderTv3;
    @BindView(R2.id.monthly_order_tv4)
    TextView monthlyOrderTv4;
    @BindView(R2.id.monthly_order_tv5)
    TextView monthlyOrderTv5;
    @BindView(R2.id.monthly_order_tv6)
    TextView monthlyOrderTv6;

    /**
     * Recent order group: an info icon plus nine values, filled as order counts, then estimates,
     * then settlements, each for today, yesterday and the last seven days.
     */
    @BindView(R2.id.my_order_img)
    ImageView myOrderImg;

    @BindView(R2.id.my_order_tv1)
    TextView myOrderTv1;
    @BindView(R2.id.my_order_tv2)
    TextView myOrderTv2;
    @BindView(R2.id.my_order_tv3)
    TextView myOrderTv3;
    @BindView(R2.id.my_order_tv4)
    TextView myOrderTv4;
    @BindView(R2.id.my_order_tv5)
    TextView myOrderTv5;
    @BindView(R2.id.my_order_tv6)
    TextView myOrderTv6;
    @BindView(R2.id.my_order_tv7)
    TextView myOrderTv7;
    @BindView(R2.id.my_order_tv8)
    TextView myOrderTv8;
    @BindView(R2.id.my_order_tv9)
    TextView myOrderTv9;

    /**
     * Fan group: an info icon plus three values, in the order total fans, directly invited fans
     * and recommended fans.
     */
    @BindView(R2.id.my_fans_img)
    ImageView myFansImg;
    @BindView(R2.id.my_fans_tv1)
    TextView myFansTv1;
    @BindView(R2.id.my_fans_tv2)
    TextView myFansTv2;
    @BindView(R2.id.my_fans_tv3)
    TextView myFansTv3;

    /**
     * User group: an info icon plus six values, filled in initView from six bean getters in the
     * same order as these fields.
     */
    @BindView(R2.id.my_users_img)
    ImageView myUsersImg;

    @BindView(R2.id.my_users_tv1)
    TextView myUsersTv1;
    @BindView(R2.id.my_users_tv2)
    TextView myUsersTv2;
    @BindView(R2.id.my_users_tv3)
    TextView myUsersTv3;
    @BindView(R2.id.my_users_tv4)
    TextView myUsersTv4;
    @BindView(R2.id.my_users_tv5)
    TextView myUsersTv5;
    @BindView(R2.id.my_users_tv6)
    TextView myUsersTv6;


    /**
     * Supplies only the layout resource; the bound fields are first used in initData, not here.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.statistical_information_layout;
    }

    /**
     * The order matters: toolbarTitle must already be bound when setText runs, and getData comes
     * last so the request starts only after the screen is set up.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        toolbarTitle.setText(getString(R.string.me_statistical_information_title));
        getData();
    }


    /**
     * One handler serves five views and picks its action by view id. Each tap on an icon builds
     * and shows a new SimpleTextTip anchored to that icon.
     */
    @OnClick({R2.id.go_back_main, R2.id.monthly_order_img, R2.id.my_order_img,R2.id.my_fans_img,R2.id.my_users_img})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.go_back_main) {
            finish();
        } else if (i == R.id.monthly_order_img) {
            // Styling is the same for all four tips: white 13sp centred text on a grey background
            // with a shadow, drawn above the icon. Only the anchor and the text change, and this
            // text defines the six monthly values one per line.
            new SimpleTextTip(monthlyOrderImg)
                    .setTextContent("本月订单=本月所有有效订单\n" +
                            "上月订单=上月份有效订单数\n" +
                            "本月预估=本月有效订单预估收入\n" +
                            "上月预估=上月有效订单预估收入\n" +
                            "本月结算=本月结算实际收入\n" +
                            "上月结算=上月结算实际收入")
                    .setTextPaddingDp(7)
                    .setTextColor(Color.WHITE)
                    .setTextSizeSp(13)
                    .setLineSpacingExtraRes(R.dimen.dp_4)
                    .setTextGravity(Gravity.CENTER)
                    .setArrowGravity(65)
                    .setBgColor(Color.parseColor("#BFBFBF"))
                    .setShadowColor(Color.parseColor("#33000000"))
                    .setArrowHeightDp(6)
                    .setRadiusDp(4)
                    .setShadowSizeDp(6)
                    .setTipGravity(Gravity.TOP)
                    .show();
        }else if (i == R.id.my_order_img) {
            // Tip for the recent order icon, defining its nine values one per line with the same
            // styling.
            new SimpleTextTip(myOrderImg)
                    .setTextContent("今天订单=今天下单总数\n" +
                            "昨天订单=昨日下单总数\n" +
                            "最近7天预估=最近7天订单数\n" +
                            "今天预估=今天订单预估收入\n" +
                            "昨日预估=昨日订单预估收入\n" +
                            "最近7天预估=最近7天预估收入\n" +
                            "今天结算=收入结算收入\n" +
                            "昨日结算=昨天结算收入\n" +
                            "最近7天结算=最近7天结算收入\n")
                    .setTextPaddingDp(7)
                    .setTextColor(Color.WHITE)
                    .setTextSizeSp(13)
                    .setLineSpacingExtraRes(R.dimen.dp_4)
                    .setTextGravity(Gravity.CENTER)
                    .setArrowGravity(65)
                    .setBgColor(Color.parseColor("#BFBFBF"))
                    .setShadowColor(Color.parseColor("#33000000"))
                    .setArrowHeightDp(6)
                    .setRadiusDp(4)
                    .setShadowSizeDp(6)
                    .setTipGravity(Gravity.TOP)
                    .show();
        }
        else if (i == R.id.my_fans_img) {
            // Tip for the fan icon, defining its three values.
            new SimpleTextTip(myFansImg)
                    .setTextContent("粉丝总数=我邀请的粉丝团队总人数\n" +
                            "直邀粉丝=直接用我邀请码注册的\n" +
                            "推荐粉丝=我邀请客户在推荐的客户" )
                    .setTextPaddingDp(7)
                    .setTextColor(Color.WHITE)
                    .setTextSizeSp(13)
                    .setLineSpacingExtraRes(R.dimen.dp_4)
                    .setTextGravity(Gravity.CENTER)
                    .setArrowGravity(65)
                    .setBgColor(Color.parseColor("#BFBFBF"))
                    .setShadowColor(Color.parseColor("#33000000"))
                    .setArrowHeightDp(6)
                    .setRadiusDp(4)
                    .setShadowSizeDp(6)
                    .setTipGravity(Gravity.TOP)
                    .show();
        }
        else if (i == R.id.my_users_img) {
            // Tip for the user icon. The last definition spans two lines of the text.
            new SimpleTextTip(myUsersImg)
                    .setTextContent("今天新增=今天新增团队成员\n" +
                            "昨天新增=昨天新增的团队成员\n" +
                            "本月新增=本月新增团队成员\n" +
                            "新用户=刚注册用户\n" +
                            "准用户=绑定微信和设置提现支付宝\n" +
                            "正式用户=绑定微信和设置提现支付宝+\n" +
                            "完成一次购物返现")
                    .setTextPaddingDp(7)
                    .setLineSpacingExtraRes(R.dimen.dp_4)
                    .setTextColor(Color.WHITE)
                    .setTextSizeSp(13)
                    .setTextGravity(Gravity.CENTER)
                    .setArrowGravity(65)
                    .setBgColor(Color.parseColor("#BFBFBF"))
                    .setShadowColor(Color.parseColor("#33000000"))
                    .setArrowHeightDp(6)
                    .setRadiusDp(4)
                    .setShadowSizeDp(6)
                    .setTipGravity(Gravity.TOP)
                    .show();
        }
    }

    /**
     * Overloads the layout-returning initView with a bean parameter and only writes text; it is
     * called from the request callback. Amounts get a yuan sign prepended by string concatenation,
     * while counts are passed to setText as the getters return them.
     */
    private void initView(StatisticalInformationBean bean){
        monthlyOrderTv1.setText(bean.getOrder_this_month());
        monthlyOrderTv2.setText(bean.getLast_month_s_order());
        monthlyOrderTv3.setText("￥"+bean.getForecast_this_month());
        monthlyOrderTv4.setText("￥"+bean.getLast_month_s_estimate());
        monthlyOrderTv5.setText("￥"+bean.getSettlement_this_month());
        monthlyOrderTv6.setText("￥"+bean.getLast_month_settlement());

        myOrderTv1.setText(bean.getOrder_today());
        myOrderTv2.setText(bean.getOrder_yesterday());
        myOrderTv3.setText(bean.getSeven_day_order());
        myOrderTv4.setText("￥"+bean.getForecast_today());
        myOrderTv5.setText("￥"+bean.getYesterday_s_estimate());
        myOrderTv6.setText("￥"+bean.getSeven_days_estimate());
        myOrderTv7.setText("￥"+bean.getSettlement_today());
        myOrderTv8.setText("￥"+bean.getYesterday_s_settlement());
        myOrderTv9.setText("￥"+bean.getSeven_days_settlement());

        myFansTv1.setText(bean.getTotal_number_of_fans());
        myFansTv2.setText(bean.getDirectly_invited_fans());
        myFansTv3.setText(bean.getFan_recommendation());

        myUsersTv1.setText(bean.getAdd_today());
        myUsersTv2.setText(bean.getYesterday());
        myUsersTv3.setText(bean.getNewly_added());
        myUsersTv4.setText(bean.getNew_user());
        myUsersTv5.setText(bean.getQuasi_user());
        myUsersTv6.setText(bean.getFormal_user());

    }

    private void getData() {
        // The session read from shared preferences is what ties this request to the signed-in
        // account; it is sent under the parameter name shown.
        String session = SharePreferenceUitls.getSession(StatisticalInformationActivity.this);
        // The tag lets onDestroy cancel this request. The second params call adds whatever map
        // ReqBean.toMap builds for the named action.
        GetRequest<RespBean> request = OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session, new boolean[0])
                .params(ReqBean.toMap("dd_Statistical_set.lg"), true);

        // Only onSuccess is overridden here, so when the request fails this screen's values are
        // left as the layout set them.
        request.execute(new JsonCallback<RespBean>() {

            @Override
            public void onSuccess(Response<RespBean> response) {
                // The payload is a JSON string nested inside the already-parsed RespBean, so it
                // needs a second parse into the bean.
                String data = response.body().getResponse().getData();
                // Gson returns null for a null or empty string; the fields then keep their
                // defaults.
                StatisticalInformationBean bean = new Gson().fromJson(data, StatisticalInformationBean.class);
                // Skipping initView here leaves every value as the layout set it rather than
                // writing partial text.
                if (bean != null) {
                    initView(bean);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so its callback does not write to
        // the views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

}
