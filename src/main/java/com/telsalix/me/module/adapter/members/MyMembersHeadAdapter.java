/*
 * Renders the member header as one row from a single MyMembersBean: avatar, nickname, VIP badge,
 * growth progress, plan and rights captions, and an image carousel. The views are adapter fields,
 * not holder fields. ButterKnife fills them through MyMembersHeadAdapter_ViewBinding, and
 * onBindViewHolder rebinds them to the holder's view before writing into them. The holder carries
 * only its item view. The row count is fixed at one with view type 57, which the bind step checks.
 */
package com.telsalix.me.module.adapter.members;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.request.RequestOptions;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.bean.members.MyMembersBean;
import com.telsalix.me.module.image.GlideRoundTransform;
import com.telsalix.me.module.image.TaskProgressView;
import com.telsalix.utils.module.GlideUtils;
import com.telsalix.widget.module.GlideImageLoader2;
import com.telsalix.widget.module.SmoothTransformer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

public class MyMembersHeadAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mContext;
    /**
     * Source of every value shown in the row.
     */
    private MyMembersBean myMembersBean;
    /**
     * These view fields belong to the adapter, not the holder; ButterKnife fills them in
     * onCreateViewHolder and binds them again to the holder's row each time a row is bound.
     */
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.head_portrait)
    ImageView headPortrait;
    @BindView(R2.id.vip)
    ImageView vip;
    @BindView(R2.id.nickname)
    TextView nickname;
    @BindView(R2.id.plan_title)
    TextView planTitle;
    @BindView(R2.id.growth_value2)
    TextView growthValue2;
    @BindView(R2.id.growth_value3)
    TextView growthValue3;
    @BindView(R2.id.equity_title)
    TextView equityTitle;
    @BindView(R2.id.tpv)
    TaskProgressView tpv;

    public MyMembersHeadAdapter(Context mContext, LayoutHelper mHelper, MyMembersBean myMembersBean) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.myMembersBean = myMembersBean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_members_item1, parent, false);
        // Binds views to this adapter instead of the holder; onBindViewHolder binds them again to
        // the row being bound.
        ButterKnife.bind(this, view);
        return new MyMembersHeadAdapter.RecyclerViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 57 is the type getItemViewType returns for every position.
        if (holder.getItemViewType() == 57) {
            // Every write below goes through the adapter fields, so this must run first; without
            // it the values would land in whichever view was bound last.
            ButterKnife.bind(this, holder.itemView);
            // With a null bean nothing is written, and the row keeps its inflated content.
            if (myMembersBean != null) {
                // A null or empty logo URL falls back to the bundled default image; both paths
                // load through GlideUtils with the same rounded transform and white colour.
                if (myMembersBean.getList().getUserall_LogoImg() != null && !myMembersBean.getList().getUserall_LogoImg().equals("")) {
                    GlideUtils.load(mContext, myMembersBean.getList().getUserall_LogoImg(), new RequestOptions().transform(new GlideRoundTransform(mContext, 2, Color.parseColor("#ffffff"))), headPortrait);
                } else {
                    GlideUtils.load(mContext, R.mipmap.me_head_defult_img, new RequestOptions().transform(new GlideRoundTransform(mContext, 2, Color.parseColor("#ffffff"))), headPortrait);
                }
                nickname.setText(myMembersBean.getList().getUserall_Nickname());
                // An Is_vip of 1 picks one badge icon; any other value picks the other.
                if (myMembersBean.getList().getIs_vip() == 1) {
                    vip.setImageResource(R.mipmap.my_members_icon2);
                } else {
                    vip.setImageResource(R.mipmap.my_members_icon1);
                }
                // Vip_spot is passed as the total and Growth_value as the current count, e.g.
                // "100" and "40" give 40 of 100; text that is not an integer, including empty or
                // null, makes Integer.parseInt throw NumberFormatException here.
                tpv.setTotalAndCurrentCount(Integer.parseInt(myMembersBean.getList().getVip_spot()),
                        Integer.parseInt(myMembersBean.getList().getGrowth_value()));
                growthValue2.setText(myMembersBean.getList().getGrowth_value());
                // Vip_spot is the target number in both this caption and the rights caption below;
                // the growth value above is shown as the raw string.
                growthValue3.setText("达到" + myMembersBean.getList().getVip_spot() + "成长值即可升级");
                planTitle.setText(myMembersBean.getList().getText1());
                equityTitle.setText(myMembersBean.getList().getVip_spot() + "成长值尊享VIP权益");
                //轮播图
                banner.setImageLoader(new GlideImageLoader2(12));//自定义的图片加载器
                banner.setBannerAnimation(SmoothTransformer.class);//使用自定义Transformer
                banner.setDelayTime(5000);//设置轮播时间
                // getImg supplies the carousel images; the setup follows the same steps as
                // SingleLayoutAdapter2 but with loader argument 12.
                banner.setImages(myMembersBean.getList().getImg());
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                });
                // Started after all settings so they apply; each bind reconfigures and restarts
                // the same banner.
                banner.start();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one header row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 57;
    }

    /**
     * Keeps only the item view; its child views are reached through the adapter's bound fields.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
        }
    }
}
