/*
 * Shows one product's detail screen, filled from two OkGo requests. It reads the product id, a
 * type flag and a search id from the launching intent, then builds a vlayout list with three
 * content sections and a floating back-to-top button. The shop-info response fills the header and
 * image sections, the coupon and share labels and the collection state, while the related-items
 * response fills the second section. Type "2" selects a separate API family for shop info and the
 * purchase link and turns off collecting; any other type uses the default APIs. Every request is
 * tagged with the activity, so onDestroy can cancel them all together.
 */
package com.telsalix.index.module.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.ScrollFixLayoutHelper;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.api.ICallBack;
import com.telsalix.http.module.bean.CouponBean;
import com.telsalix.http.module.bean.DdShopInfoBean;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBaseBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.ShopBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.adapter.detail.FloatLayoutAdapter;
import com.telsalix.index.module.adapter.detail.LinearDetail1Adapter;
import com.telsalix.index.module.adapter.detail.LinearDetail2Adapter;
import com.telsalix.index.module.adapter.detail.LinearDetail3Adapter;
import com.telsalix.index.module.adapter.detail.RecyclerViewItemHolder;
import com.telsalix.index.module.bean.ResponseHotBase;
import com.telsalix.index.module.bean.index1.DdGetTkUrlBean;
import com.telsalix.index.module.bean.index1.DdIndexListContentBean;
import com.telsalix.index.module.ui.GoodsDetailsWaitFragment;
import com.telsalix.utils.module.APPUtil;
import com.telsalix.utils.module.ActivityManager;
import com.telsalix.utils.module.BaiChuanUtil;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.ImageUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so callers can open the screen by route and pass
 * shopId, type, search_id and isAuxiliary as intent extras.
 */
@Route(path = "/detail/activity")
public class Index1ContentDetailActivity extends BaseActivity {
    @BindView(R2.id.coupon)
    RelativeLayout Coupon;
    @BindView(R2.id.share)
    LinearLayout Share;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Header section adapter at index 0 of adapters; its click callback starts the purchase-link
     * request for the tapped coupon.
     */
    LinearDetail1Adapter linearDetailAdapter;
    LinearDetail2Adapter linearDetail2Adapter;
    /**
     * The order of the addAdapter calls in initData fixes indices 0 to 3, and the response
     * callbacks rely on those indices in findAdapterByIndex and the casts after it, so reordering
     * the additions breaks those casts.
     */
    DelegateAdapter adapters;
    @BindView(R2.id.iv_collection)
    ImageView ivCollection;
    @BindView(R2.id.tv_collect)
    LinearLayout tvCollect;
    @BindView(R2.id.tv_collection)
    TextView tvCollection;
    @BindView(R2.id.tv_index)
    LinearLayout tvIndex;
    WebView mWebView;
    /**
     * Set only when the shop-info request returns code 1 with a non-null list; until then it is
     * null, and it is what the share screens receive as the DATA extra.
     */
    private ShopBean mData;
    private String mId;

    /**
     * Product id from the intent extra, sent as the id parameter in every request this screen
     * makes.
     */
    private String shopId;
    private int isCollection = 0;//0未收藏  1 已收藏
    /**
     * Overwritten from the intent in initData, so it can become null; each check is written as
     * type != null && equals("2"), so null follows the default branch.
     */
    private String type = "0";
    @BindView(R2.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R2.id.tvCouponName)
    TextView tvCouponName;
    @BindView(R2.id.tvShare)
    TextView tvShare;
    private List<String> totalList = new ArrayList<>();
    private boolean isClick = true;
    /**
     * Waiting dialog for the default purchase-link request, created once by showDialog1 and
     * reused; pdd plays the same role for the type "2" request.
     */
    private GoodsDetailsWaitFragment taobao;
    private GoodsDetailsWaitFragment pdd;
    /**
     * Read from the intent with a default of 0; a value of 1 makes back navigation relaunch the
     * main route as a fresh task.
     */
    private int isAuxiliary;
    private String search_id;

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_index1_content_detail;
    }

    /**
     * Configures the list and starts both network requests at once; the loading dialog shown here
     * is dismissed only in the shop-info callback.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        DialogUtil.getInstance().diaLogShow(this, "加载中...");
        // Refresh and load-more are off, and pure scroll mode with over-scroll bounce and drag
        // keeps only the elastic stretch at the ends of the list.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnablePureScrollMode(true);
        smartRefreshLayout.setEnableOverScrollBounce(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        isAuxiliary = getIntent().getIntExtra("isAuxiliary", 0);
        type = getIntent().getStringExtra("type");
        search_id = getIntent().getStringExtra("search_id");
        // The pool caps cached holders per view type: type 1 may keep 20 and types 0 and 2 to 5
        // may keep 10 each.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        recycledViewPool.setMaxRecycledViews(1, 20);
        recycledViewPool.setMaxRecycledViews(2, 10);
        recycledViewPool.setMaxRecycledViews(3, 10);
        recycledViewPool.setMaxRecycledViews(4, 10);
        recycledViewPool.setMaxRecycledViews(5, 10);
        rvList.setRecycledViewPool(recycledViewPool);

        recycledViewPool.setMaxRecycledViews(0, 10);

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        adapters = new DelegateAdapter(layoutManager, true);

        // Fixed layout for the back-to-top button, anchored bottom-right with 50px offsets and
        // 50px left and right margins; SHOW_ON_LEAVE means it is not shown all the time.
        ScrollFixLayoutHelper helper = new ScrollFixLayoutHelper(50, 50);
        helper.setAlignType(ScrollFixLayoutHelper.BOTTOM_RIGHT);
        helper.setMargin(50, 0, 50, 0);
        helper.setShowType(ScrollFixLayoutHelper.SHOW_ON_LEAVE);
        FloatLayoutAdapter floatLayoutAdapter = new FloatLayoutAdapter(this, helper) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerViewItemHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The listener is set again on every bind; scrollToPosition(0) jumps to the top
                // without animation.
                holder.getView(R.id.to_top).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rvList.scrollToPosition(0);
                    }
                });
            }
        };
        // A coupon tap picks the request by type: type "2" ignores the coupon and asks for the
        // type-2 link, and any other type passes the coupon's id so getTkUrl can append it to the
        // link.
        linearDetailAdapter = new LinearDetail1Adapter(this, new ArrayList<CouponBean>(), new ShopBean(), new LinearLayoutHelper(), new LinearDetail1Adapter.CallBack() {
            @Override
            public void onClick(CouponBean bean) {
                if (type != null && type.equals("2")) {
                    if (type.equals("2")) {
                        getPddUrl();
                    }
                } else {
                    getTkUrl(bean.getCoupon_id());
                }
            }
        });
        adapters.addAdapter(linearDetailAdapter);

        // Starts empty and is filled later by the related-items response.
        linearDetail2Adapter = new LinearDetail2Adapter(this, new ArrayList<DdIndexListContentBean>(), new LinearLayoutHelper());
        adapters.addAdapter(linearDetail2Adapter);

        // Raw list placeholder, later replaced by the product's small image list from the
        // shop-info response.
        LinearDetail3Adapter linearDetail3Adapter = new LinearDetail3Adapter(this, new ArrayList(), new LinearLayoutHelper());
        adapters.addAdapter(linearDetail3Adapter);
        adapters.addAdapter(floatLayoutAdapter);

        rvList.setAdapter(adapters);
        shopId = getIntent().getStringExtra("shopId");


        // Related-items request using the dd_Relation.lg API; fromJsonArr parses the array into
        // DdIndexListContentBean items, and the section's data is replaced only when the base data
        // is non-null.
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params(ReqBean.toMap("dd_Relation.lg"), true)
                .params("id", shopId, new boolean[0])
                .execute(new JsonCallback<RespBean>() {

                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        RespBean.fromJsonArr(response, DdIndexListContentBean.class, new ICallBack<RespBaseBean, DdIndexListContentBean>() {
                            @Override
                            public void callback(RespBaseBean data, List<DdIndexListContentBean> list) {
                                if (data != null) {
                                    // This local shadows the field, but it finds the same adapter,
                                    // the one added at index 1.
                                    LinearDetail2Adapter linearDetail2Adapter = (LinearDetail2Adapter) adapters.findAdapterByIndex(1);
                                    linearDetail2Adapter.setData(list);
                                    linearDetail2Adapter.notifyDataSetChanged();
                                    // Notifying the outer DelegateAdapter as well rebinds every
                                    // section, not only the related-items one.
                                    adapters.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
        // Shop-info request: type "2" uses pdd_dd_ShopInfo.lg and adds search_id when one is
        // present; any other type, including null, uses new_dd_ShopInfo.lg.
        ReqBean reqBean = new ReqBean();
        reqBean.setId(shopId);
        if (type != null && type.equals("2")) {
            reqBean.setApi("pdd_dd_ShopInfo.lg");
            if (search_id != null) {
                reqBean.setSearch_id(search_id);
            }
        } else {
            reqBean.setApi("new_dd_ShopInfo.lg");
        }
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params(ReqBean.toMap(reqBean), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The response's data string is parsed again with Gson into
                        // DdShopInfoBean. Code 1 fills the screen, code -1 shows the message and
                        // closes the activity, and any other code leaves the screen as it is.
                        String json = response.body().getResponse().getData();
                        DdShopInfoBean bean = new Gson().fromJson(json, DdShopInfoBean.class);
                        if (bean != null) {
                            if (bean.getCode() == 1) {
                                ShopBean data = bean.getList();
                                if (data != null) {
                                    mData = data;
                                    // For example, a coupon of "5" writes 省5元 and shows the
                                    // coupon-name label, while a null or "0" coupon hides the
                                    // label and shows dx_buy_fast. The amount text is written only
                                    // while mUnbinder is non-null.
                                    if (data.getCoupon() != null && !"0".equals(data.getCoupon())) {
                                        if (mUnbinder != null) {
                                            tvCoupon.setText("省" + data.getCoupon() + "元");
                                        }
                                        tvCouponName.setVisibility(View.VISIBLE);
                                    } else {
                                        tvCouponName.setVisibility(View.GONE);
                                        tvCoupon.setText(R.string.dx_buy_fast);
                                    }
                                    // Type-2 products skip the collection state, matching
                                    // collectionShop, which refuses them. Otherwise a server
                                    // collection flag of "1" shows the tinted collected icon and
                                    // sets isCollection to 1, and any other value shows the plain
                                    // icon and sets 0.
                                    if (type != null && type.equals("2")) {
                                    } else {
                                        if (mData.getCollection().equals("1")) {
                                            ivCollection.setImageDrawable(ImageUtil.tintListDrawable(getResources().getDrawable(R.mipmap.details_tab_collected_icon), Color.parseColor("#FFD633")));
                                            tvCollection.setText("已收藏");
                                            isCollection = 1;
                                        } else {
                                            ivCollection.setImageResource(R.mipmap.details_tab_favorite_icon);
                                            tvCollection.setText("收藏");
                                            isCollection = 0;
                                        }
                                    }
                                    tvShare.setText("赚" + data.getCommission());
                                    // Section 0 gets the product, its coupon list and the type,
                                    // and section 2 gets the small images; both are then redrawn.
                                    LinearDetail1Adapter linearDetailAdapter = (LinearDetail1Adapter) adapters.findAdapterByIndex(0);
                                    linearDetailAdapter.setData(data);
                                    linearDetailAdapter.setCouponBeans(bean.getYouhuiquan());
                                    linearDetailAdapter.setType(type);
                                    LinearDetail3Adapter linearDetail3Adapter = (LinearDetail3Adapter) adapters.findAdapterByIndex(2);
                                    linearDetail3Adapter.setData(data.getSmall_images());
                                    linearDetail3Adapter.notifyDataSetChanged();
                                    linearDetailAdapter.notifyDataSetChanged();
                                }
                                // Runs for any code-1 response, so the loading dialog closes even
                                // when the list is null.
                                DialogUtil.getInstance().diaLogDismiss();
                            } else if (bean.getCode() == -1) {
                                DialogUtil.getInstance().diaLogDismiss();
                                ToastUtils.makeText(Index1ContentDetailActivity.this, bean.getMsg(), 0);

                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Toggles the favourite state for shopId. Type "2" dismisses the dialog and shows a toast
     * without sending anything. Otherwise the same dd_Add_Collection.lg request is sent whether
     * the item is currently collected or not, with the stored session attached, and a success
     * flips the icon, the label and isCollection from their current values.
     */
    private void collectionShop() {
        DialogUtil.getInstance().diaLogShow(mContext, "请稍后...");
        if (type != null && type.equals("2")) {
            DialogUtil.getInstance().diaLogDismiss();
            ToastUtils.makeText(this, "暂不支持收藏拼多多商品", Toast.LENGTH_LONG);
        } else {
            String BSphpSeSsL = (String) SharePreferenceUitls.getSession();
            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .params("BSphpSeSsL", BSphpSeSsL, new boolean[0])
                    .tag(this)
                    .params(ReqBean.toMap("dd_Add_Collection.lg"), true)
                    .params("id", shopId, new boolean[0])
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            // Dismissed before the code is checked, so the dialog closes on both
                            // success and failure responses.
                            DialogUtil.getInstance().diaLogDismiss();
                            String json = response.body().getResponse().getData();
                            ResponseHotBase bean = new Gson().fromJson(json, ResponseHotBase.class);
                            // This bean's code is a String compared with "1", unlike the int codes
                            // used by the other response beans here.
                            if (bean.getCode().equals("1")) {
                                if (isCollection == 0) {
                                    ivCollection.setImageDrawable(ImageUtil.tintListDrawable(getResources().getDrawable(R.mipmap.details_tab_collected_icon), Color.parseColor("#FFD633")));
                                    tvCollection.setText("已收藏");
                                    isCollection = 1;
                                } else {
                                    ivCollection.setImageResource(R.mipmap.details_tab_favorite_icon);
                                    tvCollection.setText("收藏");
                                    isCollection = 0;
                                }
                                ToastUtils.makeText(Index1ContentDetailActivity.this, bean.getMsg(), 0);

                            } else {
                                ToastUtils.makeText(Index1ContentDetailActivity.this, bean.getMsg(), 0);
                            }
                        }
                    });
        }
    }


    /**
     * ButterKnife binds these five views with R2 ids, while the body compares R ids in an if-else
     * chain, because R ids in a library module are not compile-time constants and cannot be used
     * in a switch.
     */
    @OnClick({R2.id.tv_collect, R2.id.tv_index, R2.id.coupon, R2.id.share, R2.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_index) {
            ActivityManager.getInstance().exit();
            finish();
        } else if (id == R.id.tv_collect) {
            // The tap is skipped when isFastDoubleClick reports a repeat for this id; a missing
            // LOGIN flag counts as false and sends the user to the login route instead.
            if (!ClickUtil.isFastDoubleClick(R.id.tv_collect)) {
                if ((Boolean) SharePreferenceUitls.get(this, ApplicationKeys.LOGIN.name(), false)) {
                    collectionShop();
                } else {
                    ARouter.getInstance().build("/login/activity").navigation();
                }
            }
        } else if (id == R.id.coupon) {
            // The bottom coupon button passes an empty coupon id, so getTkUrl uses the bare link
            // without an activityId.
            if (!ClickUtil.isFastDoubleClick(R.id.coupon)) {
                if (type != null && type.equals("2")) {
                    getPddUrl();
                } else {
                    getTkUrl("");
                }
            }
        } else if (id == R.id.share) {
            // Requires the LOGIN flag. Type "2" opens PDDShareDetailActivity with mData and
            // search_id; any other type opens ShareDetailActivity with mData and totalList as the
            // IMAGE extra.
            if ((Boolean) SharePreferenceUitls.get(this, ApplicationKeys.LOGIN.name(), false)) {
                if (type != null && type.equals("2")) {
                    Intent intent = new Intent(mContext, PDDShareDetailActivity.class);
                    intent.putExtra(ApplicationKeys.DATA.name(), mData);
                    intent.putExtra("search_id", search_id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ShareDetailActivity.class);
                    intent.putExtra(ApplicationKeys.DATA.name(), mData);
                    intent.putExtra(ApplicationKeys.IMAGE.name(), (Serializable) totalList);
                    startActivity(intent);
                }
            } else {
                ARouter.getInstance().build("/login/activity").navigation();
            }
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Shows the pdd waiting dialog, then requests pdd_tuiguang.lg with the product id, search_id
     * and stored session. On success it closes that dialog if it is showing and opens the returned
     * link for any non-null bean.
     */
    private void getPddUrl() {
        showDialog2("2");
        ReqBean reqBean = new ReqBean();
        reqBean.setApi("pdd_tuiguang.lg");
        reqBean.setId(shopId);
        reqBean.setSearch_id(search_id);
        reqBean.setBSphpSeSsL(SharePreferenceUitls.getSession());
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params(ReqBean.toMap(reqBean), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        if (pdd != null) {
                            Dialog dialog = pdd.getDialog();
                            if (dialog != null && dialog.isShowing()) {
                                pdd.dismiss();
                            }
                        }
                        DdGetTkUrlBean bean = RespBean.fromJson(response, DdGetTkUrlBean.class);
                        // When the checked package is installed, the https prefix of the link is
                        // swapped for the app's custom scheme while the path and query stay the
                        // same, and ACTION_VIEW hands it to that app; otherwise the unchanged link
                        // opens in H5Activity.
                        boolean isPddInstall = APPUtil.checkHasInstalledApp(Index1ContentDetailActivity.this, "com.xunmeng.pinduoduo");
                        if (bean != null) {
                            if (isPddInstall) {
                                String tbh5Url = bean.getUrl().replace("https://mobile.yangkeduo.com/", "pinduoduo://com.xunmeng.pinduoduo/");
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tbh5Url));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(Index1ContentDetailActivity.this, H5Activity.class);
                                intent.putExtra("h5", bean.getUrl());
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Shows the taobao waiting dialog and requests dd_GetTkUrl.lg for shopId; the response code
     * decides whether to open the link, start the BaiChuanUtil login, or send the user to the
     * login route.
     */
    private void getTkUrl(String coupon_id) {
        showDialog1("0");
        // Reads the session from the SEESION preference key with an empty default, whereas
        // getPddUrl uses SharePreferenceUitls.getSession().
        String seesion = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
        ReqBean reqBean = new ReqBean();
        reqBean.setApi("dd_GetTkUrl.lg");
        reqBean.setId(shopId);
        reqBean.setBSphpSeSsL(seesion);
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params(ReqBean.toMap(reqBean), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // Closes the waiting dialog opened by showDialog1 before the response is
                        // handled, but only if it is showing.
                        if (taobao != null) {
                            Dialog dialog = taobao.getDialog();
                            if (dialog != null && dialog.isShowing()) {
                                taobao.dismiss();
                            }
                        }
                        DdGetTkUrlBean bean = RespBean.fromJson(response, DdGetTkUrlBean.class);
                        if (bean != null) {
                            if (bean.getCode() == 1) {
                                if (bean.getOurl() != null) {
                                    String url = null;
                                    // An empty coupon_id keeps ourl as is; for example, "c1" gives
                                    // ourl + "?activityId=c1".
                                    if (coupon_id != null && coupon_id.equals("")) {
                                        url = bean.getOurl();
                                    } else {
                                        url = bean.getOurl() + "?activityId=" + coupon_id;
                                    }
                                    // Taobao app not installed: open the link in the in-app browser
                                    if (getPackageManager().getLaunchIntentForPackage("com.taobao.taobao") == null) {
                                        Intent intent = new Intent(Index1ContentDetailActivity.this, H5Activity.class);
                                        intent.putExtra("h5", url);
                                        startActivity(intent);

                                    } else {
                                        BaiChuanUtil.jumpTaoBao(Index1ContentDetailActivity.this, url);
                                    }

                                }
                            } else if (bean.getCode() == 10000) {
                                // Code 10000 passes the bean's url to BaiChuanUtil.login, and code
                                // -1 opens the login route; other codes do nothing.
                                BaiChuanUtil.login(bean.getUrl());
                            } else if (bean.getCode() == (-1)) {
                                ARouter.getInstance().build("/login/activity").navigation();
                            }
                        }
                    }
                });
    }

    /**
     * Creates the fragment only on the first call, so the type argument matters only then; later
     * calls reuse that instance and ignore it.
     */
    public void showDialog1(String type) {
        if (taobao == null) {
            taobao = GoodsDetailsWaitFragment.newInstance(type);
        }
        GoodsDetailsWaitFragment.showDialog(this, taobao);
    }

    /**
     * Same lazy pattern as showDialog1, but it keeps its own fragment in pdd, so the two waiting
     * dialogs never share an instance.
     */
    public void showDialog2(String type) {
        if (pdd == null) {
            pdd = GoodsDetailsWaitFragment.newInstance(type);
        }
        GoodsDetailsWaitFragment.showDialog(this, pdd);
    }

    /**
     * super runs first and handles the normal back action. When isAuxiliary is 1, the main route
     * then starts with CLEAR_TASK and NEW_TASK, so it becomes the only activity in a fresh task.
     */
    @Override
    public void onBackPressed() {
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
        // Cancels every request tagged with this activity, so their callbacks no longer update
        // views after the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
