/*
 * Lists sign-in tasks from SignInBean.RenwuBean, each row showing a round task image, a title, a
 * reward and a status button. The status text decides both the button style and whether a tap is
 * reported: rows are rebound on every getView call, and only a claimable task passes its id to the
 * Callback given by the host.
 */
package com.telsalix.me.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.SignInBean;

import java.util.List;

/**
 *签到适配器
 */
public class SignInListAdapter extends BaseAdapter {

    private List<SignInBean.RenwuBean> list;
    private Context context;
    private Callback callback;

    public SignInListAdapter(Context context,List<SignInBean.RenwuBean> list,Callback callback) {
        this.context = context;
        this.list = list;
        this.callback=callback;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.sign_in_item, null);
            viewHolder = new ViewHolder(contentView);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        // Only the exact status "已领取" gets the grey completed style; any other status, "领取奖励"
        // included, gets the red style.
        if (list.get(position).getStatus().equals("已领取")){
            viewHolder.completeTv.setTextColor(Color.parseColor("#666666"));
            viewHolder.completeTv.setBackgroundResource(R.drawable.bg_sign_in_completed);
        }else {
            viewHolder.completeTv.setTextColor(Color.parseColor("#FE6060"));
            viewHolder.completeTv.setBackgroundResource(R.drawable.bg_sign_in_complete);
        }
        // CircleCrop makes Glide draw the task image as a circle.
        Glide.with(context)
                .load(list.get(position).getImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.renwuImg);
        viewHolder.renwuTv.setText(list.get(position).getRenwu_title());
        viewHolder.completeTv.setText(list.get(position).getStatus());
        // The reward is shown with a leading plus, so a reward of 10 appears as +10.
        viewHolder.integralTv.setText("+"+list.get(position).getReward());
        // The listener is replaced on each bind and reads list.get(position) when tapped, so it
        // acts on the item at that position at tap time; taps on any status other than "领取奖励" are
        // ignored.
        viewHolder.completeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).getStatus().equals("领取奖励")){
                    callback.btn(list.get(position).getId());
                }
                }
        });
        return contentView;
    }

    class ViewHolder {
        ImageView  renwuImg;
        TextView renwuTv;
        TextView completeTv;
        TextView integralTv;

        public ViewHolder(View view) {
            renwuImg = view.findViewById(R.id.renwu_img);
            renwuTv = view.findViewById(R.id.renwu_tv);
            completeTv = view.findViewById(R.id.complete_tv);
            integralTv = view.findViewById(R.id.integral_tv);
        }
    }

    /**
     * Implemented by the host to handle a reward claim; btn receives the tapped task's id as the
     * bean gives it.
     */
    public interface Callback{
    void btn(String id);
}

}
