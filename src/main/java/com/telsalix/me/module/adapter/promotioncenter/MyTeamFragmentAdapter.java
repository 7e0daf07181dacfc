/*
 * Binds a list of fan entries to RecyclerView rows built from my_team_main_item, showing each
 * entry's nickname, love value, add time and avatar. The avatar goes through GlideUtils with
 * request options that center-crop it, cache everything on disk, show the default head while
 * loading or on error, and apply a GlideRoundTransform given 2 and grey #969696. setDataSource
 * swaps in a new list and redraws every row.
 */
package com.telsalix.me.module.adapter.promotioncenter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.promotioncenter.MyTeamBean;
import com.telsalix.me.module.image.GlideRoundTransform;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class MyTeamFragmentAdapter extends RecyclerView.Adapter<MyTeamFragmentAdapter.MyHolder> {
    private LayoutInflater inflater;
    private List<MyTeamBean.FansBean> beanList;
    private Context context;

    public MyTeamFragmentAdapter(Context context, List<MyTeamBean.FansBean> beanList) {
        inflater = LayoutInflater.from(context);
        this.beanList = beanList;
        this.context = context;
    }

    /**
     * Replaces the list reference instead of copying it, and notifyDataSetChanged rebinds every
     * row. The new list must be non-null, because getItemCount calls size() on it.
     */
    public void setDataSource(List<MyTeamBean.FansBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.my_team_main_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.nicknameTv.setText(beanList.get(position).getNickname());
        holder.loveTv.setText(beanList.get(position).getLove());
        holder.dateTv.setText(beanList.get(position).getAddtime());

        // The options are rebuilt on every bind, so every row gets the same placeholder, error
        // image, crop and cache settings.
        RequestOptions options = new RequestOptions()
                .error(context.getResources().getDrawable(R.mipmap.me_default_head))
                .placeholder(R.mipmap.me_default_head)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        options = options.transform(new GlideRoundTransform(context, 2, Color.parseColor("#969696")));
        GlideUtils.load(context, beanList.get(position).getImg(), options, holder.headOrtraitImg);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView nicknameTv, loveTv, dateTv;
        ImageView headOrtraitImg;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            nicknameTv = itemView.findViewById(R.id.nick_name);
            loveTv = itemView.findViewById(R.id.love_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
            headOrtraitImg = itemView.findViewById(R.id.head_ortrait_img);
        }
    }
}
