/*
 * Shows a paged list of consultation items fetched from the server, with pull-to-refresh replacing
 * the list, load-more appending to it, and a share board for each item. The fields page and type
 * hold the paging state. The refresh, load-more and onResume paths set them and then call getData,
 * which snapshots them for its callback and advances page only after a successful, non-empty
 * reply. initData needs rv, smartRefreshLayout and noNetwork already bound, because it attaches
 * the adapter and listeners to them. A failed request swaps the list for the noNetwork panel, and
 * tapping that panel starts a refresh.
 */
package com.telsalix.appbusinessschool.module.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telsalix.appbusinessschool.module.R;
import com.telsalix.appbusinessschool.module.adapter.ConsultationFragmentAdapter;
import com.telsalix.appbusinessschool.module.bean.ConsultationBean;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.api.ICallBack;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBaseBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ConsultationFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;

    /**
     * Next page number to request. It starts at 1 and only moves forward in getData's success
     * callback, so a failed or empty load leaves it on the same page.
     */
    private int page = 1;
    /**
     * Load mode for the next getData call: 0 replaces the adapter's list and 1 appends to it.
     */
    private int type = 0;

    private UMShareListener umShareListener;
    private String session;

    private ConsultationFragmentAdapter adapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.consultation_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Stored session string, or "" when none is saved; it is read once here and sent with
        // every getData request.
        session = (String) SharePreferenceUitls.get(mContext, ApplicationKeys.SEESION.name(), "");
        initView();
        initOnclick();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list, and rows arrive later through setDataSource or
        // addDataSource in getData. Its callback opens a share board for the tapped item.
        adapter = new ConsultationFragmentAdapter(getContext(), new ArrayList<>(), new ConsultationFragmentAdapter.ShareCallback() {
            @Override
            public void sharebtn(ConsultationBean bean) {
                new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // Only the three platforms placed on the board are handled; any
                                // other board entry does nothing.
                                if (share_media == SHARE_MEDIA.WEIXIN) {
                                    share(bean, SHARE_MEDIA.WEIXIN);
                                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    share(bean, SHARE_MEDIA.WEIXIN_CIRCLE);
                                } else if (share_media == SHARE_MEDIA.QQ) {
                                    share(bean, SHARE_MEDIA.QQ);
                                }
                            }
                        }).open();
            }
        });
        rv.setAdapter(adapter);
    }

    private void share(ConsultationBean bean, SHARE_MEDIA media) {
        //图片分享
        UMImage image = new UMImage(mContext, bean.getSave_img());//网络图片
        // The image serves as its own thumbnail and gets QUALITY compression before it is attached
        // to the web link below.
        image.setThumb(image);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        //Web链接分享
        UMWeb web = new UMWeb(bean.getUrl());
        web.setTitle(bean.getSave_title());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(bean.getSave_content());//描述
        // Shares a web link card (url, title, description, image thumbnail) to the single platform
        // the user picked; share events go to umShareListener.
        new ShareAction(getActivity())
                .setPlatform(media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Copies type and page into finals so the async callback acts on the values this request
        // was sent with, even if a refresh or load-more changes the fields before the reply
        // arrives.
        final int reqType = type;
        final int reqPage = page;
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .params("BSphpSeSsL", session)
                .params("page", page)
                .params(ReqBean.toMap("dd_Novice_guide.lg"), true)
                .execute(new JsonCallback<RespBean>() {

                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        //防止找不到fragment,空指针
                        if (!hasExist()) {
                            return;
                        }
                        // Any successful reply restores the list view, even when the payload later
                        // turns out to be empty.
                        rv.setVisibility(View.VISIBLE);
                        noNetwork.setVisibility(View.GONE);
                        RespBean.fromJsonArr(response, ConsultationBean.class, new ICallBack<RespBaseBean, ConsultationBean>() {
                            @Override
                            public void callback(RespBaseBean baseBean, List<ConsultationBean> htmlDataList) {
                                // Nothing changes unless the server code is 1 and the list has
                                // items, so an empty last page leaves both the list and page
                                // untouched. Example: a load-more sent with reqPage 3 appends its
                                // rows and sets page to 4.
                                if (baseBean.getCode() == 1 && htmlDataList != null && htmlDataList.size() > 0) {
                                    if (reqType == 0) {
                                        adapter.setDataSource(htmlDataList);
                                        // Computing page from the snapshot makes the next
                                        // load-more ask for the page after the one just shown.
                                        page = reqPage + 1;
                                    } else if (reqType == 1) {
                                        adapter.addDataSource(htmlDataList);
                                        page = reqPage + 1;
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        super.onError(response);
                        if (!hasExist()) {
                            return;
                        }
                        // On failure the list is hidden and the noNetwork panel is shown; page and
                        // type keep their values.
                        rv.setVisibility(View.GONE);
                        noNetwork.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initOnclick() {

        // Refresh resets to page 1 in replace mode. finishRefresh runs as soon as getData has
        // started the request, so the spinner stops before the reply arrives.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            type = 0;
            page = 1;
            getData();
            smartRefreshLayout.finishRefresh();
        });
        // Load-more keeps the current page, which getData advanced after the last successful load.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            type = 1;
            getData();
            smartRefreshLayout.finishLoadMore();
        });
        noNetwork.setOnClickListener(v -> {
            // autoRefresh fires the refresh listener above, so a tap on the error panel reloads
            // page 1.
            smartRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and replaces whatever list was shown before.
        type = 0;
        page = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
