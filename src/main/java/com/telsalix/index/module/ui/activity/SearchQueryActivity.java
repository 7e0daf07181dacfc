/*
 * Search screen that shows stored search history and hot terms as tags, fetches completion tips
 * while the user types, and opens SearchResultActivity with the chosen text in the "searchInfo"
 * extra. The setup order is fixed: initView themes the toolbar and creates both tag adapters,
 * initOnclick attaches listeners, then the private initData colours the search box, prefills text
 * from the incoming extra and loads history and hot terms. The isShow field, set by the text
 * watcher, decides whether a tips reply may still show the tips list. Requests are tagged with the
 * activity and cancelled in onDestroy.
 */
package com.telsalix.index.module.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.api.ICallBack;
import com.telsalix.http.module.bean.DdIndexBean;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBaseBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.index.module.adapter.TagAdapter;
import com.telsalix.index.module.adapter.search.SearchTipsAdapter;
import com.telsalix.index.module.bean.ResponseHotBase;
import com.telsalix.index.module.ui.flowLayout.FlowTagLayout;
import com.telsalix.index.module.ui.flowLayout.OnTagClickListener;
import com.telsalix.utils.module.APPUtil;
import com.telsalix.utils.module.ActivityManager;
import com.telsalix.utils.module.ImageUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 搜索界面
 */

@Route(path = "/search/activity")
public class SearchQueryActivity extends BaseActivity {

    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.back_tv)
    TextView backTv;
    @BindView(R2.id.et_input_keys)
    EditText etInputKeys;
    @BindView(R2.id.go_back_main)
    LinearLayout backImg;
    @BindView(R2.id.clean_img)
    LinearLayout cleanImg;
    @BindView(R2.id.rl_input_query)
    RelativeLayout rlInputQuery;
    @BindView(R2.id.flow_history_layout)
    FlowTagLayout mHistoryFlowLayout;
    @BindView(R2.id.flow_hot_layout)
    FlowTagLayout mHotFlowLayout;
    @BindView(R2.id.ll_hot)
    LinearLayout mLlHot;
    @BindView(R2.id.tv_clear_history)
    ImageView mTvClearHistory;
    @BindView(R2.id.iv_query)
    ImageView ivQuery;
    @BindView(R2.id.ll_history)
    LinearLayout mLlHistory;
    @BindView(R2.id.tips_rv)
    RecyclerView tipsRv;

    /**
     * Latest history read from preferences under the "history" key. It is reloaded in initData and
     * onResume, replaced by an empty list on clear, and read by the history adapter's callback to
     * refill the tags.
     */
    private List<String> historyList;
    private TagAdapter<String> mHistoryAdapter;
    private TagAdapter<String> mHotAdapter;
    private SearchTipsAdapter adapter;
    /**
     * 1 while the input holds text, 0 when it is empty. getSearchTips applies a reply only while
     * it is 1, so a reply arriving after the field was emptied does not reopen the tips list.
     */
    private int isShow;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_query;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters here. initView must create mHistoryAdapter and mHotAdapter before initData
        // fills them. initOnclick runs before initData, so the text watcher is already attached
        // when initData prefills the input.
        setStatusBar();
        ActivityManager.getInstance().addActivity(this);
        initView();
        initOnclick();
        initData();
    }

    private void initData() {
        // Cached home configuration JSON. When nothing is stored, the "" default skips the block
        // and the search box keeps its layout colours.
        String info = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.APP_INDEX_JSON.name(), "");
        if (info != null && !info.equals("")) {
            DdIndexBean hotBase = new Gson().fromJson(info, DdIndexBean.class);
            // The box background must be a GradientDrawable. Its fill, the input text colour and
            // the tinted search icon all come from the home_search colours, and Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse.
            GradientDrawable myGrad = (GradientDrawable) rlInputQuery.getBackground();
            myGrad.setColor(Color.parseColor(hotBase.getList().getHome_search().getHome_search_bgcolor()));
            etInputKeys.setTextColor(Color.parseColor(hotBase.getList().getHome_search().getHome_search_textcolor()));
            ivQuery.setImageDrawable(ImageUtil.tintListDrawable(getResources().getDrawable(R.mipmap.home_search_icon),
                    Color.parseColor(hotBase.getList().getHome_search().getHome_search_textcolor())));

        }
        // Because listeners are attached, this setText fires the text watcher, which sets isShow
        // to 1 and requests tips for the prefilled text.
        if (getIntent().getStringExtra("searchInfo") != null) {
            etInputKeys.setText(getIntent().getStringExtra("searchInfo"));
            etInputKeys.setSelection(getIntent().getStringExtra("searchInfo").length());
        }

        tipsRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchTipsAdapter(mContext);
        tipsRv.setAdapter(adapter);
        // With prefilled text only showListInfo runs; history and hot terms are not loaded in this
        // branch, though onResume still refills history tags.
        if (!TextUtils.isEmpty(etInputKeys.getText().toString())){
            showListInfo();
        }else {
            historyList = SharePreferenceUitls.getDataList(mContext, "history");

            if (historyList != null && historyList.size() > 0) {
                mLlHistory.setVisibility(View.VISIBLE);
                mHistoryAdapter.clearAndAddAll(historyList);
                mHistoryAdapter.notifyDataSetChanged();
            } else {
                mLlHistory.setVisibility(View.GONE);
            }

            // Hot-term request, tagged with this activity so onDestroy can cancel it.
            GetRequest<RespBean> getRequest = OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(this);
            getRequest
                    .params(ReqBean.toMap("dd_soso_hot.lg"), true)
                    .execute(new JsonCallback<RespBean>() {

                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            ResponseHotBase responseBase = RespBean.fromJson(response, ResponseHotBase.class);
                            // A null result or an empty list leaves the hot tags unchanged.
                            if (responseBase != null && responseBase.getList().size() > 0) {
                                mHotAdapter.clearAndAddAll(responseBase.getList());
                                mHotAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    private void initOnclick() {
        // Tapping a history tag opens results for that text, then puts it in the input. That fires
        // the watcher and a tips request before showListInfo passes the text to
        // APPUtil.savehistory.
        mHistoryFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                Intent intent = new Intent(SearchQueryActivity.this, SearchResultActivity.class);
                intent.putExtra("searchInfo", (String) parent.getAdapter().getItem(position));
                startActivity(intent);
                etInputKeys.setText((String) parent.getAdapter().getItem(position));
                showListInfo();
            }
        });
        // Same flow as history tags, for hot terms.
        mHotFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                Intent intent = new Intent(SearchQueryActivity.this, SearchResultActivity.class);
                intent.putExtra("searchInfo", (String) parent.getAdapter().getItem(position));
                startActivity(intent);
                etInputKeys.setText((String) parent.getAdapter().getItem(position));
                showListInfo();
            }
        });

        // The stored list, the in-memory list and the history tags are all emptied, and the
        // block is hidden.
        mTvClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除缓存
                SharePreferenceUitls.setDataList(mContext, "history", new ArrayList<String>());
                historyList = new ArrayList<String>();
                mHistoryAdapter.clearAndAddAll(historyList);
                mHistoryAdapter.notifyDataSetChanged();
                mLlHistory.setVisibility(View.GONE);
            }
        });

        etInputKeys.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the clear button, moves the cursor to the end and
                // requests tips for the whole current text. Each keystroke sends a new request.
                if (s.length() >= 1) {
                    cleanImg.setVisibility(View.VISIBLE);
                    etInputKeys.setSelection(s.length()); //定位光标
                    isShow = 1;
                    getSearchTips(s.toString());
                } else {
                    // Empty input hides the tips and brings back the hot and history blocks;
                    // history is made visible even when it has no entries.
                    isShow = 0;
                    cleanImg.setVisibility(View.GONE);
                    tipsRv.setVisibility(View.GONE);
                    mLlHot.setVisibility(View.VISIBLE);
                    mLlHistory.setVisibility(View.VISIBLE);
                }
            }
        });
        cleanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field runs the watcher's empty branch, which resets isShow and the
                // panels.
                etInputKeys.setText("");
            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is refused; whitespace-only input is searched and
                // passed to APPUtil.savehistory.
                if (etInputKeys.getText().toString().equals("")) {
                    ToastUtils.showText(mContext, "输入框不能为空！");
                } else {
                    Intent intent = new Intent(SearchQueryActivity.this, SearchResultActivity.class);
                    intent.putExtra("searchInfo", etInputKeys.getText().toString());
                    startActivity(intent);
                    APPUtil.savehistory(etInputKeys.getText().toString(), SearchQueryActivity.this);
                }
            }

        });
        etInputKeys.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed, returning true even when the toast is
                // shown. Other actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etInputKeys.getText().toString().equals("")) {
                        ToastUtils.showText(mContext, "输入框不能为空！");
                    } else {
                        Intent intent = new Intent(SearchQueryActivity.this, SearchResultActivity.class);
                        intent.putExtra("searchInfo", etInputKeys.getText().toString());
                        startActivity(intent);
                        showListInfo();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    private void showListInfo() {
        // Empty input is never passed to APPUtil.savehistory.
        if (!TextUtils.isEmpty(etInputKeys.getText().toString())) {
            APPUtil.savehistory(etInputKeys.getText().toString(), SearchQueryActivity.this);
        }
    }

    private void getSearchTips(String keyword) {
        GetRequest<RespBean> getRequest = OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(this);
        // "q" carries the typed keyword alongside the shared parameter map for the completion
        // action.
        getRequest
                .params("q", keyword)
                .params(ReqBean.toMap("dd_Intelligent_completion.lg"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        RespBean.fromJsonArr(response, String.class, new ICallBack<RespBaseBean, String>() {
                            @Override
                            public void callback(RespBaseBean resp, List<String> list) {
                                // Replies can arrive out of order, so the last to arrive fills the
                                // list. None is shown once the input has been emptied and isShow
                                // is 0.
                                if (isShow == 1) {
                                    adapter.setDataSource(list);
                                    adapter.notifyDataSetChanged();

                                    tipsRv.setVisibility(View.VISIBLE);
                                    mLlHot.setVisibility(View.GONE);
                                    mLlHistory.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
    }

    private void initView() {
        // Theme colours apply only when a theme bean is found. Status bar style "0" selects light
        // mode; any other value selects dark mode.
        final RespThemeBean.ThemeBean respThemeBean = ThemeUtils.getThemeBean(this);
        if (respThemeBean != null){
            tvSearch.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvSearch.getPaint().setAntiAlias(true);// 抗锯齿
            toolbar.setBackgroundColor(Color.parseColor(respThemeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(respThemeBean.getTheme_nav_imgtitle_color()));
            tvSearch.setTextColor(Color.parseColor(respThemeBean.getTheme_nav_imgtitle_color()));
            if (respThemeBean.getTheme_statusbarstyle().equals("0")){
                StatusBarUtil.setLightMode(this);
            }else {
                StatusBarUtil.setDarkMode(this);
            }
        }
        // The history adapter's callback refills the tags from the historyList field's current
        // contents, not from a fresh read of preferences.
        mHistoryAdapter = new TagAdapter<String>(mContext, new TagAdapter.CallBack() {
            @Override
            public void isClick() {
                //删除
                mHistoryAdapter.clearAndAddAll(historyList);
                mHistoryAdapter.notifyDataSetChanged();
            }
        });
        mHistoryFlowLayout.setAdapter(mHistoryAdapter);

        // Hot tags take no action through this callback; taps are handled by the flow layout
        // listener set in initOnclick.
        mHotAdapter = new TagAdapter<String>(mContext, new TagAdapter.CallBack() {
            @Override
            public void isClick() {
            }
        });
        mHotFlowLayout.setAdapter(mHotAdapter);

    }


    @Override
    protected void onResume() {
        super.onResume();
        getFocus(etInputKeys, this);//触发获取焦点，显示键盘功能
        // History is reloaded on each resume, so entries saved by searches from this screen appear
        // on return. An empty stored list leaves the current tags as they are.
        historyList = SharePreferenceUitls.getDataList(mContext, "history");
        if (historyList != null && historyList.size() > 0) {
            mHistoryAdapter.clearAndAddAll(historyList);
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    /***
     * 显示软件盘
     */
    public static void getFocus(EditText et, Activity mContext) {
        // Asks for the soft keyboard to be always visible for this window, then makes the field
        // focusable in touch mode and focuses it.
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
    }


    /**
     * The clicked view must contain a TextView with id tv_tips. Its text goes into the input,
     * which fires the watcher, then to APPUtil.savehistory, and then the results screen opens.
     */
    public void tipsItemClick(View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv_tips);
        Intent intent = new Intent(this, SearchResultActivity.class);
        etInputKeys.setText(textView.getText());
        intent.putExtra("searchInfo", textView.getText());
        APPUtil.savehistory(textView.getText().toString(), this);
        startActivity(intent);

    }

    private void savehistory(String history) {
        List<String> historyList = SharePreferenceUitls.getDataList(mContext, "history");
        if (historyList == null || historyList.size() == 0){
            historyList = new ArrayList<>();
        }
        historyList.add(history);
        //去重
        Set<String> authorSet = new HashSet<String>(historyList);
        List<String> historyListNew = new ArrayList<String>(authorSet);
        SharePreferenceUitls.setDataList(mContext, "history", historyListNew);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the hot-term and tips requests tagged with this activity, so their callbacks do
        // not update views after destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
