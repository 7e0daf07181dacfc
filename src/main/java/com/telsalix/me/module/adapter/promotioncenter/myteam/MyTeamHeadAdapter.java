/*
 * Renders one header row of team statistics inside a vlayout DelegateAdapter, placed by the
 * LayoutHelper given to the constructor. The caller hands in a MyTeamBean.ListTwo through setData,
 * and onBindViewHolder copies its six counts into the inflated my_team_head views and wires each
 * info icon to a centered toast. When no data has been set, every count shows zero instead. The
 * header always exists as a single row, so it can be bound before any data arrives.
 */
package com.telsalix.me.module.adapter.promotioncenter.myteam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.promotioncenter.MyTeamBean;
import com.telsalix.utils.module.ToastUtils;

public class MyTeamHeadAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only by the icon click listeners to show toasts; inflation takes the parent's context
     * instead.
     */
    private Context mContext;

    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller decides how vlayout places this
     * header.
     */
    private LayoutHelper mHelper;

    /**
     * Stays null until setData is called; onBindViewHolder treats null as all-zero counts.
     */
    private MyTeamBean.ListTwo mData;

    public MyTeamHeadAdapter(Context context, LayoutHelper helper) {

        this.mContext = context;

        mHelper = helper;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return mHelper;

    }

    /**
     * Only stores the reference and does not notify the adapter, so the header shows the new
     * values only after the caller triggers a rebind.
     */
    public void setData(MyTeamBean.ListTwo _data){
        mData = _data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_team_head, parent, false);

        return new RecyclerViewItemHolder(view);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // getItemViewType returns 30 for every position, so this check always passes; if
            // either value changes, the other must change with it or nothing gets bound.
            if (holder.getItemViewType() == 30){

                RecyclerViewItemHolder viewHolder = (RecyclerViewItemHolder)holder;

                // The first three counts are shown exactly as returned, while the whole-team,
                // direct-invitation and recommend counts get the 人 suffix, so a whole value of 12
                // reads 12人.
                if (mData != null){
                    viewHolder.newUser.setText(mData.getUser_one());
                    viewHolder.accurateUser.setText(mData.getUser_two());
                    viewHolder.formalUser.setText(mData.getUser_three());
                    viewHolder.wholeTeam.setText(mData.getWhole()+"人");
                    viewHolder.directInvitation.setText(mData.getDirect_invitation()+"人");
                    viewHolder.recommend.setText(mData.getRecommend()+"人");

                    //提示
                    viewHolder.newUserImg.setOnClickListener(view -> {
                        ToastUtils.center(mContext,"新用户：刚注册的用户");
                    });
                    viewHolder.accurateUserImg.setOnClickListener(view -> {
                        ToastUtils.center(mContext,"准用户：有绑定微信和收款信息的用户");
                    });
                    viewHolder.formalUserImg.setOnClickListener(view -> {
                        ToastUtils.center(mContext,"正式用户：有绑定微信和收款信息和完成购物的用户");
                    });
                    viewHolder.wholeTeamImg.setOnClickListener(view -> {
                        ToastUtils.center(mContext,"全部粉丝：您的直邀粉丝以及间邀粉丝总数量");
                    });
                    viewHolder.directInvitationImg.setOnClickListener(view -> {
                        ToastUtils.center(mContext,"直邀粉丝：使用您邀请码注册粉丝");
                    });
                    viewHolder.recommendImg.setOnClickListener(view -> {
                        ToastUtils.center(mContext,"粉丝推荐：您的直邀粉丝邀请的粉丝，也就是间邀的粉丝");
                    });
                }else {
                    viewHolder.newUser.setText("0");
                    viewHolder.accurateUser.setText("0");
                    viewHolder.formalUser.setText("0");
                    viewHolder.wholeTeam.setText("0人");
                    viewHolder.directInvitation.setText("0人");
                    viewHolder.recommend.setText("0人");
                }

            }


    }

    @Override
    public int getItemCount() {

        // Exactly one header row, whether or not data has been set.
        return 1;

    }

    @Override
    public int getItemViewType(int position) {
        return 30;
    }

    /**
     * Holds the six count TextViews and their matching info ImageViews, looked up once when the
     * my_team_head row is inflated.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        TextView newUser,accurateUser,formalUser,wholeTeam,directInvitation,recommend;

        ImageView newUserImg,accurateUserImg,formalUserImg,wholeTeamImg,directInvitationImg,recommendImg;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);

            newUser = itemView.findViewById(R.id.new_user);
            accurateUser = itemView.findViewById(R.id.accurate_user);
            formalUser = itemView.findViewById(R.id.formal_user);
            wholeTeam = itemView.findViewById(R.id.whole_team);
            directInvitation = itemView.findViewById(R.id.direct_invitation);
            recommend = itemView.findViewById(R.id.recommend);

            newUserImg = itemView.findViewById(R.id.new_user_img);
            accurateUserImg = itemView.findViewById(R.id.accurate_user_img);
            formalUserImg = itemView.findViewById(R.id.formal_user_img);
            wholeTeamImg = itemView.findViewById(R.id.whole_team_img);
            directInvitationImg = itemView.findViewById(R.id.direct_invitation_img);
            recommendImg = itemView.findViewById(R.id.recommend_img);

        }

    }
}
