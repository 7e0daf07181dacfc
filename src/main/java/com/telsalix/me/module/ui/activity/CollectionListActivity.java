package com.telsalix.me.module.ui.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.UrlInfo;
import com.telsalix.me.module.R;
import com.telsalix.me.module.adapter.collectionlist.CollectionListAdapter;
import com.telsalix.me.module.bean.CollectionListBean;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * description：我的收藏（与足迹同一布局：可编辑、全选、删除，点击打开商品详情）
 */
public class CollectionListActivity extends BaseActivity implements CollectionListAdapter.OnItemClickListener {
    private TextView deleteImg;
    private TextView completeTv;
    private TextView deleteTv;
    private ImageView isAllImg;
    private RelativeLayout bottomLayout;
    private View noRecord;
    private RecyclerView rv;
    private SmartRefreshLayout smartRefreshLayout;

    private RespThemeBean.ThemeBean themeBean;
    private DelegateAdapter delegateAdapter;
    private CollectionListAdapter adapter;
    private String session;
    /**
     * The next page to request; refresh and a delete reset it to 1.
     */
    private int page = 1;
    /** 编辑状态：false-不能编辑，true可编辑*/
    private boolean editorStatus = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.foot_print_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        deleteImg = findViewById(R.id.delete_img);
        completeTv = findViewById(R.id.complete_tv);
        deleteTv = findViewById(R.id.delete_tv);
        isAllImg = findViewById(R.id.is_all_img);
        bottomLayout = findViewById(R.id.bottom_layout);
        noRecord = findViewById(R.id.no_record);
        rv = findViewById(R.id.rv);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        toolbarTitle.setText("我的收藏");
        themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean != null) {
            int navColor = Color.parseColor(themeBean.getTheme_nav_imgtitle_color());
            findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            ((TextView) findViewById(R.id.back_tv)).setTextColor(navColor);
            toolbarTitle.setTextColor(navColor);
            deleteImg.setTextColor(navColor);
            completeTv.setTextColor(navColor);
        }
        findViewById(R.id.go_back_main).setOnClickListener(v -> finish());
        deleteImg.setOnClickListener(v -> setEditMode(true));
        completeTv.setOnClickListener(v -> setEditMode(false));
        // The icon toggles. When every item is selected a tap clears them all; otherwise, also
        // when only some are selected, it selects them all.
        isAllImg.setOnClickListener(v -> selectAll(!allSelected()));
        deleteTv.setOnClickListener(v -> deleteSelected());
        session = SharePreferenceUitls.getSession();

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        adapter = new CollectionListAdapter(this, new ArrayList<>(), new LinearLayoutHelper());
        adapter.setOnItemClickListener(this);
        delegateAdapter.addAdapter(adapter);
        rv.setAdapter(delegateAdapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Page 1 replaces the list on reply, and load-more is enabled again.
            page = 1;
            getData();
            smartRefreshLayout.setEnableLoadMore(true);
            // The indicator closes as soon as the request is sent, not when the reply comes.
            smartRefreshLayout.finishRefresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page advances when the request is made, whatever its result.
            page++;
            getData();
            smartRefreshLayout.finishLoadMore();
        });
        getData();
    }

    /**
     * 获取收藏列表：第1页替换列表，之后的页追加
     */
    private void getData() {
        // The page is captured at the call, so the reply is judged by the page it asked for even
        // if page has changed since.
        final int requested = page;
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("page", requested)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap(UrlInfo.COLLECTION_LIST), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        RespBean.fromJsonArr(response, CollectionListBean.class, (baseBean, list) -> {
                            // A code other than 1 leaves the list and the empty view unchanged.
                            if (baseBean.getCode() != 1) {
                                return;
                            }
                            if (requested == 1) {
                                adapter.setData(list);
                            } else {
                                adapter.addData(list);
                            }
                            // Emptiness is checked on the whole list after merging, so an empty
                            // later page keeps the earlier items shown.
                            boolean empty = adapter.getData().isEmpty();
                            rv.setVisibility(empty ? View.GONE : View.VISIBLE);
                            noRecord.setVisibility(empty ? View.VISIBLE : View.GONE);
                            // The select-all icon and the delete button are recomputed from the
                            // new list.
                            updateSelection();
                        });
                    }
                });
    }

    /**
     * 进入/退出编辑状态；退出时取消所有选中
     */
    private void setEditMode(boolean edit) {
        editorStatus = edit;
        deleteImg.setVisibility(edit ? View.GONE : View.VISIBLE);
        completeTv.setVisibility(edit ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
        // The adapter takes the mode as 1 for editing and 0 for normal.
        adapter.setmEditMode(edit ? 1 : 0);
        if (!edit) {
            // Leaving edit mode clears every selection, so none carries into the next edit.
            selectAll(false);
        }
    }

    private void selectAll(boolean select) {
        for (CollectionListBean bean : adapter.getData()) {
            bean.setSelect(select);
        }
        updateSelection();
    }

    private boolean allSelected() {
        for (CollectionListBean bean : adapter.getData()) {
            if (!bean.isSelect()) {
                return false;
            }
        }
        // An empty list does not count as all selected, so the icon stays unselected.
        return !adapter.getData().isEmpty();
    }

    /** 选中条目的id，以"|"分隔 */
    private String selectedIds() {
        StringBuilder ids = new StringBuilder();
        for (CollectionListBean bean : adapter.getData()) {
            if (bean.isSelect()) {
                // The separator goes only between ids: ids 12 and 15 give "12|15".
                ids.append(ids.length() > 0 ? "|" : "").append(bean.getId());
            }
        }
        return ids.toString();
    }

    /**
     * 根据选中情况设置全选图标和删除按钮
     */
    private void updateSelection() {
        String ids = selectedIds();
        isAllImg.setImageResource(allSelected() ? R.mipmap.me_footprint_selected_icon : R.mipmap.me_footprint_unselected_icon);
        // Delete is enabled only while at least one item is selected.
        deleteTv.setEnabled(!ids.isEmpty());
        if (ids.isEmpty()) {
            deleteTv.setBackgroundResource(R.drawable.bg_foot_print_white);
            deleteTv.setTextColor(Color.parseColor("#999999"));
        } else {
            deleteTv.setBackgroundResource(R.drawable.bg_foot_print_red);
            // Without a theme the text is white on the red background; with one, text and
            // background both come from the theme.
            deleteTv.setTextColor(themeBean != null ? Color.parseColor(themeBean.getButton_text()) : Color.WHITE);
            // mutate() gives this view its own drawable, so recolouring it does not change other
            // views that use the same resource.
            if (themeBean != null) {
                ((GradientDrawable) deleteTv.getBackground().mutate()).setColor(Color.parseColor(themeBean.getButton_back()));
            }
        }
        // Both adapters are notified so the check marks redraw.
        adapter.notifyDataSetChanged();
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * 删除选中条目（确认后）
     */
    private void deleteSelected() {
        // The ids are taken when the dialog opens and sent as they are on confirm.
        final String ids = selectedIds();
        // With nothing selected no dialog is shown.
        if (ids.isEmpty()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("删除后不可恢复，是否确定删除？")
                .setPositiveButton("确定", (dialogInterface, which) -> {
                    deleteData(ids);
                    // Edit mode ends right after sending, before the reply.
                    setEditMode(false);
                })
                .setNeutralButton("取消", null)
                .create();
        dialog.show();
        // The dialog buttons exist only after show(), so their colours are set afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
    }

    private void deleteData(String ids) {
        DialogUtil.getInstance().diaLogShow(this, "删除中...");
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("id", ids)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap(UrlInfo.DEL_COLLECTION), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        SetUpBean bean = RespBean.fromJson(response, SetUpBean.class);
                        // The progress dialog closes before the code is checked, so it closes in
                        // both branches; onError closes it too.
                        DialogUtil.getInstance().diaLogDismiss();
                        if (bean.getCode() == 1) {
                            // After a delete the list reloads from page 1.
                            page = 1;
                            getData();
                            ToastUtils.showText(CollectionListActivity.this, "删除成功!");
                        } else {
                            ToastUtils.showText(CollectionListActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        super.onError(response);
                        DialogUtil.getInstance().diaLogDismiss();
                    }
                });
    }

    //item点击：编辑状态下选中/取消选中（非编辑状态由adapter打开商品详情）
    @Override
    public void onItemClickListener(int position, List<CollectionListBean> data) {
        // data is the adapter's list, so flipping the flag changes the item shown.
        if (editorStatus) {
            data.get(position).setSelect(!data.get(position).isSelect());
            updateSelection();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
