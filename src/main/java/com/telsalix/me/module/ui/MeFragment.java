/*
 * Builds the account screen: a pull-to-refresh RecyclerView laid out by vlayout with a profile and
 * earnings header, an optional entrance block and a module list, under a toolbar that fades in
 * while scrolling. Each resume or pull calls getLoginInfo, which fetches the account state. The
 * first successful load calls getHeaderData, which obtains the screen style and then calls
 * getMainData, which obtains the module list and rebuilds the adapters through initView. Style and
 * module JSON are cached in SharedPreferences next to a version string and reused while the
 * version from TelsaLixUtils still matches; network failures fall back to the cached JSON. Later
 * loads for the same account refresh the existing adapters instead of rebuilding them.
 */
package com.telsalix.me.module.ui;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.StateBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.adapter.BaseDelegeteAdapter;
import com.telsalix.me.module.adapter.BaseViewHolder;
import com.telsalix.me.module.adapter.ListGridAdapter;
import com.telsalix.me.module.adapter.SingleLayoutAdapter;
import com.telsalix.me.module.bean.CategoryBean;
import com.telsalix.me.module.bean.MyModulesBean;
import com.telsalix.me.module.bean.MyUiBean;
import com.telsalix.me.module.image.GlideRoundTransform;
import com.telsalix.me.module.ui.activity.CashWithdrawalActivity;
import com.telsalix.me.module.ui.activity.MyMembersActivity;
import com.telsalix.me.module.ui.activity.SetUpActivity;
import com.telsalix.me.module.ui.activity.StatisticalInformationActivity;
import com.telsalix.me.module.ui.activity.myservice.NotificationMessageActivity;
import com.telsalix.me.module.ui.activity.setup.MakeCollectionsAlipayActivity;
import com.telsalix.utils.module.ActivityManager;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The network callbacks and the adapters built in initView share stateBean, myUiBean and list; the
 * adapters read them at bind time, so new data appears only after a rebuild or a notify.
 */
public class MeFragment extends BaseFragment  {
    @BindView(R2.id.new_img)
    IconFontTextview newsImg;
    @BindView(R2.id.set_up_img)
    IconFontTextview setUpImg;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Account state shown in the header. It starts as an empty bean and is replaced only by a
     * response that parses to non-null, or by the cached ME_INFO JSON when an error arrives before
     * the first load.
     */
    private StateBean stateBean = new StateBean();
    @BindView(R2.id.toolbar)
    LinearLayout toolbar;
    /**
     * Both are recomputed on every scroll event: the estimated scroll offset and the toolbar's
     * bottom edge, whose ratio drives the fade.
     */
    private int mDistanceY, toolbarHeight;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    /**
     * Module entries for the list section; getMainData replaces them from the network or the cache
     * before it reruns initView.
     */
    private List<CategoryBean> list = new ArrayList<>();
    @BindView(R2.id.telsalix_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Stays 0 until the first successful login response has built the screen, then becomes 1.
     * While it is 0, an error response may fill the header from cached ME_INFO.
     */
    private int isOne = 0;
    /**
     * The first entrance value and the mobile number the current adapters were built with; each
     * new response is compared with them to choose between refreshing in place and a full rebuild.
     */
    private String entrance = "", mobile = "";
    @BindView(R2.id.main_bg)
    FrameLayout mainBg;
    /**
     * Style data (colors, icons, background images). It is null until getHeaderData loads it;
     * while null, the header keeps its layout colors and no entrance block is added.
     */
    private MyUiBean myUiBean;
    /**
     * Recreated by every initView call. Index 0 always holds the header adapter; index 1 holds the
     * entrance adapter only when one was added.
     */
    private DelegateAdapter delegateAdapter;
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    /**
     * Returns the layout resource that the base fragment inflates.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_me_main;
    }

    /**
     * initView runs first so the RecyclerView has its layout manager before initOnclick attaches
     * the scroll listener, which casts that layout manager.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        initOnclick();
    }

    public void getLoginInfo() {
        String sessionid = SharePreferenceUitls.getSession();
        // The stored session id is sent as a parameter so the server answers for the current user;
        // the request is tagged with the host activity.
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(getActivity())
                .params("BSphpSeSsL", sessionid)
                .params(ReqBean.toMap("dd_GetLoginInfo.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The callback can arrive after the fragment is gone, so it stops here
                        // before touching views or the context.
                        if (!hasExist()) return;
                        StateBean bean = RespBean.fromJson(response, StateBean.class);
                        // A response that does not parse leaves the previous stateBean and the UI
                        // untouched.
                        if (bean == null) return;
                        stateBean = bean;
                        // A logged-out session is signalled through the mobile field; in that case
                        // only the LOGIN flag is cleared and the screen is not rebuilt.
                        if (stateBean != null && stateBean.getMobile().equals("未登录")) {
                            SharePreferenceUitls.put(getActivity(), ApplicationKeys.LOGIN.name(), false);
                        } else {
                            // Refreshes in place only when the screen was built before, for the
                            // same mobile, with a recorded entrance. Every other case falls
                            // through to the full rebuild below: the first load, a switched
                            // account, or an empty entrance.
                            if (isOne != 0 && Objects.requireNonNull(stateBean).getMobile().equals(mobile) && !entrance.equals("")) {
                                // Index 0 is the header adapter, so notifying it rebinds the
                                // header with the new stateBean values.
                                DelegateAdapter.Adapter adapter = MeFragment.this.delegateAdapter.findAdapterByIndex(0);
                                if (adapter instanceof BaseDelegeteAdapter) {
                                    ((BaseDelegeteAdapter) adapter).notifyDataSetChanged();
                                }
                                DelegateAdapter.Adapter adapter2 = MeFragment.this.delegateAdapter.findAdapterByIndex(1);
                                // The instanceof check matters because index 1 holds the module
                                // list adapter whenever no entrance block was added.
                                if (adapter2 instanceof SingleLayoutAdapter) {
                                    if (stateBean.getEntrance().size() > 0) {
                                        // Only the first element is compared, so a change further
                                        // down the entrance list alone does not trigger an update.
                                        if (!stateBean.getEntrance().get(0).equals(entrance)) {
                                            ((SingleLayoutAdapter) adapter2).setData(stateBean.getEntrance());
                                            ((SingleLayoutAdapter) adapter2).notifyDataSetChanged();
                                            delegateAdapter.notifyDataSetChanged();
                                            entrance = stateBean.getEntrance().get(0);
                                        }
                                    } else {
                                        // The server no longer sends entrances, so the block is
                                        // dropped and entrance is cleared. Because entrance is
                                        // then empty, the next response takes the rebuild branch.
                                        delegateAdapter.removeAdapter(1);
                                        entrance = "";
                                    }
                                }
                            } else {
                                // initView builds the adapters at once with the current, possibly
                                // still null, myUiBean. getHeaderData then loads the style and,
                                // through getMainData, rebuilds again with style and modules.
                                initView();
                                getHeaderData();
                                isOne = 1;
                                entrance = stateBean.getEntrance().size() > 0 ? stateBean.getEntrance().get(0) : "";
                                mobile = stateBean.getMobile();
                            }
                            // Both values are written on every logged-in response. ME_INFO keeps
                            // the raw data JSON so onError can restore the header without a
                            // network connection.
                            SharePreferenceUitls.put(getActivity(), ApplicationKeys.LOGIN.name(), true);
                            SharePreferenceUitls.put(getActivity(), ApplicationKeys.ME_INFO.name(), response.body().getResponse().getData());
                        }
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        super.onError(response);
                        if (!hasExist()) return;
                        // The offline fallback applies only before the first successful load, so a
                        // screen that is already built is left as it is. getHeaderData then
                        // continues the chain to getMainData and initView.
                        String json = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.ME_INFO.name(), "");
                        if (!json.equals("") && isOne == 0) {
                            stateBean = new Gson().fromJson(json, StateBean.class);
                            getHeaderData();
                        }
                    }
                });
    }

    /**
     * Rebuilds the whole list from stateBean, myUiBean and list. It can be called repeatedly
     * because each call creates a fresh layout manager, view pool and DelegateAdapter, resets the
     * icon listeners and replaces the RecyclerView's adapter.
     */
    private void initView() {

        if (setUpImg != null)
            setUpImg.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, SetUpActivity.class);
                startActivity(intent);
            });
        if (newsImg != null)
            newsImg.setOnClickListener(view -> {
                Intent intent2 = new Intent(mContext, NotificationMessageActivity.class);
                startActivity(intent2);
            });
        //第一步 创建VirtualLayoutManager 对象
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        //第二步 设置给 RecyclerView
        mRecyclerView.setLayoutManager(virtualLayoutManager);

        //设置RecyclerView的缓存机制
        RecyclerView.RecycledViewPool recycleViewPool = new RecyclerView.RecycledViewPool();
        //RecyclerView的复用关联VirtualLayoutManager
        mRecyclerView.setRecycledViewPool(recycleViewPool);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        //支持循环利用
        recycleViewPool.setMaxRecycledViews(0, 10);
        LinearLayoutHelper linearLayoutHelper1 = new LinearLayoutHelper();
        // Header adapter. It reads every value from the fragment fields at bind time, which is why
        // notifying it after stateBean changes shows the new account data.
        BaseDelegeteAdapter adapter = new BaseDelegeteAdapter(getContext(), linearLayoutHelper1, R.layout.main_head, 1) {
            @Override
            @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                // Style colors and background images are applied only once myUiBean is loaded.
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // the style fields must hold valid color strings.
                if (myUiBean != null) {
                    holder.setTextColor(R.id.predict_month, Color.parseColor(myUiBean.getList().getYanse1()));
                    holder.setTextColor(R.id.settlement_month, Color.parseColor(myUiBean.getList().getYanse1()));
                    holder.setTextColor(R.id.settlement_last_month, Color.parseColor(myUiBean.getList().getYanse1()));
                    holder.setTextColor(R.id.predict_month_title, Color.parseColor(myUiBean.getList().getYanse2()));
                    holder.setTextColor(R.id.settlement_month_title, Color.parseColor(myUiBean.getList().getYanse2()));
                    holder.setTextColor(R.id.settlement_last_month_title, Color.parseColor(myUiBean.getList().getYanse2()));
                    holder.setTextColor(R.id.balance_money_tv, Color.parseColor(myUiBean.getList().getYanse3()));
                    holder.setTextColor(R.id.balance_money, Color.parseColor(myUiBean.getList().getYanse4()));
                    holder.setTextColor(R.id.head_name, Color.parseColor(myUiBean.getList().getYanse5()));
                    holder.setTextColor(R.id.head_invitation_code, Color.parseColor(myUiBean.getList().getYanse6()));
                    holder.setText(R.id.ziduan_tishi, myUiBean.getList().getText());
                    holder.setTextColor(R.id.ziduan_tishi, Color.parseColor(myUiBean.getList().getText_color()));
                    GlideUtils.load(mContext, myUiBean.getList().getBackground_map(), (ImageView) holder.getView(R.id.head_bg)); //背景图
                    GlideUtils.load(mContext, myUiBean.getList().getDrawing_background(), (ImageView) holder.getView(R.id.withdrawal_bg)); //背景图

                }
                // An is_vip value of 1 selects the second member icon; any other value selects the
                // first.
                if (stateBean.getIs_vip() == 1) {
                    holder.setImageResource(R.id.is_vip, R.mipmap.my_members_icon2);
                } else {
                    holder.setImageResource(R.id.is_vip, R.mipmap.my_members_icon1);
                }
                // A null or empty logo falls back to the bundled default image; both paths use the
                // same round transform with a white color argument.
                if (stateBean.getLogoImg() != null && !stateBean.getLogoImg().equals("")) {
                    GlideUtils.load(getContext(),
                            stateBean.getLogoImg(), new RequestOptions().transform(new GlideRoundTransform(mContext, 2, Color.parseColor("#ffffff")))
                            , (ImageView) holder.getView(R.id.head_portrait));
                } else {
                    GlideUtils.load(getContext(), R.mipmap.me_head_defult_img, new RequestOptions().transform(new GlideRoundTransform(mContext, 2, Color.parseColor("#ffffff"))), (ImageView) holder.getView(R.id.head_portrait));
                }
                // When the nickname is empty, the mobile number is shown in its place.
                if (!stateBean.getNickname().equals("")) {
                    holder.setText(R.id.head_name, stateBean.getNickname());
                } else {
                    holder.setText(R.id.head_name, stateBean.getMobile());
                }
                // When the invitation code is null, the text keeps whatever the layout or an
                // earlier bind set.
                if (stateBean.getUser_Invitation() != null) {
                    holder.setText(R.id.head_invitation_code, "邀请码" + ":" + stateBean.getUser_Invitation());
                }
                holder.getView(R.id.statistics).setOnClickListener(view -> {
                    // The isFastDoubleClick check ignores rapid repeat taps, so a double tap does
                    // not open two activities.
                    if (!ClickUtil.isFastDoubleClick()) {
                        Intent intent = new Intent(mContext, StatisticalInformationActivity.class);
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.is_vip).setOnClickListener(view -> {
                    if (!ClickUtil.isFastDoubleClick()) {
                        Intent intent = new Intent(mContext, MyMembersActivity.class);
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.copy_invitation_code).setOnClickListener(view -> {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the invitation code as plain text with no label; the copy is skipped
                    // if the clipboard service is unavailable.
                    ClipData mClipData = ClipData.newPlainText(null, stateBean.getUser_Invitation());
                    // 将ClipData内容放到系统剪贴板里。
                    if (cm != null) {
                        cm.setPrimaryClip(mClipData);
                    }
                    ToastUtils.makeText(mContext, "复制成功！", Toast.LENGTH_SHORT);
                });
                holder.setText(R.id.predict_month, stateBean.getSunmoney());
                holder.setText(R.id.settlement_month, stateBean.getSettlement_this_month());
                holder.setText(R.id.settlement_last_month, stateBean.getLast_month_settlement());
                holder.setText(R.id.balance_money, "￥" + stateBean.getRmb());
                holder.getView(R.id.withdrawal_bg).setOnClickListener(view -> {
                    // This debounce is keyed by the view id, unlike the parameterless checks on
                    // the other buttons.
                    if (!ClickUtil.isFastDoubleClick(R.id.withdrawal_bg)) {
                        // With a payout account id, the withdrawal screen opens with the account
                        // name, id, balance and withdrawal totals as extras. Without one, the user
                        // is sent to the collection-account setup screen first.
                        if (stateBean.getZhifubao_id() != null) {
                            Intent intent = new Intent(mContext, CashWithdrawalActivity.class);
                            intent.putExtra("name", stateBean.getZhifubao_name());
                            intent.putExtra("phone", stateBean.getZhifubao_id());
                            intent.putExtra("balance", stateBean.getRmb());
                            intent.putExtra("successfulWithdrawals", stateBean.getSuccessful_withdrawals());
                            intent.putExtra("cashIn", stateBean.getCash_in());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), MakeCollectionsAlipayActivity.class);
                            startActivity(intent);
                            Toast.makeText(getContext(), "请先设置收款支付宝", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        delegateAdapter.addAdapter(adapter);
        // The entrance block needs both a loaded style and at least one entrance, so it appears
        // only in builds after getHeaderData has run. Its presence decides what index 1 holds.
        if (myUiBean != null) {
            if (stateBean.getEntrance().size() > 0) {
                SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
                layoutHelper.setMargin(35, 20, 35, 15);
                delegateAdapter.addAdapter(new SingleLayoutAdapter(getContext(), layoutHelper, stateBean.getEntrance()));
            }
        }
        // list starts as an empty ArrayList, so the module section is added on every build and
        // stays empty until getMainData fills it; it is skipped only if a parsed bean returned a
        // null list.
        if (list != null) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(20);
            linearLayoutHelper.setMargin(15, 20, 15, 15);
            // The invitation code and the upper-right value from the current stateBean are passed
            // when the adapter is created, so they change only on a rebuild.
            ListGridAdapter adapter2 = new ListGridAdapter(mContext, linearLayoutHelper, list, stateBean.getUser_Invitation(), stateBean.getUpper_right());
            delegateAdapter.addAdapter(adapter2);
        }

        mRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * 获取RecyclerView滑动的距离
     */
    private int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisibleChildView.getHeight();
        // Estimates the offset as if every earlier item were as tall as the first visible one.
        // With position 2, height 300 and top -50, the result is 2*300+50 = 650; at position 0 it
        // is just the hidden part of the header.
        return (position) * itemHeight - firstVisibleChildView.getTop();
    }


    /**
     * Loads the module list from the cache when the versions match, otherwise from the network.
     * Every path that obtains a list ends in initView, so the list shows on screen.
     */
    private void getMainData() {
        String am_constants = TelsaLixUtils.getInstance().get(ApplicationKeys.MY_MODULES, "");
        String am_json_constants = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.MY_MODULES.name(), "");
        // The cached module JSON is reused only when the version in TelsaLixUtils matches the one
        // stored with it. An empty version always forces a fetch.
        if (!am_constants.equals("") && am_constants.equals(am_json_constants)) {
            String json = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.MY_MODULES_JSON.name(), "");
            // The cached JSON is parsed without a check for an empty string; it is trusted because
            // a non-empty version was saved together with it.
            MyModulesBean myModulesBean = new Gson().fromJson(json, MyModulesBean.class);
            list = myModulesBean.getList();
            initView();
        } else {
            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .params("type", "my_modules")
                    .params(ReqBean.toMap("AppStyle_details"), true)
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            if (!hasExist()) return;
                            MyModulesBean myModulesBean = new Gson().fromJson(response.body().getResponse().getData(), MyModulesBean.class);
                            list = myModulesBean.getList();
                            initView();
                            // The version currently held by TelsaLixUtils is stored next to the
                            // data, so later calls skip the request until that version changes.
                            SharePreferenceUitls.put(mContext, ApplicationKeys.MY_MODULES.name(), TelsaLixUtils.getInstance().get(ApplicationKeys.MY_MODULES, ""));
                            SharePreferenceUitls.put(mContext, ApplicationKeys.MY_MODULES_JSON.name(), response.body().getResponse().getData());
                        }

                        @Override
                        public void onError(Response<RespBean> response) {
                            super.onError(response);
                            if (!hasExist()) return;
                            // On failure, any cached JSON is used whatever its version; with
                            // nothing cached, the screen keeps its current modules.
                            String json = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.MY_MODULES_JSON.name(), "");
                            if (!json.equals("")) {
                                MyModulesBean myModulesBean = new Gson().fromJson(json, MyModulesBean.class);
                                list = myModulesBean.getList();
                                initView();
                            }
                        }
                    });
        }
    }

    /**
     * Loads the style the same way as getMainData and then chains into getMainData. This order
     * lets the initView triggered there see myUiBean already set, so the entrance block can be
     * added.
     */
    private void getHeaderData() {
        String app_my_ui = TelsaLixUtils.getInstance().get(ApplicationKeys.APP_MY_UI, "");
        String app_json_my_ui = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.APP_MY_UI.name(), "");
        if (!app_my_ui.equals("") && app_my_ui.equals(app_json_my_ui)) {
            String json = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.APP_MY_UI_JSON.name(), "");
            myUiBean = new Gson().fromJson(json, MyUiBean.class);
            if (myUiBean != null) {
                //zuo_anniu含有html标签
                newsImg.setText(Html.fromHtml(myUiBean.getList().getZuo_anniu()));  //消息图标
                newsImg.setTextColor(Color.parseColor(myUiBean.getList().getZuo_color()));// 消息图标颜色
                setUpImg.setText(Html.fromHtml(myUiBean.getList().getYou_anniu())); //设置图标
                setUpImg.setTextColor(Color.parseColor(myUiBean.getList().getYou_color()));// 设置图标颜色
                // The main background takes the refresh color, so the area revealed by pulling to
                // refresh matches the style.
                mainBg.setBackgroundColor(Color.parseColor(myUiBean.getList().getRefresh_color()));
            }
            getMainData();
        } else {
            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .params("type", "app_my_ui")
                    .params(ReqBean.toMap("AppStyle_details"), true)
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            if (!hasExist()) return;
                            // Parsed from the response's data string. The version and JSON are
                            // saved only when it parses to non-null, but getMainData runs either
                            // way.
                            myUiBean = new Gson().fromJson(response.body().getResponse().getData(), MyUiBean.class);
                            if (myUiBean != null) {
                                //zuo_anniu含有html标签
                                newsImg.setText(Html.fromHtml(myUiBean.getList().getZuo_anniu()));  //消息图标
                                newsImg.setTextColor(Color.parseColor(myUiBean.getList().getZuo_color()));// 消息图标颜色
                                setUpImg.setText(Html.fromHtml(myUiBean.getList().getYou_anniu())); //设置图标
                                setUpImg.setTextColor(Color.parseColor(myUiBean.getList().getYou_color()));// 设置图标颜色
                                mainBg.setBackgroundColor(Color.parseColor(myUiBean.getList().getRefresh_color()));
                                SharePreferenceUitls.put(mContext, ApplicationKeys.APP_MY_UI.name(), TelsaLixUtils.getInstance().get(ApplicationKeys.APP_MY_UI, ""));
                                SharePreferenceUitls.put(mContext, ApplicationKeys.APP_MY_UI_JSON.name(), response.body().getResponse().getData());
                            }
                            getMainData();
                        }

                        @Override
                        public void onError(Response<RespBean> response) {
                            super.onError(response);
                            if (!hasExist()) return;
                            // On failure, the cached style is used whatever its version.
                            // getMainData runs only when a cached copy exists, so with no cache
                            // and no network the module list is not requested from here.
                            String json = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.APP_MY_UI_JSON.name(), "");
                            if (!json.equals("")) {
                                myUiBean = new Gson().fromJson(json, MyUiBean.class);
                                if (myUiBean != null) {
                                    //zuo_anniu含有html标签
                                    newsImg.setText(Html.fromHtml(myUiBean.getList().getZuo_anniu()));  //消息图标
                                    newsImg.setTextColor(Color.parseColor(myUiBean.getList().getZuo_color()));// 消息图标颜色
                                    setUpImg.setText(Html.fromHtml(myUiBean.getList().getYou_anniu())); //设置图标
                                    setUpImg.setTextColor(Color.parseColor(myUiBean.getList().getYou_color()));// 设置图标颜色
                                    mainBg.setBackgroundColor(Color.parseColor(myUiBean.getList().getRefresh_color()));
                                }
                                getMainData();
                            }
                        }
                    });
        }
    }

    /**
     * Wires pull-to-refresh and the scroll-driven toolbar fade; it expects initView to have set
     * the layout manager already.
     */
    private void initOnclick() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getLoginInfo();
                // Called right after the request starts, so the indicator closes without waiting;
                // the results arrive later through the getLoginInfo callbacks.
                smartRefreshLayout.finishRefresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //滚动的距离
                mDistanceY = getScollYDistance();
                //toolbar的底部位置
                toolbarHeight = toolbar.getBottom();
                // Up to the toolbar's bottom, alpha grows linearly from 0 to 120: with
                // toolbarHeight 200 and mDistanceY 100, scale is 0.5 and alpha is 60. Beyond that,
                // the toolbar and title switch to fully opaque, in the same color the fade used.
                if (mDistanceY <= toolbarHeight) {
                    //比例  乘120  就是他的透明度
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = (scale * 120);
                    //TextView颜色跟着变
                    toolbar.setBackgroundColor(Color.argb((int) alpha, 0xE3, 0x22, 0x22));
                    titleTv.setTextColor(Color.argb((int) alpha, 0xFF, 0xFF, 0xFF));
                } else {
                    toolbar.setBackgroundColor(Color.parseColor("#E32222"));
                    titleTv.setTextColor(Color.argb(255, 0xFF, 0xFF, 0xFF));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the account state each time the fragment becomes visible, so the header reflects
        // data that changed while another screen was in front.
        getLoginInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the host activity from the ActivityManager singleton when the fragment is
        // destroyed.
        ActivityManager.getInstance().removeActivity(getActivity());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }
}
