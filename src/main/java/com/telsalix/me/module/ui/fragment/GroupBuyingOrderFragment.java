/*
 * Shows one tab of the user's group-buying orders as a paged list and runs the actions offered on
 * each row. getData sends the stored session, the tab's type and a page number; page 1 replaces
 * the list or shows the empty view, later pages append, and the field p holds the next page to ask
 * for. Row buttons reach the adapter callback, which changes an order through updataOrder, opens
 * tracking through getDeliveryUrl, or pays through getAppId, alipayPay and mHandler. A successful
 * order change or payment calls autoRefresh, which reloads from page 1. setItemNum must run before
 * the first load so the type remap in getData sees it.
 */
package com.telsalix.me.module.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.alipay.AuthResult;
import com.telsalix.http.module.alipay.PayResult;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.adapter.myservice.GroupBuyingOrderFragmentAdapter;
import com.telsalix.me.module.bean.GroupBuyingOrderBean;
import com.telsalix.me.module.bean.myservice.OrderBean;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.LogUtils;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的--拼团订单
 */
public class GroupBuyingOrderFragment extends BaseFragment {

    //是否是第一次进来
    private boolean isOne = true;
    @BindView(R2.id.rebate_cebter_rv)
    RecyclerView rebateCebterRv;
    //适配器
    private GroupBuyingOrderFragmentAdapter adapter;
    //列表数据
    private List<GroupBuyingOrderBean.GroupBuyingOrderInfo> beanList = new ArrayList<>();
    //type
    private int itemNum;
    //当前页码
    private int p = 1;
    /**
     * Shown in place of the list when page 1 comes back with no rows.
     */
    @BindView(R2.id.no_order)
    LinearLayout noOrder;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    //判断是否登陆
    private String session;
    //标题
    private String titleName;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.telsalix.me.module.R.layout.group_purchase_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The list and adapter are set up first; the session read next is sent as BSphpSeSsL with
        // every request in this class.
        initView();
        session = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SEESION.name(), "");
        // Listeners are attached after the adapter exists, because both of them end in getData,
        // which writes into the adapter.
        initOnclick();

    }

    /**
     * 加载列表内的数据
     */
    private void initView() {
        rebateCebterRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares beanList and gets a callback; its buttons report the row's order id
        // as trs and its state as transaction, and the callback maps that state to a request.
        adapter = new GroupBuyingOrderFragmentAdapter(getContext(), new GroupBuyingOrderFragmentAdapter.btnCallback() {
            @Override
            public void btn1() {
                ToastUtils.makeText(getContext(), "您好请点击屏幕右上联系客服人员进行咨询！", 0);
            }

            @Override
            public void btn2(String trs, String transaction) {
                // State "0" sends type 1 and state "1" sends type 5 to updataOrder, while "3" asks
                // for the tracking URL; any other state does nothing.
                if (transaction.equals("0")) {
                    //这是取消订单操作
                    updataOrder(trs, "1");
                } else if (transaction.equals("1")) {
                    //这里是删除订单操作
                    updataOrder(trs, "5");
                } else if (transaction.equals("3")) {
                    //这里是物流查询操作
                    getDeliveryUrl(trs);
                }
            }

            /**
             * 点击确认支付或确认收货
             */
            @Override
            public void btn3(String trs, String transaction) {
                // On state "0" this button pays: getAppId fetches the order string for alipayPay.
                // On "3" the receipt is confirmed only if the user accepts the dialog, which sends
                // type 4.
                if (transaction.equals("0")) {
                    getAppId(trs);
                } else if (transaction.equals("3")) {
                    //这里是确认收货操作
                    AlertDialog dialogaaa = new AlertDialog.Builder(getContext())
                            .setMessage("请确定已经收到货物，并且货物没有问题了，再点击确定！")
                            .setPositiveButton("确定", (dialog, which) -> updataOrder(trs, "4"))
                            .setNeutralButton("取消", (dialog, which) -> {

                            }).create();
                    dialogaaa.show();
                    // getButton returns the buttons only once the dialog has been shown, so the
                    // colours are set after show().
                    dialogaaa.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                    dialogaaa.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
                }
            }
        }, beanList);
        rebateCebterRv.setAdapter(adapter);
    }

    /**
     * Message codes for mHandler; alipayPay posts SDK_PAY_FLAG with the map returned by payV2.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    //拼团下单的后支付功能
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler is built with the no-argument constructor when the fragment is created,
            // so messages run on that thread's Looper. This lets the pay thread hand its result
            // back for UI work.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    //获取到支付宝返回的用户信息
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.makeText(getContext(), "付款成功", 1);
                        // A successful payment fetches the list again from page 1.
                        smartRefreshLayout.autoRefresh();
                    } else {
                        ToastUtils.makeText(getContext(), "付款失败", 1);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Auth counts as successful only when both the status and the result code
                    // match; either mismatch shows the failure toast.
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.makeText(getContext(), "身份验证成功", 1);
                    } else {
                        ToastUtils.makeText(getContext(), "身份验证失败", 1);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 支付宝付款请求
     */
    private void alipayPay(String orderInfo) {
        // payV2 blocks until the payment flow ends, so it runs on its own thread, and the result
        // map goes through mHandler instead of touching views here.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取物流查询地址并跳转
     */
    private void getDeliveryUrl(String trs) {
        // Asks the server for the tracking URL of order trs.
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(getActivity())
                .params("BSphpSeSsL", session)
                .params("Logistics_number", trs)
                .params(ReqBean.toMap("dd_Delivery_status.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // Returns before parsing when hasExist() is false, so no route is opened
                        // then.
                        if (!hasExist()) {
                            return;
                        }
                        OrderBean orderBean = RespBean.fromJson(response, OrderBean.class);
                        // Only code 1 opens the logistics screen through ARouter, with the URL as
                        // an extra; other codes are dropped without a message.
                        if (orderBean.getCode() == 1) {
                            LogUtils.i("aaac" + orderBean.getUrl());
                            ARouter.getInstance().build("/logistics/activity")
                                    .withString(ApplicationKeys.LOGISTICS_URL.name(), orderBean.getUrl())
                                    .navigation();
                        }
                    }
                });
    }

    /**
     * 获取支付宝支付信息并发起支付
     */
    private void getAppId(String trs) {
        // Requests the payment string for order trs with type zhifubao; the response's getString()
        // is the order info that alipayPay hands to PayTask.
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(getActivity())
                .params("BSphpSeSsL", session)
                .params("type", "zhifubao")
                .params("id", trs)
                .params(ReqBean.toMap("pay.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        if (!hasExist()) {
                            return;
                        }
                        OrderBean orderBean = RespBean.fromJson(response, OrderBean.class);
                        if (orderBean.getCode() == 1) {
                            // A code other than 1 starts no payment and shows nothing.
                            alipayPay(orderBean.getString());
                        }
                    }
                });
    }

    /**
     * 修改订单状态
     */
    private void updataOrder(String trs, String transaction) {
        // Only types 1, 4 and 5 show a progress dialog; it is dismissed when the request finishes.
        if (transaction.equals("1")) {
            DialogUtil.getInstance().diaLogShow(getContext(), "取消中...");
        } else if (transaction.equals("4")) {
            DialogUtil.getInstance().diaLogShow(getContext(), "确认中...");
        } else if (transaction.equals("5")) {
            DialogUtil.getInstance().diaLogShow(getContext(), "删除中...");
        }
        // One endpoint handles every state change; transaction goes out as type and trs as
        // dingdanhao.
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(getActivity())
                .params("BSphpSeSsL", session)
                .params("type", transaction)
                .params("dingdanhao", trs)
                .params(ReqBean.toMap("dd_App_order.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        if (!hasExist()) {
                            return;
                        }
                        // The progress dialog is dismissed in onFinish; the
                        // refresh and toast happen only for code 1.
                        OrderBean orderBean = RespBean.fromJson(response, OrderBean.class);
                        if (orderBean.getCode() == 1) {
                            smartRefreshLayout.autoRefresh();
                            ToastUtils.makeText(getContext(), orderBean.getMsg(), 0);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        DialogUtil.getInstance().diaLogDismiss();
                    }
                });
    }

    /**
     * 获取数据数据
     */
    private void getData(int p) {
        // On the first load only, itemNum is remapped and written back: a tab set to 0 becomes 7,
        // 1 becomes 0 and 5 becomes 1. isOne then turns false, so later loads reuse the remapped
        // value. Any other itemNum is sent unchanged, and isOne stays true.
        if (itemNum == 0 && isOne) {
            itemNum = 7;
            isOne = false;
        } else if (itemNum == 1 && isOne) {
            itemNum = 0;
            isOne = false;
        } else if (itemNum == 5 && isOne) {
            itemNum = 1;
            isOne = false;
        }
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(getActivity())
                .params("BSphpSeSsL", session)
                .params("type", itemNum)
                .params("page", p)
                .params(ReqBean.toMap("dd_Order_list.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        LogUtils.i("aaac");
                        if (!hasExist()) {
                            return;
                        }
                        GroupBuyingOrderBean groupBuyingOrderBean = RespBean.fromJson(response, GroupBuyingOrderBean.class);
                        // Page 1 with rows replaces beanList with the response list and hands it
                        // to the adapter again; p becomes 2 for the next load-more.
                        if (groupBuyingOrderBean != null && groupBuyingOrderBean.getList() != null && groupBuyingOrderBean.getList().size() > 0 && p == 1) {
                            noOrder.setVisibility(View.GONE);
                            rebateCebterRv.setVisibility(View.VISIBLE);
                            beanList = groupBuyingOrderBean.getList();
                            adapter.setDataSource(beanList);
                            adapter.notifyDataSetChanged();
                            GroupBuyingOrderFragment.this.p = p + 1;
                        } else if (groupBuyingOrderBean != null && groupBuyingOrderBean.getList() != null && groupBuyingOrderBean.getList().size() > 0) {
                            beanList.addAll(groupBuyingOrderBean.getList());
                            adapter.setDataSource(beanList);
                            adapter.notifyDataSetChanged();
                            GroupBuyingOrderFragment.this.p = p + 1;
                        } else {
                            // Only an empty page 1 shows the empty view and gives the adapter a
                            // new empty list.
                            if (p == 1) {
                                noOrder.setVisibility(View.VISIBLE);
                                rebateCebterRv.setVisibility(View.GONE);
                                ArrayList<GroupBuyingOrderBean.GroupBuyingOrderInfo> groupBuyingOrderInfos = new ArrayList<>();
                                adapter.setDataSource(groupBuyingOrderInfos);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * 传递当前item编号以及名字
     */
    public void setItemNum(int itemNum, String name) {
        // getData sends this itemNum as type, after its one-time remap.
        this.itemNum = itemNum;
        this.titleName = name;
    }

    /**
     * Returns the name passed to setItemNum, or null before that call.
     */
    public String getTitleName() {
        return titleName;
    }

    /**
     * 初始化点击事件
     */
    private void initOnclick() {
        // A pull clears the rows, asks for page 1 and resets p to 1; the response sets p to 2 when
        // rows arrive. The spinner stops at once, without waiting for the request.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            beanList.clear();
            getData(1);
            GroupBuyingOrderFragment.this.p = 1;
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.finishRefresh();
        });
        // Asks for page p, as set by the last non-empty response, and ends the indicator at once;
        // rows appear when the response arrives.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getData(p);
            smartRefreshLayout.finishLoadMore();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 with an emptied list.
        beanList.clear();
        GroupBuyingOrderFragment.this.p = 1;
        getData(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes messages still queued on mHandler, so a pay result already posted is not handled
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }
}
