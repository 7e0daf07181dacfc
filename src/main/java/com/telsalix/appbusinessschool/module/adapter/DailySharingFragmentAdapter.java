/*
 * Shows daily-sharing posts in a RecyclerView: a title, a time, a circular avatar, optional copy
 * text and an optional poster image with a QR bitmap laid over it. One QR bitmap is shared by all
 * rows; it comes from the constructor or from setQrCode, and setQrCode redraws every row. Share
 * taps, long presses and poster taps all go to the host through ShareCallback. When a post has a
 * poster, captureView turns the image FrameLayout, holding both the poster and the QR code, into a
 * Bitmap that is handed to the callback.
 */
package com.telsalix.appbusinessschool.module.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telsalix.appbusinessschool.module.R;
import com.telsalix.appbusinessschool.module.bean.DailySharingBean;

import java.util.List;

public class DailySharingFragmentAdapter extends RecyclerView.Adapter<DailySharingFragmentAdapter.MyHolder> {

    private LayoutInflater inflater;
    private List<DailySharingBean> beanList;
    private Context mContext;
    private ShareCallback callback;
    /**
     * A single bitmap drawn into every row's qrCodeImg; it is replaced through setQrCode.
     */
    private Bitmap qrCodeWithLogo;

    public DailySharingFragmentAdapter(Context mContext, List<DailySharingBean> beanList, ShareCallback callback, Bitmap qrCodeWithLogo) {
        inflater = LayoutInflater.from(mContext);
        this.beanList = beanList;
        this.mContext = mContext;
        this.callback = callback;
        this.qrCodeWithLogo = qrCodeWithLogo;
    }

    /**
     * Only replaces the reference, without notifying, so the caller must refresh the adapter for
     * the change to show.
     */
    public void setDataSource(List<DailySharingBean> beanList) {
        this.beanList = beanList;
    }

    /**
     * Every bound row draws this bitmap, so all rows are rebound to pick up the new one.
     */
    public void setQrCode(Bitmap qrCodeWithLogo) {
        this.qrCodeWithLogo = qrCodeWithLogo;
        notifyDataSetChanged();
    }

    /**
     * Appends into the caller's list object and then redraws everything; the list must accept
     * addAll.
     */
    public void addDataSource(List<DailySharingBean> list) {
        this.beanList.addAll(list);
        notifyDataSetChanged();
    }

    //创建ViewHolder
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.daily_sharing_item, viewGroup, false);
        return new MyHolder(view);
    }

    //绑定ViewHolder并赋值
    @Override
    public void onBindViewHolder(@NonNull DailySharingFragmentAdapter.MyHolder myHolder, int position) {
        if (beanList != null) {
            myHolder.shopName.setText(beanList.get(position).getSave_title());
            myHolder.dateTv.setText(beanList.get(position).getAdd_time());
            // An empty avatar URL falls back to the bundled default avatar; both paths crop the
            // image to a circle.
            if (beanList.get(position).getImg().equals("")) {
                Glide.with(mContext).load(R.mipmap.me_avatar_image)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myHolder.shopImg);
            } else {
                Glide.with(mContext).load(beanList.get(position).getImg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myHolder.shopImg);
            }
            // Visibility is set in both branches because a recycled holder keeps the state of the
            // row it showed before.
            if (beanList.get(position).getSave_Copywriting().equals("")) {
                myHolder.copywritingTv.setVisibility(View.GONE);
            } else {
                myHolder.copywritingTv.setVisibility(View.VISIBLE);
                myHolder.copywritingTv.setText(beanList.get(position).getSave_Copywriting());
            }
            // The poster is hidden only when the image URL, the height and the width are all
            // empty. If any one of them is set, width and height are parsed with Integer.parseInt,
            // so both must then be integer strings such as "750" and "1334"; an empty string in
            // one of them throws NumberFormatException.
            if (beanList.get(position).getSave_img().equals("") &&
                    beanList.get(position).getHeight().equals("") &&
                    beanList.get(position).getWidth().equals("")) {
                myHolder.shareImg.setVisibility(View.GONE);
            } else {
                myHolder.shareImg.setVisibility(View.VISIBLE);
                // fitCenter together with override asks Glide to size the poster to the bean's
                // width and height in pixels.
                Glide.with(mContext).load(beanList.get(position).getSave_img()).
                        apply(new RequestOptions().fitCenter()
                                .override(
                                        Integer.parseInt(beanList.get(position).getWidth()),
                                        Integer.parseInt(beanList.get(position).getHeight())
                                )
                        )
                        .into(myHolder.shareImg);
                // The QR view is shifted from its laid-out place by the bean's x and y strings,
                // parsed as floats; as with the size fields, they must be numeric whenever the
                // poster branch runs.
                myHolder.qrCodeImg.setTranslationY(Float.parseFloat(beanList.get(position).getY()));
                myHolder.qrCodeImg.setTranslationX(Float.parseFloat(beanList.get(position).getX()));

                // The QR target size is code_size times 2.5, truncated to int, and used for both
                // sides; for example, code_size "40" gives override(100), a 100 by 100 request.
                Glide.with(mContext).load(qrCodeWithLogo).
                        apply(new RequestOptions().fitCenter().override((int) (Integer.parseInt(beanList.get(position).getCode_size()) * 2.5f))).into(myHolder.qrCodeImg);

                // The snapshot is taken at click time, so it shows the poster and the QR code as
                // they are loaded at that moment.
                myHolder.imgLayout.setOnClickListener(view -> {
                    callback.showImage(captureView(myHolder.imgLayout));
                });
            }
            // Whether a snapshot is sent depends only on save_img: an empty URL sends a null
            // bitmap, and any other value sends a capture of imgLayout.
            myHolder.shareLayout.setOnClickListener(view -> {
                if (beanList.get(position).getSave_img().equals("")) {
                    callback.sharebtn(beanList.get(position), null);

                } else {
                    callback.sharebtn(beanList.get(position), captureView(myHolder.imgLayout));
                }
            });
            // A long press on the card does the same as tapping share; returning true consumes the
            // press, so no normal click follows.
            myHolder.cv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (beanList.get(position).getSave_img().equals("")) {
                        callback.sharebtn(beanList.get(position), null);
                    } else {
                        callback.sharebtn(beanList.get(position), captureView(myHolder.imgLayout));
                    }
                    return true;
                }
            });
            // A long press on the copy text hands its raw text to the host; returning true
            // consumes the event.
            myHolder.copywritingTv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    callback.copytext(beanList.get(position).getSave_Copywriting());
                    return true;
                }
            });

        }
    }

    /**
     * Builds the view's drawing cache and copies it with createBitmap, so the returned bitmap
     * outlives destroyDrawingCache, which frees the cache. The view needs a non-zero laid-out size
     * for the cache to exist.
     */
    private Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();
        return bitmap;
    }

    //条目数量
    @Override
    public int getItemCount() {
        // The row count follows the list size, so the list must be non-null here.
        return beanList.size();
    }

    /**
     * Looks up each child view once per inflated row; imgLayout is the container captured for
     * sharing.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView shopName, dateTv, copywritingTv, titleTv;
        ImageView shareImg, shopImg, qrCodeImg;
        LinearLayout shareLayout;
        CardView cv;
        FrameLayout imgLayout;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            shopName = (TextView) itemView.findViewById(R.id.shop_name);
            dateTv = (TextView) itemView.findViewById(R.id.date_tv);
            copywritingTv = (TextView) itemView.findViewById(R.id.copywriting_tv);
            shareImg = (ImageView) itemView.findViewById(R.id.share_img);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            shopImg = (ImageView) itemView.findViewById(R.id.shop_img);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.share_layout);
            qrCodeImg = (ImageView) itemView.findViewById(R.id.qr_code_img);
            imgLayout = (FrameLayout) itemView.findViewById(R.id.img_layout);
            cv = (CardView) itemView.findViewById(R.id.cv);
        }
    }

    //定义一个点击条目的回调，将点击后操作的方法抽象出去并且将该条目数据暴露出去
    public interface ShareCallback {
        /**
         * bitmap is null when the post's save_img is empty; otherwise it is the captured poster
         * area.
         */
        void sharebtn(DailySharingBean bean, Bitmap bitmap);

        /**
         * Receives the copy text of the row that was long-pressed.
         */
        void copytext(String toString);

        /**
         * Receives a capture of the poster area, including the QR overlay, when that area is
         * tapped.
         */
        void showImage(Bitmap bitmap);
    }
}
