/*
 * Lists a user's order reward entries, each showing order number, date, status name and reward.
 * The plist value given at construction decides, together with each entry's bot flag, whether a
 * row shows its claim button. Tapping a row opens WebViewActivity for that order. Tapping the
 * claim button passes the order number to the OnLingJiang callback registered through
 * setItemClick. That callback starts null and is called without a check, so setItemClick must be
 * called before any claim button can be tapped.
 */
package tao.jd.hdcp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.activity.my.WebViewActivity;
import tao.jd.hdcp.main.bean.OrderRewardInfo;

public class OrderRewardAdapter extends RecyclerView.Adapter<OrderRewardAdapter.ViewHolder> {
    private Context context;
    private List<OrderRewardInfo.lists> orderRewardInfoList;
    /**
     * Must be non-null, since bind calls equals on it.
     */
    private String plist;//领奖状态
    public OrderRewardAdapter(Context context, List<OrderRewardInfo.lists> orderRewardInfoList,String plist) {
        this.context = context;
        this.orderRewardInfoList = orderRewardInfoList;
        this.plist=plist;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adpater_order_reward,parent,false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderRewardInfo.lists lists1 =orderRewardInfoList.get(position);
        holder.orderNumberTv.setText(lists1.getDingdanhao());
        holder.timeTv.setText(lists1.getDate());
        holder.zhuangtaiTv.setText(lists1.getZhuangt_name());
        holder.jiangliTv.setText(lists1.getJiangli());
        // The claim button shows only when plist is "2" and bot is 1; the GONE branch stops a
        // recycled row from keeping a button left from another entry.
        if (plist.equals("2") && lists1.getBot() == 1) {
            holder.lingjiangTv.setVisibility(View.VISIBLE);
        }else {
            holder.lingjiangTv.setVisibility(View.GONE);
        }
        holder.orderLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is a static field, so this assignment affects every WebViewActivity started
                // afterwards until something changes it.
                WebViewActivity.type=4;
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("orderId",lists1.getDingdanhao())
                        .putExtra("title","订单详情"));
            }
        });
        holder.lingjiangTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLingJiang.onJiang(lists1.getDingdanhao());
            }
        });
    }

    /**
     * The list must be non-null; there is no null check here.
     */
    public int getItemCount() {
        return orderRewardInfoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView orderNumberTv,timeTv,zhuangtaiTv,jiangliTv,lingjiangTv;
        private LinearLayout orderLl;
        public ViewHolder(View itemView) {
            super(itemView);
            lingjiangTv= (TextView) itemView.findViewById(R.id.lingjiang_tv);
            orderLl= (LinearLayout) itemView.findViewById(R.id.order_ll);
            orderNumberTv= (TextView) itemView.findViewById(R.id.order_number_tv);
            timeTv= (TextView) itemView.findViewById(R.id.time_tv);
            zhuangtaiTv= (TextView) itemView.findViewById(R.id.zhuangtai_tv);
            jiangliTv= (TextView) itemView.findViewById(R.id.jiangli_tv);
        }
    }
    /**
     * Holds the claim handler; passing null to setItemClick clears it.
     */
    private OnLingJiang onLingJiang = null;
    public void setItemClick(OnLingJiang LingJiang){
        this.onLingJiang = LingJiang;
    }
    public interface OnLingJiang{
        void onJiang(String id);
    }
}
