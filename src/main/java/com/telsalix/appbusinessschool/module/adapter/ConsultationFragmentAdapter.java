/*
 * Shows a list of ConsultationBean items as cards in a RecyclerView, each with a title, content,
 * time and a square image loaded through GlideUtils. Tapping a card's share icon passes that row's
 * bean to the ShareCallback supplied by the host. Tapping the card itself starts H5Activity with
 * the bean attached. The adapter keeps the caller's list by reference: setDataSource swaps it
 * silently, and addDataSource appends to it and redraws every row.
 */
package com.telsalix.appbusinessschool.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.appbusinessschool.module.R;
import com.telsalix.appbusinessschool.module.bean.ConsultationBean;
import com.telsalix.appbusinessschool.module.ui.activity.H5Activity;
import com.telsalix.utils.module.GlideUtils;

import java.util.List;

public class ConsultationFragmentAdapter extends RecyclerView.Adapter<ConsultationFragmentAdapter.MyHolder> {

    private LayoutInflater inflater;
    private List<ConsultationBean> beanList;
    private Context mContext;
    private ShareCallback callback;

    public ConsultationFragmentAdapter(Context mContext, List<ConsultationBean> beanList, ShareCallback callback) {
        inflater = LayoutInflater.from(mContext);
        this.beanList = beanList;
        this.mContext = mContext;
        this.callback = callback;
    }

    /**
     * Only replaces the reference and does not call notifyDataSetChanged, so the caller must
     * refresh the adapter for the new list to show.
     */
    public void setDataSource(List<ConsultationBean> beanList) {
        this.beanList = beanList;
    }

    /**
     * Appends into the list object already held, which is the caller's own list, so the caller
     * sees these items too; a fixed-size or unmodifiable list makes addAll throw
     * UnsupportedOperationException.
     */
    public void addDataSource(List<ConsultationBean> list) {
        this.beanList.addAll(list);
        notifyDataSetChanged();
    }

    //创建ViewHolder
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.consultation_item, viewGroup, false);
        return new MyHolder(view);
    }

    //绑定ViewHolder并赋值
    @Override
    public void onBindViewHolder(@NonNull ConsultationFragmentAdapter.MyHolder myHolder, int position) {
        if (beanList != null) {
            myHolder.courseTitle.setText(beanList.get(position).getSave_title());
            myHolder.courseContent.setText(beanList.get(position).getSave_content());
            myHolder.courseTime.setText(beanList.get(position).getAdd_time());
            GlideUtils.squareLoad(mContext, beanList.get(position).getSave_img(), myHolder.courseImg, 12);
            // Listeners are set again on every bind because holders are recycled; each lambda
            // looks up the bean by the position captured in this bind when the click happens.
            myHolder.shareBtn.setOnClickListener(view -> {
                callback.sharebtn(beanList.get(position));
            });

            // The whole bean travels to H5Activity under the extra key "bean", and the activity is
            // started from the context given to the constructor.
            myHolder.cv.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, H5Activity.class);
                intent.putExtra("bean", beanList.get(position));
                mContext.startActivity(intent);
            });
        }
    }

    //条目数量
    @Override
    public int getItemCount() {
        // The row count follows the list size, so beanList must be non-null whenever RecyclerView
        // asks for it.
        return beanList.size();
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row does not search
     * the view tree again.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView courseTitle, courseContent, courseTime;
        ImageView courseImg, shareBtn;
        CardView cv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            courseTitle = (TextView) itemView.findViewById(R.id.course_title);
            courseContent = (TextView) itemView.findViewById(R.id.course_content);
            courseTime = (TextView) itemView.findViewById(R.id.course_time);
            courseImg = (ImageView) itemView.findViewById(R.id.course_img);
            shareBtn = (ImageView) itemView.findViewById(R.id.share_btn);
            cv = (CardView) itemView.findViewById(R.id.cv);
        }
    }

    //定义一个点击条目的回调，将点击后操作的方法抽象出去并且将该条目数据暴露出去
    public interface ShareCallback {
        /**
         * Called with the bean of the row whose share icon was tapped; the implementer decides
         * what sharing does.
         */
        void sharebtn(ConsultationBean bean);
    }
}
