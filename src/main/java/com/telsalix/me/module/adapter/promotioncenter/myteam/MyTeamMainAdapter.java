/*
 * Lists team members in a vlayout DelegateAdapter, one row per MyTeamBean.FansBean, with the row
 * layout picked by the row's place in the list. getItemViewType maps a position to a view type,
 * onCreateViewHolder inflates one of four layouts for it, and onBindViewHolder fills avatar,
 * nickname, grade, love count and join time. The list from the constructor is held and read
 * directly. setData and addData change it without notifying the adapter, so callers must refresh
 * afterwards.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.promotioncenter.MyTeamBean;

import java.util.List;

public class MyTeamMainAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private LayoutHelper mHelper;

    /**
     * Read by getItemCount and getItemViewType without a null check, so it must be non-null from
     * construction on.
     */
    private List<MyTeamBean.FansBean> mData;

    public MyTeamMainAdapter(Context context, List<MyTeamBean.FansBean> data, LayoutHelper helper) {

        this.mContext = context;

        mHelper = helper;

        this.mData = data;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return mHelper;

    }

    /**
     * Empties the currently held list before switching references, so the list object held until
     * now, possibly the caller's, is cleared as well.
     */
    public void setData(List<MyTeamBean.FansBean> _data){
        mData.clear();
        mData = _data;
    }

    /**
     * Appends in place to whichever list is currently held, so a list the caller passed in grows
     * too.
     */
    public void addData(List<MyTeamBean.FansBean> _data){
        mData.addAll(_data);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 31: first item, 32: middle item, 34: only item, otherwise last item
        if (viewType == 31){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_team_main_item, parent, false);
            return new RecyclerViewItemHolder(view);
        }else if (viewType == 32){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_team_main_item2, parent, false);
            return new RecyclerViewItemHolder(view);
        }else if(viewType == 34){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_team_main_item4, parent, false);
            return new RecyclerViewItemHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_team_main_item3, parent, false);
            return new RecyclerViewItemHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RecyclerViewItemHolder mHolder = (RecyclerViewItemHolder)holder;

        if (mData != null) {
            // A non-empty image URL is loaded and circle-cropped; an empty one falls back to the
            // bundled default portrait with the same crop, so every avatar is round.
            if (!mData.get(position).getImg().equals("")) {
                Glide.with(mContext).load(mData.get(position).getImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mHolder.headOrtraitImg);
            }else {
                Glide.with(mContext).load(R.mipmap.me_head_defult_img).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mHolder.headOrtraitImg);
            }
            mHolder.nickName.setText(mData.get(position).getNickname());
            mHolder.userGrade.setText(mData.get(position).getUser_Grade());
            mHolder.love.setText(mData.get(position).getLove());
            mHolder.date.setText(mData.get(position).getAddtime());
        }

    }

    @Override
    public int getItemCount() {

        return mData.size();

    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters: a one-item list is tested first so its row gets 34 rather
        // than 33, and the last-row test comes before the first-row one. With three items,
        // positions 0, 1 and 2 give 31, 32 and 33; an empty list never reaches here.
        if (mData.size() == 1){
            return 34;
        }else if (position == mData.size()-1){
            return 33;
        }else if (position == 0){
            return 31;
        }else {
            return 32;
        }
    }


    /**
     * One holder type serves all four layouts, so each layout must contain the five view ids
     * looked up here.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        ImageView headOrtraitImg;

        TextView nickName,userGrade,love,date;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);

            headOrtraitImg = itemView.findViewById(R.id.head_ortrait_img);
            nickName = itemView.findViewById(R.id.nick_name);
            userGrade = itemView.findViewById(R.id.user_grade);
            love = itemView.findViewById(R.id.love_tv);
            date = itemView.findViewById(R.id.date_tv);

        }

    }
}
