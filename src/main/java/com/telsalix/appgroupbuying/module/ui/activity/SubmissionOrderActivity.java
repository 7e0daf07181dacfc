/*
 * Drives an order-submission screen for one product: it loads the user's address, then the product
 * details, then two express options for goods that are not free shipping, and renders unit price,
 * subtotal and total from shared fields. onResume starts the chain with getAddress, whose success
 * (unless the screen is destroyed) calls getShopData, whose success calls the private initView;
 * when an address is already held, initView runs directly. Quantity changes from the plus and
 * minus buttons go through the numberEt watcher, which recomputes totalPrice and total from price,
 * number and freight before getTotal redraws the total. Submitting needs an address and runs
 * addOrder, then getAppId for a payment string, then a PayTask on a worker thread whose result
 * comes back through mHandler and opens the order screen.
 */
package com.telsalix.appgroupbuying.module.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.telsalix.appgroupbuying.module.R;
import com.telsalix.appgroupbuying.module.R2;
import com.telsalix.appgroupbuying.module.beans.AddressManagementBean;
import com.telsalix.appgroupbuying.module.beans.ExpressBean;
import com.telsalix.appgroupbuying.module.beans.MallGoodsDetailsBean;
import com.telsalix.appgroupbuying.module.beans.OrderBean;
import com.telsalix.appgroupbuying.module.beans.ShopDetailsBean;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.alipay.AuthResult;
import com.telsalix.http.module.alipay.PayResult;
import com.telsalix.http.module.bean.AddressInfo;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * 提交订单界面
 */
public class SubmissionOrderActivity extends BaseActivity {

    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;//标题
    @BindView(R2.id.go_back_main_img)
    LinearLayout goBackMainImg;//回退
    @BindView(R2.id.express_tv1)
    TextView expressTv1;//快递名称
    @BindView(R2.id.freight_tv1)
    TextView freightTv1;//运费
    @BindView(R2.id.freight_type_tv1)
    TextView freightTypeTv1;//运费类型
    @BindView(R2.id.express_tv2)
    TextView expressTv2;//快递名称
    @BindView(R2.id.freight_tv2)
    TextView freightTv2;//运费
    @BindView(R2.id.freight_type_tv2)
    TextView freightTypeTv2;//运费类型
    @BindView(R2.id.reduce)
    ImageView reduce;//减一
    @BindView(R2.id.plus)
    ImageView plus;//加一
    @BindView(R2.id.address_name)
    TextView addressName;//收货人
    @BindView(R2.id.address_phone)
    TextView addressPhone;//收货人手机号
    @BindView(R2.id.addressv)
    TextView addressv;//收货人地址
    @BindView(R2.id.number_tv)
    TextView numberTv;//数量
    @BindView(R2.id.total_tv)
    TextView totalTv;//总价
    @BindView(R2.id.submission_btn)
    Button submissionBtn;//提交订单
    @BindView(R2.id.address_cv)
    CardView addressCv;//地址信息
    @BindView(R2.id.express_information_cv)
    CardView expressInformationCv;//快递信息
    @BindView(R2.id.shop_img)
    ImageView shopImg;//商品图片
    @BindView(R2.id.shoptitle_tv)
    TextView shoptitleTv;//商品标题
    @BindView(R2.id.label_tv)
    TextView labelTv;//标签
    @BindView(R2.id.unit_price_tv)
    TextView unitPriceTv;//单价
    @BindView(R2.id.number_et)
    EditText numberEt;//数量
    @BindView(R2.id.subtotal)
    TextView subtotal;//小计
    @BindView(R2.id.order_remark_et)
    EditText orderRemarkEt;//订单备注
    @BindView(R2.id.express_choice_img1)
    ImageView expressChoiceImg1;//1选择图标
    @BindView(R2.id.express_choice_img2)
    ImageView expressChoiceImg2;//2选择图标
    @BindView(R2.id.address_layout)
    LinearLayout addressLayout;//地址布局
    /**
     * Strip under the toolbar that initData tints with the theme color.
     */
    @BindView(R2.id.view)
    View view;
    @BindView(R2.id.back_tv)
    TextView backTv;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    /**
     * Tapping either express row selects entry 0 or entry 1 of expressBean's list.
     */
    @BindView(R2.id.express_choice_layout1)
    RelativeLayout expressChoiceLayout1;
    @BindView(R2.id.express_choice_layout2)
    RelativeLayout expressChoiceLayout2;

    /**
     * Order number returned by addOrder. It is reused for the payment request and passed to the
     * order screen after payment, whatever the result.
     */
    private String orderId;
    /**
     * Message code posted by the payment thread to mHandler. The auth code below is handled by the
     * same handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Session token read from shared preferences in initData and sent with every request as
     * BSphpSeSsL. It defaults to an empty string when none is stored.
     */
    private String session;
    /**
     * Express method sent as Express_way in addOrder. It starts at 1 and is replaced by the status
     * of the first express option when the list loads, or of whichever row the user taps.
     */
    private int status = 1;
    /**
     * Product id from the launching intent, sent as id when loading product details.
     */
    private String shopId;
    /**
     * Current quantity, which the minus button and the watcher never let drop below 1. It is kept
     * in step with the text of numberEt.
     */
    private int number = 1;
    /**
     * price is the parsed unit price, totalPrice is price times number, and total adds freight
     * unless the product is free shipping. Example: price 12.5, number 3 and freight 8 give
     * totalPrice 37.5 and total 45.5.
     */
    private double price, totalPrice,total;
    private SpannableString subtotalStr;
    /**
     * Product details, null until getShopData succeeds. The private initView renders nothing
     * product-related before then.
     */
    private ShopDetailsBean mData;
    /**
     * Express options, null until getExpress succeeds. Once set, it also stops initView from
     * requesting them again.
     */
    private ExpressBean expressBean;
    /**
     * Selected address, from getAddress or from the address picker result. Submission is refused
     * while it is null.
     */
    private AddressInfo addressInfo;
    /**
     * Freight of the chosen express option, 0 until one is loaded or tapped.
     */
    private double freight;
    /**
     * Two-decimal formatting makes the last three characters a dot and two digits, which the size
     * spans rely on. For example, 45.5 formats as 45.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Created on the thread that builds the activity, so payment results posted from the worker
     * thread are handled on that thread's looper, where views may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both outcomes open the order screen with the order number and close this
                        // one; only the toast differs.
                        ToastUtils.makeText(SubmissionOrderActivity.this,"付款成功",1);
                        ARouter.getInstance().build("/order/activity")
                                .withString(ApplicationKeys.ORDER_NUMBER.name(), orderId)
                                .navigation();
                        finish();
                    } else {
                        ToastUtils.makeText(SubmissionOrderActivity.this,"付款失败",1);
                        ARouter.getInstance().build("/order/activity")
                                .withString(ApplicationKeys.ORDER_NUMBER.name(), orderId)
                                .navigation();
                        finish();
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
                        ToastUtils.makeText(SubmissionOrderActivity.this,"身份验证成功",1);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.makeText(SubmissionOrderActivity.this,"身份验证失败",1);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Returns the layout resource id for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_place_an_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        // Theme colors are optional, so with no stored theme the layout's own colors stay. Each
        // color string goes through Color.parseColor, which throws on a malformed value.
        RespThemeBean.ThemeBean bean = ThemeUtils.getThemeBean(this);
        if (bean != null) {
            submissionBtn.setTextColor(Color.parseColor(bean.getButton_text()));
            // The cast expects the button background to be a GradientDrawable, whose fill color is
            // then replaced in place.
            GradientDrawable gradientDrawable = (GradientDrawable) submissionBtn.getBackground();
            gradientDrawable.setColor(Color.parseColor(bean.getButton_back()));
            toolbar.setBackgroundColor(Color.parseColor(bean.getTheme_color()));
            view.setBackgroundColor(Color.parseColor(bean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(bean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(bean.getTheme_nav_imgtitle_color()));
            // Status bar style "0" selects light mode, and any other value selects dark mode.
            if (bean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        toolbarTitle.setText(getString(R.string.gb_submission_order_title));

        //隐藏键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a focused view with a window token exists.
        if (inputMethodManager.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Session and product id are read here, but no request is made; loading starts in
        // onResume.
        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
        shopId = getIntent().getStringExtra("shopId");

    }


    /**
     * Fills the screen from addressInfo and mData. It runs after product data loads and on every
     * resume once an address is held. Each call parses the unit price again, re-renders the prices
     * and registers a TextWatcher on numberEt.
     */
    private void initView() {
        if (addressInfo != null){
            addressLayout.setVisibility(View.VISIBLE);
            addressName.setText(addressInfo.getUser_name());
            addressPhone.setText(addressInfo.getUser_user());
            addressv.setText(addressInfo.getReceiving_area() + addressInfo.getDetailed_address());
        }
        if (mData != null){
            // "1" in the free-shipping field hides the express card, since no freight applies.
            if (mData.getSave_Free_shipping().equals("1")){
                expressInformationCv.setVisibility(View.GONE);
            }else {
                expressInformationCv.setVisibility(View.VISIBLE);
            }
            // The price string must be numeric, and every later total is built from this value.
            price = Double.parseDouble(mData.getSvae_This_mouth());
            // The express list is fetched once, and only for goods that are not free shipping.
            // Otherwise the total is rebuilt from the current quantity and freight.
            if (expressBean == null && !mData.getSave_Free_shipping().equals("1")){
                getExpress();
            }else {
                totalPrice = price * number;
                // Example: price 12.5, number 2 and freight 8 give total 33.0, or 25.0 when the
                // product is free shipping.
                total = mData.getSave_Free_shipping().equals("1") ? totalPrice : totalPrice + freight;
                getTotal();
            }

            GlideUtils.load(mContext,mData.getSave_Master_graph(),shopImg);
            shoptitleTv.setText(mData.getSave_title());
            // A null or empty statement hides the label.
            if (mData.getStatement() == null || mData.getStatement().equals("")){
                labelTv.setVisibility(View.GONE);
            }else {
                labelTv.setVisibility(View.VISIBLE);
                labelTv.setText(mData.getStatement());
            }

            SpannableString sp = new SpannableString("￥"+mData.getSvae_This_mouth());
            // The span runs from index 1 to length-3. It skips the leading "￥" and the last three
            // characters, so only the integer part is enlarged. For "￥12.50" (length 6) that
            // covers indices 1 to 3, "12". This assumes the raw price string ends in a dot and two
            // digits. A string shorter than four characters keeps the span end at its start, so
            // nothing is enlarged.
            sp.setSpan(new AbsoluteSizeSpan(45),1,Math.max(1, sp.length()-3), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            unitPriceTv.setText(sp);

            // The subtotal starts as the unit price, matching quantity 1, and the watcher replaces
            // it when the quantity changes.
            subtotalStr = new SpannableString("￥"+mData.getSvae_This_mouth());
            subtotalStr.setSpan(new AbsoluteSizeSpan(60),1, Math.max(1, subtotalStr.length()-3), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            subtotal.setText(subtotalStr);

            numberEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is ignored, so clearing the field keeps the previous number and
                    // totals until a digit is typed.
                    if (!numberEt.getText().toString().equals("")) {
                        // Zero is rejected by writing "1" back, which fires this watcher again and
                        // recalculates with number 1.
                        if (Integer.parseInt(String.valueOf(s)) == 0){
                            ToastUtils.makeText(SubmissionOrderActivity.this,"数量不能小于1",1);
                            numberEt.setText("1");
                            // Moving the cursor to the end makes further typing append after the
                            // new text.
                            numberEt.setSelection(numberEt.getText().toString().length());
                        }else {
                            // Example: typing 3 with price 12.5 and freight 8 gives totalPrice
                            // 37.5, a subtotal of "￥37.50" and a total of 45.5 shown as "￥45.50".
                            number = Integer.parseInt(numberEt.getText().toString());
                            numberTv.setText("×" + number);
                            numberEt.setSelection(numberEt.getText().toString().length());
                            totalPrice = price * number;
                            subtotalStr = new SpannableString("￥"+df.format(totalPrice));
                            // The span enlarges the digits from index 1 up to three characters
                            // before the end.
                            subtotalStr.setSpan(new AbsoluteSizeSpan(60),1, subtotalStr.length()-3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            subtotal.setText(subtotalStr);
                            if (!mData.getSave_Free_shipping().equals("1")){
                                total = totalPrice + freight;
                            }else {
                                total = totalPrice;
                            }

                            getTotal();
                        }
                    }
                }
            });

        }
    }

    /**
     * Single click handler for the back button, both express rows, the quantity buttons, the
     * address card and the submit button, dispatched by view id.
     */
    @OnClick({R2.id.go_back_main, R2.id.express_choice_layout1, R2.id.express_choice_layout2, R2.id.reduce, R2.id.plus, R2.id.address_cv, R2.id.submission_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.go_back_main) {
            finish();
        } else if (id == R.id.express_choice_layout1) {
            // Selects the first express option. It swaps the icons, takes that entry's freight and
            // status, and redraws the total. expressBean must already be loaded.
            expressChoiceImg1.setImageResource(R.mipmap.gb_pay_selected_icon);
            expressChoiceImg2.setImageResource(R.mipmap.gb_pay_unselected_icon);
            freight = Double.parseDouble(expressBean.getList().get(0).getFreight());
            if (!mData.getSave_Free_shipping().equals("1")){
                total = totalPrice + freight;
            }else {
                total = totalPrice;
            }
            total = totalPrice + freight;
            getTotal();
            // status is sent as Express_way when the order is submitted.
            status = Integer.parseInt(expressBean.getList().get(0).getStatus());
        } else if (id == R.id.express_choice_layout2) {
            // Works like the first row but uses the second entry of the express list.
            expressChoiceImg1.setImageResource(R.mipmap.gb_pay_unselected_icon);
            expressChoiceImg2.setImageResource(R.mipmap.gb_pay_selected_icon);
            freight = Double.parseDouble(expressBean.getList().get(1).getFreight());
            if (!mData.getSave_Free_shipping().equals("1")){
                total = totalPrice + freight;
            }else {
                total = totalPrice;
            }
            getTotal();
            status = Integer.parseInt(expressBean.getList().get(1).getStatus());
        } else if (id == R.id.reduce) {
            // The minus button stops at 1. Setting the text fires the numberEt watcher, which
            // recomputes number and the totals, so they are not updated here.
            if (number != 1) {
                number--;
                numberEt.setText("" + number);
                numberEt.setSelection(String.valueOf(number).length());
            }else {
                ToastUtils.makeText(this,"数量不能小于1",1);
            }
        } else if (id == R.id.plus) {
            // There is no upper limit, and the watcher recalculates the totals from the new text.
            number++;
            numberEt.setText("" + number);
            numberEt.setSelection(String.valueOf(number).length());
        } else if (id == R.id.address_cv) {
            // Resolves the ARouter destination class and starts it with an explicit intent, so
            // startActivityForResult can be used. Request code 1 is checked in onActivityResult.
            Postcard postcard = ARouter.getInstance().build("/address/activity");
            LogisticsCenter.completion(postcard);
            Class destination = postcard.getDestination();
            Intent intent = new Intent(this, destination);
            intent.putExtra("isOrder",1);
            startActivityForResult(intent,1);
        } else if (id == R.id.submission_btn) {
            // An address is required before submitting.
            if (addressInfo != null){
                addOrder();
            }else {
                ToastUtils.center(SubmissionOrderActivity.this,"请选择地址！");
            }
        }

    }

    /**
     * Renders total with two decimals and enlarges the digits before the decimal point. For total
     * 45.5 the text is "￥45.50", and indices 1 to 3 are enlarged.
     */
    private void getTotal() {
        SpannableString sp = new SpannableString("￥" + df.format(total));
        sp.setSpan(new AbsoluteSizeSpan(65),1,sp.length()-3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        totalTv.setText(sp);
    }

    /**
     * Requests the user's address with type 1 under a loading dialog. On code 1 with a non-null
     * list it stores the address; otherwise it hides the address layout and shows the no-address
     * text. In every case it then loads the product details, so product data waits on this
     * response.
     */
    private void getAddress() {
        DialogUtil.getInstance().diaLogShow(this,"加载中");
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL",session)
                .params("type",1)
                .params(ReqBean.toMap("dd_address.lg"),true)
                .execute(new JsonCallback<RespBean>(){
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // On API 17 and above the activity's isDestroyed is checked, and older
                        // versions use the fragment manager's state. A destroyed screen drops the
                        // response before any view is touched.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (isDestroyed()) return;
                        } else {
                            if (getSupportFragmentManager().isDestroyed()) return;
                        }
                        AddressManagementBean userInfoBean = RespBean.fromJson(response, AddressManagementBean.class);
                        if (userInfoBean.getCode() == 1) {
                            if (userInfoBean.getList() != null) {
                                addressInfo = userInfoBean.getList();
                                DialogUtil.getInstance().diaLogDismiss();
                            } else {
                                addressLayout.setVisibility(View.GONE);
                                addressv.setText(getString(R.string.gb_not_address));
                                DialogUtil.getInstance().diaLogDismiss();
                            }
                        }else {
                            addressLayout.setVisibility(View.GONE);
                            addressv.setText(getString(R.string.gb_not_address));
                            DialogUtil.getInstance().diaLogDismiss();
                        }
                        getShopData();
                    }
                });
    }

    /**
     * 支付宝支付业务
     *
     * @param str 订单信息
     */
    private void alipayPay(String str) {
        final String orderInfo = str;   // 订单信息

        // The payment call runs on a new thread, and its result map reaches the activity only
        // through mHandler as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SubmissionOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }



    /**
     * Loads express options. On code 1 it takes the first entry as the default: freight from that
     * entry, totalPrice set to one unit price, total as freight plus price, and status from that
     * entry. Both rows are then labelled from entries 0 and 1, so the list must hold at least two.
     * Example: price 12.5 and freight 8 give total 20.5.
     */
    private void getExpress(){
        DialogUtil.getInstance().diaLogShow(this,"加载中...");
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL",session)
                .params(ReqBean.toMap("dd_express.lg"),true)
                .execute(new JsonCallback<RespBean>(){
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (isDestroyed()) return;
                        } else {
                            if (getSupportFragmentManager().isDestroyed()) return;
                        }

                        expressBean = RespBean.fromJson(response, ExpressBean.class);
                        if (expressBean.getCode() == 1) {

                            freight = Double.parseDouble(expressBean.getList().get(0).getFreight());
                            totalPrice = price;
                            total = freight + price;
                            getTotal();
                            status = Integer.parseInt(expressBean.getList().get(0).getStatus());
                            expressTv1.setText(expressBean.getList().get(0).getExpress_business());
                            freightTv1.setText("￥" + expressBean.getList().get(0).getFreight());
                            freightTypeTv1.setText(expressBean.getList().get(0).getPayment_method());
                            expressTv2.setText(expressBean.getList().get(1).getExpress_business());
                            freightTv2.setText("￥" + expressBean.getList().get(1).getFreight());
                            freightTypeTv2.setText(expressBean.getList().get(1).getPayment_method());

                        }
                        // The dialog is dismissed whatever the code.
                        DialogUtil.getInstance().diaLogDismiss();
                    }
                });
    }

    /**
     * Submits the order with the quantity, remark, address fields and express status. Code 1
     * stores the order number and asks getAppId for the payment string, and code -1 shows the
     * server message. mData and addressInfo must both be non-null.
     */
    private void addOrder(){
        DialogUtil.getInstance().diaLogShow(this,"下单中");
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL",session)
                .params("type",0)
                .params("commodity_id",mData.getId())
                .params("Number",number)
                .params("Remarks",orderRemarkEt.getText().toString())
                .params("Addressee",addressInfo.getUser_name())
                .params("Phone_number",addressInfo.getUser_user())
                .params("Check_the_address",addressInfo.getReceiving_area() + addressInfo.getDetailed_address())
                .params("Purchase_interface",2)
                .params("Express_way",status)
                .params("Payment_method",1)
                .params(ReqBean.toMap("dd_App_order.lg"),true)
                .execute(new JsonCallback<RespBean>(){
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (isDestroyed()) return;
                        } else {
                            if (getSupportFragmentManager().isDestroyed()) return;
                        }
                        OrderBean orderBean = RespBean.fromJson(response, OrderBean.class);
                        if (orderBean.getCode() == 1) {
                            DialogUtil.getInstance().diaLogDismiss();
                            orderId = orderBean.getOrder_number();
                            getAppId(orderId);
                        }else if (orderBean.getCode() == -1){
                            ToastUtils.makeText(SubmissionOrderActivity.this,orderBean.getMsg(),1);
                            DialogUtil.getInstance().diaLogDismiss();
                        }
                    }
                });
    }

    /**
     * Loads details for shopId with size 0. On code 1 it stores them in mData and renders the
     * screen through initView. No loading dialog is shown for this request.
     */
    private void getShopData(){
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL",session)
                .params("id",shopId)
                .params("size",0)
                .params(ReqBean.toMap("dd_Mall_goods_details.lg"),true)
                .execute(new JsonCallback<RespBean>(){
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (isDestroyed()) return;
                        } else {
                            if (getSupportFragmentManager().isDestroyed()) return;
                        }

                        MallGoodsDetailsBean mallGoodsDetailsBean = RespBean.fromJson(response, MallGoodsDetailsBean.class);
                        if (mallGoodsDetailsBean.getCode() == 1) {
                            mData = mallGoodsDetailsBean.getList();
                            initView();
                        }
                    }
                });
    }

    /**
     * Requests the payment string for the given order number with type zhifubao. On code 1, the
     * string from getString starts the payment.
     */
    private void getAppId(String orderId){
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL",session)
                .params("type","zhifubao")
                .params("id",orderId)
                .params(ReqBean.toMap("pay.lg"),true)
                .execute(new JsonCallback<RespBean>(){
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (isDestroyed()) return;
                        } else {
                            if (getSupportFragmentManager().isDestroyed()) return;
                        }

                        OrderBean orderBean = RespBean.fromJson(response, OrderBean.class);
                        if (orderBean.getCode() == 1) {
                            alipayPay(orderBean.getString());
                        }
                    }
                });
    }

    /**
     * While no address is held, every resume reloads it, which then reloads the product. Once an
     * address exists, resume re-renders from stored data without a request. This includes
     * returning from the address picker, since onActivityResult runs before onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (addressInfo == null) {
            getAddress();
        }else {
            initView();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1 are handled, and the Serializable "address" extra is
        // read. A missing extra sets addressInfo to null, so the next onResume reloads the address
        // from the server.
        if (requestCode == 1 && resultCode == RESULT_OK){
            if (data != null){
                addressInfo = (AddressInfo) data.getSerializableExtra("address");
                if (addressInfo != null) {
                    addressName.setText(addressInfo.getUser_name());
                    addressPhone.setText(addressInfo.getUser_user());
                    addressv.setText(addressInfo.getReceiving_area() + addressInfo.getDetailed_address());
                }
            }
        }
    }

    /**
     * Shows a message dialog with no dismiss callback.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * The dialog is built only on API 17 and above, where AlertDialog.Builder offers
     * setOnDismissListener; on older versions nothing is shown.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            new AlertDialog.Builder(ctx)
                    .setMessage(info)
                    .setPositiveButton(R.string.gb_confirm, null)
                    .setOnDismissListener(onDismiss)
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity and drops any pending payment
        // messages queued on mHandler.
        OkGo.getInstance().cancelTag(this);
        mHandler.removeCallbacksAndMessages(null);
    }
}
