package tao.jd.hdcp.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.bean.NoticeInfo;

/**
 * The notices list: each notice's text and date.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    private Context context;
    /**
     * The adapter reads the caller's list, so changes to it need a notify to appear.
     */
    private List<NoticeInfo.lists> list;

    public NoticeAdapter(Context context, List<NoticeInfo.lists> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adpater_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.infoTv.setText(list.get(position).getInfo());
        holder.timeTv.setText(list.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or the count throws.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView infoTv;
        TextView timeTv;

        ViewHolder(View itemView) {
            super(itemView);
            infoTv = (TextView) itemView.findViewById(R.id.info_tv);
            timeTv = (TextView) itemView.findViewById(R.id.time_tv);
        }
    }
}
