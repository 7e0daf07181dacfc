/*
 * Shows one order's details and runs its lifecycle actions. initData applies theme colors, reads
 * the order number from the Intent and the session from shared preferences, then getData fetches
 * the order, stores its state string and chooses which buttons show and what they say. The click
 * handlers branch on that shared state: paying asks the server for a payment string through
 * getAppId and hands it to the Alipay SDK on a worker thread, whose result returns through
 * mHandler. Confirming receipt, cancelling and deleting go through updataOrder, and delivery
 * lookup goes through getDeliveryUrl. Every request is tagged with this activity, so onDestroy can
 * cancel them together.
 */
package com.telsalix.appgroupbuying.module.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.telsalix.appgroupbuying.module.R;
import com.telsalix.appgroupbuying.module.R2;
import com.telsalix.appgroupbuying.module.beans.OrderBean;
import com.telsalix.appgroupbuying.module.beans.OrderDetailsBean;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.alipay.AuthResult;
import com.telsalix.http.module.alipay.PayResult;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.LogUtils;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.Map;

/**
 * Registered with ARouter under this path, so other modules open it by path. Callers pass the
 * ORDER_NUMBER extra and may pass isAuxiliary.
 */
@Route(path = "/order/activity")
public class OrderDetailActivity extends BaseActivity {

    @BindView(R2.id.back_tv)
    TextView backTv;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.theme_toolbar)
    RelativeLayout toolbar;
    /**
     * view and view2 take the theme color in initData, together with the toolbar.
     */
    @BindView(R2.id.view)
    View view;
    @BindView(R2.id.view2)
    View view2;

    //收货人姓名
    @BindView(R2.id.tv_address_name)
    TextView tvAddressName;
    //收货人电话
    @BindView(R2.id.tv_address_phone)
    TextView tvAddressPhone;
    //收货人地址
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    //商品信息
    @BindView(R2.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R2.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R2.id.tv_lable)
    TextView tvLable;
    @BindView(R2.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R2.id.tv_number)
    TextView tvNumber;
    //总价
    @BindView(R2.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R2.id.tv_other_price)
    TextView tvOtherPrice;
    /**
     * Shows the total payment; getData enlarges its integer digits with a span.
     */
    @BindView(R2.id.tv_pay_price)
    TextView tvPayPrice;
    //订单信息
    @BindView(R2.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * getData fills this with the order number, and copy() reads its text back for the clipboard.
     */
    @BindView(R2.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R2.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R2.id.tv_pay_number)
    TextView tvPayNumber;
    @BindView(R2.id.tv_pay_time)
    TextView tvPayTime;
    /**
     * Holds the logistics number shown on screen; copy1() copies this text.
     */
    @BindView(R2.id.tv_invoice_no)
    TextView tvInvoiceNo;
    @BindView(R2.id.tv_invoice_no_time)
    TextView tvInvoiceNoTime;
    @BindView(R2.id.tv_nxpress_delivery)
    TextView tvExpressDelivery;
    /**
     * getData clears this to an empty string on every load.
     */
    @BindView(R2.id.tv_finish_time)
    TextView tvFinishTime;
    /**
     * 取消，查询按钮
     */
    @BindView(R2.id.btn_cancel)
    TextView btnCancel;
    /**
     * Its label and action follow state: on "0" it cancels the order, on "1" it deletes it, and on
     * "3" it opens delivery tracking.
     */
    @BindView(R2.id.btn_query)
    TextView btnQuery;
    /**
     * On "0" it starts payment; on "3" it confirms receipt after a dialog.
     */
    @BindView(R2.id.btn_pay)
    TextView btnPay;
    /**
     * getData shows this copy control only when the logistics number is not "-".
     */
    @BindView(R2.id.tv_copy_1)
    TextView tv_copy1;

    /**
     * Taken from the Intent. When it is null or empty, initData returns before any request, so
     * state stays null and the action buttons do nothing.
     */
    private String Order_number;
    /**
     * Read from preferences with "" as the default, and sent as the "BSphpSeSsL" parameter on
     * every request in this class.
     */
    private String session;

    /**
     * The state string from the last successful getData. pay() and query() dispatch on it.
     */
    private String state;
    /**
     * When it is 1, back press relaunches the main route in a cleared task. It defaults to 0 when
     * the extra is absent.
     */
    private int isAuxiliary;
    /**
     * These are the Message.what codes that mHandler's switch dispatches on. The payment thread
     * sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Status bar setup runs first; the theme's light or dark mode choice below then applies on
        // top of it.
        setStatusBar();
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean != null) {
            // Theme colors are strings that go through Color.parseColor, which throws
            // IllegalArgumentException on a malformed value. Each theme field must therefore hold
            // a valid color such as "#RRGGBB".
            btnPay.setTextColor(Color.parseColor(themeBean.getButton_text()));
            //颜色 Drawable
            GradientDrawable gd = (GradientDrawable) btnPay.getBackground();
            gd.setColor(Color.parseColor(themeBean.getButton_back()));//设置背景颜色
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            view.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            view2.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            tvTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));

            // Only "0" selects light mode. Every other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }

        // The login flag defaults to false. Navigating to the login screen does not stop this
        // method, so the order is still loaded below.
        boolean login = (boolean) SharePreferenceUitls.get(TelsaLixUtils.getInstance().getContext(), ApplicationKeys.LOGIN.name(), false);
        if (!login) {
            ARouter.getInstance().build("/login/activity").navigation();
        }
        isAuxiliary = getIntent().getIntExtra("isAuxiliary", 0);

        tvTitle.setText("订单详情");
        Order_number = getIntent().getStringExtra(ApplicationKeys.ORDER_NUMBER.name());
        LogUtils.i("aaac" + Order_number);
        // Without an order number there is nothing to request, so the session is not read and
        // getData is not called.
        if (Order_number == null || "".equals(Order_number)) {
            return;
        }
        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
        // This is the first load. Later reloads come from updataOrder and from payment results.
        getData();

    }


    @OnClick(R2.id.back_tv)
    public void close() {
        finish();
    }

    @OnClick(R2.id.btn_pay)
    public void pay() {
        // state is only assigned after getData succeeds. A click before the first response, or
        // after a failed load, meets a null state and does nothing.
        if (state == null) {
            return;
        }
        // State "0" first fetches a payment string from the server. State "3" asks for
        // confirmation and then sends type "4" through updataOrder.
        if (state.equals("0")) {
            getAppId(Order_number);
        } else if (state.equals("3")) {
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("请确定已经收到货物，并且货物没有问题了，再点击确定！")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        //确认收货
                        updataOrder(Order_number, "4");
                    })
                    .setNeutralButton("取消", (dialog1, which) -> {
                    }
                    ).create();
            dialog.show();
            // getButton returns null until the dialog is shown, so the button colors are set after
            // show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLACK);

        }

    }

    @OnClick(R2.id.btn_query)
    public void query() {

        if (state == null) {
            return;
        }
        // State "0" sends type "1" at once, with no confirmation dialog.
        if (state.equals("0")) {
            updataOrder(Order_number, "1");
        } else if (state.equals("1")) {
            // Deleting needs confirmation. The positive button sends type "5", and updataOrder
            // closes the screen when the server reports the deletion.
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("确定删除订单？")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        //删除订单
                        updataOrder(Order_number, "5");
                    })
                    .setNeutralButton("取消", (dialog1, which) -> {
                    }
                    ).create();
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLACK);

        } else if (state.equals("3")) {
            LogUtils.i("aaac");
            // Looks up the delivery status for this order and opens the logistics screen when the
            // server returns a URL.
            getDeliveryUrl(Order_number);

        }

    }

    @OnClick(R2.id.btn_cancel)
    public void cancel() {


        // Shows the same toast whatever label getData gave this button, for example a refund label
        // or a return label.
        ToastUtils.showText(mContext, "您好请联系客服人员进行咨询！");

    }


    @OnClick(R2.id.tv_copy)
    public void copy() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
        // Before the first successful load this is whatever text the layout holds.
        String s = tvOrderNumber.getText().toString();
        if (s == null || "".equals(s)) {
            ToastUtils.showText(mContext, "订单编号为空.");
            return;
        }
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("text", s));

        Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R2.id.tv_copy_1)
    public void copy1() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
        // Copies the logistics number text that getData placed in tvInvoiceNo.
        String s = tvInvoiceNo.getText().toString();
        if (s == null || "".equals(s)) {
            ToastUtils.showText(mContext, "快递单号为空.");
            return;
        }
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("text", s));

        Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
    }

    private void updataOrder(String orderNumber, String type) {
        // Sends the session, the action type and the order number. The endpoint's common
        // parameters are then added from ReqBean.toMap with the replace flag set.
        GetRequest<RespBean> respBeanGetRequest = OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("type", type)
                .params("dingdanhao", orderNumber);

        respBeanGetRequest.params(ReqBean.toMap("dd_App_order.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The reply can arrive after the user has left. isDestroyed needs API 17,
                        // so older devices check the fragment manager instead. Either way a
                        // destroyed screen is neither touched nor finished.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (isDestroyed()) {
                                return;
                            }
                        } else {
                            if (getSupportFragmentManager().isDestroyed()) {
                                return;
                            }
                        }
                        OrderBean orderBean = RespBean.fromJson(response, OrderBean.class);
                        // Code 1 means the action succeeded. The deletion message closes the
                        // screen because the order is gone. Any other success message is shown,
                        // and the order is reloaded so the buttons match the new state.
                        if (1 == orderBean.getCode()) {
                            if (orderBean.getMsg().equals("订单已删除")) {
                                finish();
                            } else {
                                ToastUtils.makeText(OrderDetailActivity.this, orderBean.getMsg(), Toast.LENGTH_SHORT);
                                getData();
                            }
                        } else if (-1 == orderBean.getCode()) {
                            ToastUtils.makeText(OrderDetailActivity.this, orderBean.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }


    private void getData() {

        // The loading dialog is dismissed once a parsed reply has been handled.
        DialogUtil.getInstance().diaLogShow(OrderDetailActivity.this,"加载中...");

        GetRequest<RespBean> respBeanGetRequest = OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("Order_number", Order_number);

        respBeanGetRequest.params(ReqBean.toMap("dd_Order_details.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The raw data string is parsed with Gson straight into OrderDetailsBean
                        // instead of going through RespBean.fromJson.
                        String data = response.body().getResponse().getData();
                        Gson gson = new Gson();
                        OrderDetailsBean des = gson.fromJson(data, OrderDetailsBean.class);
                        // On any code other than 1 the dialog is closed and the screen keeps its
                        // previous contents and state.
                        if (des.getCode() == 1) {

                            OrderDetailsBean.ListBean listBean = des.getList();
                            if (listBean == null) {
                                DialogUtil.getInstance().diaLogDismiss();
                                return;
                            }
                            String status = "";
                            // state is stored before the switch, so the click handlers see the new
                            // value as soon as this reply is handled.
                            state = listBean.getState();
                            // Each case sets the status label and the button layout for one state.
                            // A value outside "0" to "6" leaves the buttons unchanged and the
                            // status text empty.
                            switch (state) {
                                // For example, state "0" hides the cancel button, shows pay, and
                                // relabels query as the order cancel action.
                                case "0":
                                    status = "等待付款";
                                    btnCancel.setVisibility(View.GONE);
                                    btnPay.setVisibility(View.VISIBLE);
                                    btnQuery.setVisibility(View.VISIBLE);
                                    btnQuery.setText("取消订单");
                                    tv_copy1.setVisibility(View.GONE);

                                    break;
                                case "1":
                                    status = "取消订单";
                                    btnQuery.setVisibility(View.VISIBLE);
                                    btnCancel.setVisibility(View.GONE);
                                    btnPay.setVisibility(View.GONE);
                                    btnQuery.setText("删除订单");
                                    tv_copy1.setVisibility(View.GONE);

                                    break;
                                case "2":
                                    status = "等待发货";
                                    btnCancel.setVisibility(View.VISIBLE);
                                    btnQuery.setVisibility(View.GONE);
                                    btnPay.setVisibility(View.GONE);
                                    btnCancel.setText("联系退款");
                                    tv_copy1.setVisibility(View.GONE);

                                    break;
                                case "3":
                                    status = "等待收货";
                                    btnCancel.setVisibility(View.VISIBLE);
                                    btnPay.setVisibility(View.VISIBLE);
                                    btnPay.setText("确认收货");
                                    btnCancel.setText("联系退货");
                                    tv_copy1.setVisibility(View.VISIBLE);

                                    break;
                                case "4":
                                    status = "订单完成";
                                    btnQuery.setVisibility(View.GONE);
                                    btnPay.setVisibility(View.GONE);
                                    btnCancel.setVisibility(View.VISIBLE);
                                    btnCancel.setText("联系退货");
                                    tv_copy1.setVisibility(View.GONE);

                                    break;
                                case "5":
                                    status = "等待退货";
                                    btnQuery.setVisibility(View.GONE);
                                    btnPay.setVisibility(View.GONE);
                                    btnCancel.setVisibility(View.VISIBLE);
                                    btnCancel.setText("查看退货");
                                    tv_copy1.setVisibility(View.GONE);

                                    break;
                                case "6":
                                    status = "已退款";
                                    btnQuery.setVisibility(View.GONE);
                                    btnPay.setVisibility(View.GONE);
                                    btnCancel.setVisibility(View.GONE);
                                    tv_copy1.setVisibility(View.GONE);

                                    break;
                            }

                            // This overrides the copy visibility set in the switch. State "3" with
                            // logistics number "-" hides the control, and state "4" with a real
                            // number shows it.
                            if (listBean.getLogistics_number().equals("-")) {
                                tv_copy1.setVisibility(View.GONE);

                            } else {
                                tv_copy1.setVisibility(View.VISIBLE);
                            }

                            //设置数据
                            tvAddressName.setText("" + listBean.getAddressee());
                            // Concatenating with "" turns a null field into the text "null"
                            // instead of throwing.
                            tvAddressPhone.setText("" + listBean.getPhone_number());
                            tvAddress.setText("" + listBean.getCheck_the_address());
                            SpannableString unitPrice = new SpannableString("￥" + listBean.getUnit_Price());
                            // Sizes the amount text from index 1 to three characters before the
                            // end, so the "￥" sign and the last three characters keep the view's
                            // size. This assumes the value ends in a three-character tail such as
                            // ".00". A unit price of "9" keeps the end index at 1, so nothing is
                            // enlarged.
                            unitPrice.setSpan(new AbsoluteSizeSpan(45), 1, Math.max(1, unitPrice.length() - 3), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvUnitPrice.setText(unitPrice);
                            // Shows the quantity with a "×" prefix, so a number of 2 reads "×2".
                            tvNumber.setText("×" + listBean.getNumber());
                            //设置图片
                            GlideUtils.load(mContext, listBean.getMaster_graph(), ivShopImg);
                            tvShopTitle.setText("" + listBean.getTitle());
                            // Passed without concatenation, so a null statement shows as empty
                            // text.
                            tvLable.setText(listBean.getStatement());
                            //总价
                            tvShopPrice.setText("￥" + listBean.getPayment());
                            // Shows the freight amount with the currency sign.
                            tvOtherPrice.setText("￥" + listBean.getFreight());
                            SpannableString totalPrice = new SpannableString("￥" + listBean.getTotal_payment());
                            // Same split as the unit price, but at size 60: "￥128.00" enlarges
                            // "128" and leaves ".00" small. Values shorter than three characters
                            // enlarge nothing here too.
                            totalPrice.setSpan(new AbsoluteSizeSpan(60), 1, Math.max(1, totalPrice.length() - 3), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPayPrice.setText(totalPrice);

                            //订单信息
                            tvOrderStatus.setText("" + status);
                            tvOrderNumber.setText("" + listBean.getOrder_number());
                            tvOrderTime.setText("" + listBean.getAdd_time());
                            tvPayNumber.setText("" + listBean.getPayment_number());
                            tvPayTime.setText("" + listBean.getPayment_time());
                            tvInvoiceNo.setText("" + listBean.getLogistics_number());
                            tvInvoiceNoTime.setText("" + listBean.getDelivery_time());
                            tvExpressDelivery.setText("" + listBean.getDelivery());
                            tvFinishTime.setText("");
                            // Keeps the logistics number from the last successful load.
                            Logistics_number = listBean.getLogistics_number();

                            // The dialog is dismissed only after every view has been filled.
                            DialogUtil.getInstance().diaLogDismiss();
                        } else {
                            DialogUtil.getInstance().diaLogDismiss();
                        }
                    }
                });

    }

    /**
     * 支付宝支付业务
     */
    private void alipayPay(String appId) {

        // payV2 blocks until the payment UI finishes. It therefore runs on its own thread, and the
        // result is posted back to the main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OrderDetailActivity.this);
            // The string from getAppId is the payment order info. The true flag lets the SDK show
            // its own loading indicator.
            Map<String, String> result = alipay.payV2(appId, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // The result map travels as msg.obj and is cast back to Map in handleMessage.
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs there and
     * can show toasts and update views.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.makeText(OrderDetailActivity.this, "付款成功", Toast.LENGTH_LONG);
                        // Success and failure both reload the order, so the screen shows the state
                        // the server holds rather than the client's view of it.
                        getData();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.makeText(OrderDetailActivity.this, "付款失败", Toast.LENGTH_LONG);
                        getData();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.makeText(OrderDetailActivity.this, "身份验证成功", Toast.LENGTH_LONG);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.makeText(OrderDetailActivity.this, "身份验证失败", Toast.LENGTH_LONG);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Filled by getData from the order's logistics number.
     */
    String Logistics_number;

    @SuppressLint("CheckResult")
    private void getDeliveryUrl(String order_number) {

        // The order number passed in is sent under the "Logistics_number" key, together with the
        // session.
        GetRequest<RespBean> respBeanGetRequest = OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("Logistics_number", order_number);
        respBeanGetRequest.params(ReqBean.toMap("dd_Delivery_status.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        OrderBean deliveryUrlBean = RespBean.fromJson(response, OrderBean.class);
                        // Code 1 opens the logistics screen with the returned URL as an extra.
                        // Other codes do nothing.
                        if (deliveryUrlBean.getCode() == 1) {
                            ARouter.getInstance()
                                    .build("/logistics/activity")
                                    .withString(ApplicationKeys.LOGISTICS_URL.name(), deliveryUrlBean.getUrl())
                                    .navigation();
                        }

                    }
                });

    }

    /**
     * 获取支付订单信息
     */
    @SuppressLint("CheckResult")
    private void getAppId(String order_number) {
        // Requests a payment string for this order, sending "zhifubao" as the type and the order
        // number as "id".
        GetRequest<RespBean> respBeanGetRequest = OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("type", "zhifubao")
                .params("id", order_number);

        respBeanGetRequest.params(ReqBean.toMap("pay.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        OrderBean appIdBean = RespBean.fromJson(response, OrderBean.class);
                        // Code 1 passes getString() to alipayPay as the order info for PayTask.
                        // Other codes leave the screen as it is, with no message.
                        if (appIdBean.getCode() == 1) {
                            alipayPay(appIdBean.getString());
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first. The auxiliary case then also replaces the whole task
        // with the main screen.
        super.onBackPressed();
        if (isAuxiliary == 1) {
            ARouter.getInstance()
                    .build("/main/activity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so a late reply does not update
        // destroyed views.
        OkGo.getInstance().cancelTag(this);
        // Drops payment or auth messages that are already queued. A payment thread still running
        // can post a message later.
        mHandler.removeCallbacksAndMessages(null);
    }
}
