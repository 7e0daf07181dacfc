/*
 * Shows the user's saved addresses from the server and lets them add, edit, delete, pin or mark
 * one as default. onResume calls getAddressInfo, which either rebuilds the list through
 * initView(AddressManagementBean) or shows the empty view. The pin, default and delete calls each
 * send a GET to the same base URL with the session and a type code, and on success show a toast
 * and call getAddressInfo again, so rows change only after a fresh fetch. Every request is tagged
 * with the activity so onDestroy can cancel it, and with isOrder set to 1 tapping a row hands that
 * address back to the caller instead of opening the editor.
 */
package com.telsalix.me.module.ui.activity.myservice;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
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
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.telsalix.me.module.R2;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.adapter.BaseDelegeteAdapter;
import com.telsalix.me.module.adapter.BaseViewHolder;
import com.telsalix.me.module.bean.myservice.AddressManagementBean;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;

import tao.jd.hdcp.main.R;

/**
 * Registers the screen under this router path so other modules can open it by path; a launcher
 * that passes the int extra isOrder as 1 gets the tapped address back as the result.
 */
@Route(path = "/address/activity")
public class AddressManagementActivity extends BaseActivity {

    @BindView(R2.id.back_tv)
    TextView backTv;

    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R2.id.new_address)
    TextView new_address;

    @BindView(R2.id.no_address)
    LinearLayout noAddress;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    /**
     * Read from shared preferences with an empty string as the fallback and sent as the BSphpSeSsL
     * parameter on every request.
     */
    private String session;
    /**
     * Null when ThemeUtils has no theme, in which case the layout's own colours stay.
     */
    private RespThemeBean.ThemeBean themeBean;
    /**
     * 1 puts the list in picking mode; 0, which is the default when the extra is absent, or any
     * other value makes a row tap open the editor.
     */
    private int isOrder=0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.telsalix.me.module.R.layout.my_service_address_management_layout;
    }

    /**
     * Applies the theme, then reads the picking flag and the session; nothing here hits the
     * network, since the list is first fetched in onResume.
     */
    @Override
    public void initData(@Nullable Bundle intent) {

        setStatusBar();
        toolbarTitle.setText(getString(com.telsalix.me.module.R.string.me_address_management_title));
        themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean != null) {
            // The cast assumes the add button's background is a GradientDrawable, and
            // Color.parseColor throws on any theme colour string it cannot parse.
            GradientDrawable background = (GradientDrawable) new_address.getBackground();
            background.setColor(Color.parseColor(themeBean.getButton_back()));
            new_address.setTextColor(Color.parseColor(themeBean.getButton_text()));
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // Style "0" selects light status-bar mode; any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(AddressManagementActivity.this);
            } else {
                StatusBarUtil.setDarkMode(AddressManagementActivity.this);
            }
        }
        // Read from getIntent() rather than the Bundle parameter, so the flag comes from the
        // launching intent.
        isOrder = getIntent().getIntExtra("isOrder", 0);
        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");

    }

    /**
     * Builds a new layout manager, recycled pool and adapter on every call, so each successful
     * fetch replaces the whole list instead of updating rows in place; the row count is fixed at
     * the list size when the adapter is made.
     */
    private void initView(AddressManagementBean addressManagementBean) {
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        rv.setLayoutManager(manager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(recycledViewPool);
        // Keeps up to 20 spare holders of view type 0 for reuse.
        recycledViewPool.setMaxRecycledViews(0, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, true);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Only the top margin is set, so the list block starts 20 pixels down with no side or
        // bottom margin.
        linearLayoutHelper.setMargin(0, 20, 0, 0);

        BaseDelegeteAdapter myAdapter;
        myAdapter = new BaseDelegeteAdapter(this, linearLayoutHelper, com.telsalix.me.module.R.layout.my_service_address_management_item, addressManagementBean.getList().size()) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                // In picking mode the address goes back under the extra "address" with RESULT_OK
                // and the screen closes; otherwise the editor opens with the row under "bean" and
                // edit set to 2, the same as the edit button. Both branches cast the item to
                // Serializable, so the list's item type must implement it.
                holder.getView(com.telsalix.me.module.R.id.address_cv).setOnClickListener(view -> {
                    if (isOrder==1){
                        Intent intent = new Intent();
                        intent.putExtra("address", (Serializable) addressManagementBean.getList().get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        Intent intent = new Intent(AddressManagementActivity.this, AddNewAddressActivity.class);
                        intent.putExtra("bean", (Serializable) addressManagementBean.getList().get(position));
                        intent.putExtra("edit", 2);
                        startActivity(intent);
                    }

                });

                holder.setText(com.telsalix.me.module.R.id.name_tv, addressManagementBean.getList().get(position).getUser_name());
                holder.setText(com.telsalix.me.module.R.id.phone_tv, addressManagementBean.getList().get(position).getUser_user());
                // Only the pinned and default states change these views, so the other rows get the
                // layout's text, colour and icon back (a recycled holder may carry them).
                if (addressManagementBean.getList().get(position).getRoof_placement().equals("1")) {
                    TextView tv = holder.getView(com.telsalix.me.module.R.id.roof_placement_tv);
                    tv.setText("取消置顶");
                    tv.setTextColor(Color.parseColor("#FF0000"));
                } else {
                    holder.setText(com.telsalix.me.module.R.id.roof_placement_tv, getString(com.telsalix.me.module.R.string.service_pin));
                    holder.setTextColor(com.telsalix.me.module.R.id.roof_placement_tv, Color.parseColor("#666666"));
                }

                // The area and the detailed address are appended straight after the prefix with no
                // separator between them.
                holder.setText(com.telsalix.me.module.R.id.address_tv, "地址:" + addressManagementBean.getList().get(position).getReceiving_area() + addressManagementBean.getList().get(position).getDetailed_address());

                // As with pinning, the flag is compared with the string "1"; anything else,
                // including "0", counts as not default and gets the unselected icon and grey text.
                if (addressManagementBean.getList().get(position).getDefault_address().equals("1")) {
                    holder.setImageResource(com.telsalix.me.module.R.id.default_img, com.telsalix.me.module.R.mipmap.dx_share_img_icon_sel);
                    TextView viewById = holder.getView(com.telsalix.me.module.R.id.default_tv);
                    viewById.setText(getString(com.telsalix.me.module.R.string.me_set_as_default_address));
                    viewById.setTextColor(Color.parseColor("#FF0000"));
                } else {
                    holder.setImageResource(com.telsalix.me.module.R.id.default_img, com.telsalix.me.module.R.mipmap.me_footprint_unselected_icon);
                    holder.setTextColor(com.telsalix.me.module.R.id.default_tv, Color.parseColor("#666666"));
                }

                // Sends the opposite of the current flag: "1" for a row that is not default and
                // "0" for the default one. The row is redrawn only after setDefault's reload.
                holder.getView(com.telsalix.me.module.R.id.set_default).setOnClickListener(view -> {
                    if (!addressManagementBean.getList().get(position).getDefault_address().equals("1")) {
                        setDefault(addressManagementBean.getList().get(position).getId(), "1");

                    } else {
                        setDefault(addressManagementBean.getList().get(position).getId(), "0");
                    }

                });
                // The same toggle for pinning through setRoofPlacement, again with no local change
                // until the list is reloaded.
                holder.getView(com.telsalix.me.module.R.id.roof_placement_tv).setOnClickListener(view -> {
                    if (!addressManagementBean.getList().get(position).getRoof_placement().equals("1")) {
                        setRoofPlacement(addressManagementBean.getList().get(position).getId(), "1");
                    } else {
                        setRoofPlacement(addressManagementBean.getList().get(position).getId(), "0");

                    }
                });
                holder.getView(com.telsalix.me.module.R.id.edit).setOnClickListener(view -> {
                    Intent intent = new Intent(AddressManagementActivity.this, AddNewAddressActivity.class);
                    intent.putExtra("bean", (Serializable) addressManagementBean.getList().get(position));
                    intent.putExtra("edit", 2);
                    startActivity(intent);
                });
                holder.getView(com.telsalix.me.module.R.id.delete).setOnClickListener(view -> {
                    // The dialog opens only when ClickUtil does not flag the tap as a fast repeat;
                    // the id passed is the same for every row.
                    if (!ClickUtil.isFastDoubleClick(com.telsalix.me.module.R.id.delete)) {
                        // Only the positive button deletes, reading the row's id when it is
                        // pressed; the neutral button just closes the dialog.
                        AlertDialog dialog = new AlertDialog.Builder(AddressManagementActivity.this).setMessage("确定删除地址？").setPositiveButton("确定", (dialog1, which) -> {
                            deleteAddress(addressManagementBean.getList().get(position).getId());

                        }).setNeutralButton("取消", (dialog2, which) -> {

                        }).create();
                        dialog.show();
                        // getButton is called only after show(), when the dialog's buttons exist,
                        // to recolour them.
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.BLACK);

                    }
                });

            }
        };


        // Wraps the single row adapter in the DelegateAdapter the virtual layout manager works
        // with; setting it replaces any adapter left from an earlier fetch.
        delegateAdapter.addAdapter(myAdapter);
        rv.setAdapter(delegateAdapter);


    }

    /**
     * Sends type 5 with the address id to the dd_set_address.lg action; on success it toasts and
     * reloads, and any other outcome leaves the list unchanged.
     */
    private void deleteAddress(String addressId) {
        //地址删除
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("type", 5)
                .params("address_id", addressId)
                .params(ReqBean.toMap("dd_set_address.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> respBeanResponse) {
                        AddressManagementBean bean = RespBean.fromJson(respBeanResponse, AddressManagementBean.class);
                        // fromJson may return null here, as getAddressInfo also guards for.
                        if (bean != null && bean.getCode() == 1) {
                            ToastUtils.makeText(mContext, "删除成功！", Toast.LENGTH_SHORT);
                            getAddressInfo();
                        }

                    }
                });


    }

    /**
     * Bound by the view binding to the back and add-address views only; the add path opens the
     * editor with no extras, unlike edit, which passes the row and edit set to 2.
     */
    @OnClick({R2.id.go_back_main, R2.id.new_address})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.telsalix.me.module.R.id.go_back_main) {
            finish();

        } else if (id == com.telsalix.me.module.R.id.new_address) {
            startActivity(new Intent(AddressManagementActivity.this, AddNewAddressActivity.class));
        }
    }


    /**
     * Shows a loading dialog that is dismissed once the request finishes, whatever its outcome.
     */
    public void getAddressInfo() {
        DialogUtil.getInstance().diaLogShow(this, "加载中");
        // The dd_address.lg action with only the session lists addresses; the tag lets onDestroy
        // cancel the request.
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_address.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> respBeanResponse) {
                        AddressManagementBean bean = RespBean.fromJson(respBeanResponse, AddressManagementBean.class);
                        // A null bean or a code other than 1 changes nothing on screen, and the
                        // onFinish below still closes the loading dialog.
                        if (bean != null) {
                            if (bean.getCode() == 1) {
                                // An empty list hides the RecyclerView and shows the empty-state
                                // layout, leaving any earlier adapter in place but hidden.
                                if (bean.getList().size() > 0) {
                                    rv.setVisibility(View.VISIBLE);
                                    noAddress.setVisibility(View.GONE);
                                    initView(bean);
                                    DialogUtil.getInstance().diaLogDismiss();
                                } else {
                                    rv.setVisibility(View.GONE);
                                    noAddress.setVisibility(View.VISIBLE);
                                    DialogUtil.getInstance().diaLogDismiss();
                                }

                            }
                        }
                    }

                    // Runs after success or failure, so the dialog is closed even when no success
                    // branch dismissed it.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        DialogUtil.getInstance().diaLogDismiss();
                    }
                });

    }

    /**
     * Sends type 4 with Default_address as "1" or "0"; a success toast and a full reload follow,
     * so the new default shows only after getAddressInfo returns.
     */
    public void setDefault(String addressId, String isDefault) {
        //设置默认地址
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("type", 4)
                .params("address_id", addressId)
                .params("Default_address", isDefault)
                .params(ReqBean.toMap("dd_set_address.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> respBeanResponse) {
                        AddressManagementBean bean = RespBean.fromJson(respBeanResponse, AddressManagementBean.class);
                        if (bean != null && bean.getCode() == 1) {


                            ToastUtils.makeText(mContext, "设置成功！", Toast.LENGTH_SHORT);
                            getAddressInfo();

                        }

                    }
                });


    }

    /**
     * Sends type 3 with Roof_placement "1" to pin or "0" to unpin; the same success toast appears
     * in both cases, followed by a reload.
     */
    public void setRoofPlacement(String addressId, String isSetting) {
        //地址置顶
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("type", 3)
                .params("address_id", addressId)
                .params("Roof_placement", isSetting)
                .params(ReqBean.toMap("dd_set_address.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> respBeanResponse) {
                        AddressManagementBean bean = RespBean.fromJson(respBeanResponse, AddressManagementBean.class);
                        if (bean != null && bean.getCode() == 1) {


                            ToastUtils.makeText(mContext, "置顶成功！", Toast.LENGTH_SHORT);
                            getAddressInfo();

                        }

                    }
                });
    }


    /**
     * Reloads each time the screen comes to the front, which is how changes saved in
     * AddNewAddressActivity appear after returning to this list.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAddressInfo();
    }

    /**
     * Cancels every request still tagged with this activity, so no callback touches the views
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
