/*
 * Drives the home page as exactly six fixed sections, one per position. Because getItemViewType
 * returns the position, each position gets its own view type 0–5, and onCreateViewHolder picks
 * that section's layout. At bind time MyRefreshViewHolder.getHolder builds the matching section
 * holder, which receives the shared MainHomeObj and MainPre. Every section therefore reads from
 * the same home object and presenter passed to the constructor.
 */
package tao.jd.hdcp.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.presenter.MainPre;
import tao.jd.hdcp.main.viewholder.MainHomeHolder;

public class MainHomeAdapter extends RecyclerView.Adapter<MyRefreshViewHolder> {
    private LayoutInflater mLayoutInflater;
    private MainPre pre;
    private Context context;

    private MainHomeObj homeObj;

    public MainHomeAdapter(Context context, MainHomeObj obj, MainPre pre) {
        this.context = context;
        this.pre = pre;
        this.homeObj = obj;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyRefreshViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Types 0–4 map to their own layouts; type 5, and any other value, falls through to
        // item_main_buttom.
        if (viewType == 0) {
            itemView = mLayoutInflater.inflate(
                    R.layout.item_main_first, parent, false);
        } else if (viewType == 1) {
            itemView = mLayoutInflater.inflate(
                    R.layout.item_main_yiyuan, parent, false);
        } else if (viewType == 2) {
            itemView = mLayoutInflater.inflate(
                    R.layout.item_main_baicai, parent, false);
        } else if (viewType == 3) {
            itemView = mLayoutInflater.inflate(
                    R.layout.item_main_tejia, parent, false);
        } else if (viewType == 4) {
            itemView = mLayoutInflater.inflate(
                    R.layout.item_main_hot, parent, false);
        } else {
            itemView = mLayoutInflater.inflate(
                    R.layout.item_main_buttom, parent, false);
        }

        return new MyRefreshViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(MyRefreshViewHolder holder, int position) {
        // A new section holder is built on every bind; a null result, for a position outside 0–5,
        // is skipped.
        MainHomeHolder myHolder = holder.getHolder(position);
        if (myHolder != null) {
            myHolder.bindData(homeObj, pre);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means no row is ever recycled into another section's
        // layout.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at six whatever homeObj holds, matching the six types handled above.
        return 6;
    }
}
