/*
 * Shows the footprint list for the current session, fetched from the server page by page, and lets
 * the user select entries and delete them. initData reads the theme colours and the session
 * string, builds the RecyclerView with a single linear sub-adapter, and requests page 1.
 * Pull-to-refresh goes back to page 1 and replaces the list. Load-more moves to the next page and
 * appends, and the shared type field tells the response callback which of the two to do. In edit
 * mode, item taps and the select-all image set each entry's select flag and keep the count in
 * index; the delete button sends the selected ids in one request and reloads page 1 once the
 * server confirms. Pending requests carry the activity as their tag and are cancelled in
 * onDestroy.
 */
package com.telsalix.me.module.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.api.ICallBack;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBaseBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.adapter.footprint.FootPrintLinearAdapter;
import com.telsalix.me.module.bean.FootPrintBean;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description：我的足迹
 */
public class FootPrintActivity extends BaseActivity implements FootPrintLinearAdapter.OnItemClickListener {
    /**
     * Views below are filled in by FootPrintActivity_ViewBinding from the layout ids; they are
     * null before binding and after unbind.
     */
    @BindView(R2.id.delete_img)
    IconFontTextview deleteImg;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.is_all_img)
    ImageView isAllImg;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.delete_tv)
    TextView deleteTv;
    @BindView(R2.id.complete_tv)
    TextView completeTv;
    @BindView(R2.id.back_tv)
    IconFontTextview backTv;
    @BindView(R2.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R2.id.no_record)
    LinearLayout noRecord;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Theme read once in initData; it may be null, and each later use checks for that.
     */
    private RespThemeBean.ThemeBean themeBean;
    /**
     * Wraps footPrintLinearAdapter as its only sub-adapter, so list changes are announced to both.
     */
    private DelegateAdapter delegateAdapter;
    private FootPrintLinearAdapter footPrintLinearAdapter;
    /** 用来判断是否全选中*/
    private boolean isAll = false;
    /** 类型：0-刷新，1-加载更多*/
    private int type = 0;
    /**
     * Server page number sent with each list request; set to 1 on refresh or after a delete, and
     * incremented before each load-more.
     */
    private int page = 1;
    /**
     * Session string from preferences, sent as BSphpSeSsL with both the list and the delete
     * requests.
     */
    private String session;
    /** 编辑状态：false-不能编辑，true可编辑*/
    private boolean editorStatus = false;
    /** 选中条目的个数*/
    private int index = 0;
    /** 保存当前皮肤颜色*/
    private String themeColor;
    /**
     * Text colour used by setBtnBackground when the delete button is enabled; null when no theme
     * was found.
     */
    private String themeTextColor;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.foot_print_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        toolbarTitle.setText("足迹");
        themeBean = ThemeUtils.getThemeBean(this);
        if (themeBean != null) {
            themeColor = themeBean.getTheme_color();
            themeTextColor = themeBean.getTheme_textcolor();
            // Colours here are applied only when a theme bean exists; without one themeColor and
            // themeTextColor stay null, and setBtnBackground and the select-all branch skip them.
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            deleteImg.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            completeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            completeTv.getPaint().setAntiAlias(true);//抗锯齿
            completeTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // Status bar style "0" selects light mode; any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(this);
            } else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        // The session must be read before initView, because initView already sends the first
        // getData request with it.
        session = SharePreferenceUitls.getSession();
        initView();
        initListener();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        //初始化recyclerview
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(viewPool);
        // The shared pool keeps at most 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        //初始化adapter
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        // The sub-adapter starts with an empty list and is laid out by a LinearLayoutHelper until
        // the first response fills it.
        footPrintLinearAdapter = new FootPrintLinearAdapter(this, new ArrayList<FootPrintBean>(), new LinearLayoutHelper());
        delegateAdapter.addAdapter(footPrintLinearAdapter);
        rv.setAdapter(delegateAdapter);
        //获取数据
        getData();
    }

    /**
     * Dispatch for the five click-bound views. delete_img and complete_tv swap visibility with
     * each other, show or hide the bottom bar and set the adapter's mode to 1 or 0. Leaving edit
     * mode keeps the entries' select flags and index as they are.
     */
    @OnClick({R2.id.delete_img, R2.id.is_all_img, R2.id.delete_tv, R2.id.complete_tv, R2.id.go_back_main})
    public void onViewClicked(View view) {
        int resId = view.getId();
        if (resId == R.id.go_back_main) {
            finish();
        } else if (resId == R.id.delete_img) {
            deleteImg.setVisibility(View.GONE);
            completeTv.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            footPrintLinearAdapter.setmEditMode(1);
            editorStatus = true;
        } else if (resId == R.id.complete_tv) {
            deleteImg.setVisibility(View.VISIBLE);
            completeTv.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            footPrintLinearAdapter.setmEditMode(0);
            editorStatus = false;
        } else if (resId == R.id.is_all_img) {
            // isAll is flipped before selectAllMain reads it, so the call applies the new state to
            // every entry.
            if (isAll) {
                isAllImg.setImageResource(R.mipmap.me_footprint_unselected_icon);
                isAll = false;
                deleteTv.setBackgroundResource(R.drawable.bg_foot_print_white);
                deleteTv.setTextColor(Color.parseColor("#999999"));
                selectAllMain();
            } else {
                isAllImg.setImageResource(R.mipmap.me_footprint_selected_icon);
                isAll = true;
                deleteTv.setBackgroundResource(R.drawable.bg_foot_print_red);
                // The cast needs the bg_foot_print_red background to be a GradientDrawable.
                // selectAllMain then calls setBtnBackground, which applies themeColor and
                // themeTextColor again when the count is nonzero.
                if (themeBean != null) {
                    deleteTv.setTextColor(Color.parseColor(themeBean.getButton_text()));
                    ((GradientDrawable) deleteTv.getBackground()).setColor(Color.parseColor(themeBean.getButton_back()));
                }
                selectAllMain();
            }
        } else if (resId == R.id.delete_tv) {
            deleteVideo();
        }
    }

    /**
     * 删除选中条目
     */
    private void deleteVideo() {
        // With nothing selected, the button is disabled and no dialog is shown.
        if (index == 0) {
            deleteTv.setEnabled(false);
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("删除后不可恢复，是否确定删除？")
                .setPositiveButton("确定", (dialogInterface, id) -> {
                    StringBuilder deleteIdSb = new StringBuilder();
                    // Walks the list from last to first and appends each selected id followed by
                    // "|". For a list [7, 3] with both selected, this builds "3|7|", which is then
                    // cut to "3|7".
                    for (int i = footPrintLinearAdapter.getData().size(); i > 0; i--) {
                        FootPrintBean dataBean = footPrintLinearAdapter.getData().get(i - 1);
                        if (dataBean.isSelect()) {
                            deleteIdSb.append(dataBean.getId());
                            deleteIdSb.append("|");
                            index--;
                        }
                    }
                    // Cutting off the last "|" needs at least one id, hence the length check.
                    if (deleteIdSb.length() > 0) {
                        String substring = deleteIdSb.substring(0, deleteIdSb.length() - 1);
                        StringBuilder stringBuilder = new StringBuilder(substring);
                        String idStr = stringBuilder.toString();
                        deleteData(idStr);
                    }
                    // The screen leaves edit mode straight away, before the delete request
                    // answers; the list is reloaded only when the server confirms the delete.
                    index = 0;
                    setBtnBackground(index);
                    deleteImg.setVisibility(View.VISIBLE);
                    completeTv.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    footPrintLinearAdapter.setmEditMode(0);
                    editorStatus = false;
                })
                .setNeutralButton("取消", (dialog1, which) -> { })
                .create();
        dialog.show();
        // Dialog buttons exist only after show(), so their colours are set afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        footPrintLinearAdapter.setOnItemClickListener(this);
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // type must be set before getData so that the callback replaces the list instead
                // of appending to it.
                type = 0;
                page = 1;
                getData();
                smartRefreshLayout.setEnableLoadMore(true);
                // The refresh and load-more indicators close as soon as the request is sent, not
                // when it answers.
                smartRefreshLayout.finishRefresh();
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                type = 1;
                // The page is advanced before the request; for example, after pages 1 and 2 have
                // loaded, the next load-more asks for page 3.
                page++;
                getData();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Requests one page of footprints. The page, the session and the parameters that
        // ReqBean.toMap builds from the action name are all sent, with the map merged in replace
        // mode.
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("page", page)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_footprint.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // fromJsonArr hands back the decoded base result and the decoded
                        // FootPrintBean list; only code 1 changes the screen.
                        RespBean.fromJsonArr(response, FootPrintBean.class, new ICallBack<RespBaseBean, FootPrintBean>() {
                            @Override
                            public void callback(RespBaseBean baseBean, List<FootPrintBean> totalList) {
                                if (baseBean.getCode() == 1) {
                                    // type is read when the answer arrives, not captured when the
                                    // request was sent. A null list leaves the adapter's data
                                    // unchanged in both cases.
                                    if (type == 0 && totalList != null) {
                                        footPrintLinearAdapter.setData(totalList);
                                        footPrintLinearAdapter.notifyDataSetChanged();
                                        rv.scrollToPosition(0);
                                    } else if (type == 1 && totalList != null) {
                                        footPrintLinearAdapter.addData(totalList);
                                        footPrintLinearAdapter.notifyDataSetChanged();
                                    }
                                    // Visibility follows the adapter's list after the update: rows
                                    // show the RecyclerView, and zero rows show the no-record
                                    // layout.
                                    if (footPrintLinearAdapter.getData().size() > 0) {
                                        rv.setVisibility(View.VISIBLE);
                                        noRecord.setVisibility(View.GONE);
                                    } else {
                                        rv.setVisibility(View.GONE);
                                        noRecord.setVisibility(View.VISIBLE);
                                    }
                                    delegateAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 删除数据
     */
    private void deleteData(String id) {
        // The progress dialog stays up until the request either succeeds or fails.
        DialogUtil.getInstance().diaLogShow(this, "删除中...");
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("id", id)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap("dd_del_footprint.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // The body's data string is parsed as SetUpBean only to read its result
                        // code. Code 1 resets to page 1, reloads and shows a toast; any other code
                        // only closes the dialog.
                        String data = response.body().getResponse().getData();
                        SetUpBean bean = new Gson().fromJson(data, SetUpBean.class);
                        DialogUtil.getInstance().diaLogDismiss();
                        if (bean.getCode() == 1) {
                            type = 0;
                            page = 1;
                            getData();
                            ToastUtils.showText(FootPrintActivity.this, "删除成功!");
                        }
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        super.onError(response);
                        DialogUtil.getInstance().diaLogDismiss();
                    }
                });
    }

    //item点击监听
    @Override
    public void onItemClickListener(int position, List<FootPrintBean> clickBean) {
        //可编辑状态
        if (editorStatus) {
            // Outside edit mode, taps do nothing here; inside it, each tap toggles the tapped
            // entry and keeps index in step.
            FootPrintBean dataBean = clickBean.get(position);//选中的那条数据
            if (!dataBean.isSelect()) {
                index++;
                dataBean.setSelect(true);
                // Selecting the last unselected entry turns on select-all; for example, with 5
                // entries, the fifth selection brings index to 5 and sets isAll.
                if (index == clickBean.size()) {
                    isAll = true;
                    isAllImg.setImageResource(R.mipmap.me_footprint_selected_icon);
                }
            } else {
                dataBean.setSelect(false);
                index--;
                // Any deselection clears select-all, whatever the remaining count.
                isAll = false;
                isAllImg.setImageResource(R.mipmap.me_footprint_unselected_icon);
            }
            setBtnBackground(index);//根据选中个数设置按钮颜色
            // Both adapters are notified so that the changed select flag is drawn.
            footPrintLinearAdapter.notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据选中个数设置删除按钮颜色
     */
    private void setBtnBackground(int index) {
        // A nonzero count gives the red drawable, an enabled button and, if known, the theme text
        // and fill colours. A zero count gives the white drawable, a disabled button and grey
        // text. The background resource is set first because the fill colour is then applied to
        // that new drawable.
        if (index != 0) {
            deleteTv.setBackgroundResource(R.drawable.bg_foot_print_red);
            deleteTv.setEnabled(true);
            if (themeTextColor != null) {
                deleteTv.setTextColor(Color.parseColor(themeTextColor));
            }
            if (themeColor != null) {
                ((GradientDrawable) deleteTv.getBackground()).setColor(Color.parseColor(themeColor));
            }
        } else {
            deleteTv.setBackgroundResource(R.drawable.bg_foot_print_white);
            deleteTv.setEnabled(false);
            deleteTv.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * 全选
     */
    private void selectAllMain() {
        // Nothing to do before initView has created the adapter.
        if (footPrintLinearAdapter == null) {
            return;
        } else {
            if (isAll) { //全选
                for (int i = 0; i < footPrintLinearAdapter.getData().size(); i++) {
                    FootPrintBean dataBean = footPrintLinearAdapter.getData().get(i);
                    dataBean.setSelect(true);
                }
                // index becomes the full list size, so later single deselections count down from
                // it; for 4 entries, one deselection leaves 3.
                index = footPrintLinearAdapter.getData().size();
                deleteTv.setEnabled(true);
            } else { //全不选
                for (int i = 0; i < footPrintLinearAdapter.getData().size(); i++) {
                    FootPrintBean dataBean = footPrintLinearAdapter.getData().get(i);
                    dataBean.setSelect(false);
                }
                index = 0;
                deleteTv.setEnabled(false);
            }
            footPrintLinearAdapter.notifyDataSetChanged(); //刷新
            setBtnBackground(index);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the list and delete requests still pending under this activity's tag.
        OkGo.getInstance().cancelTag(this);
    }
}
