/*
 * Shows each CatContentBean as a row, with its name as the title and an image chosen by its
 * picture string. Tapping a row opens the /type/activity route with that name.
 */
package com.telsalix.classified.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsalix.classified.module.R;
import com.telsalix.classified.module.bean.CatContentBean;
import com.telsalix.utils.module.GlideUtils;

import java.lang.reflect.Field;
import java.util.List;

public class CatContentAdapter extends BaseQuickAdapter<CatContentBean, BaseViewHolder> {
    private Context mContext;

    /**
     * Leaves mContext unset. Only the three-argument constructor stores the context that convert
     * passes to GlideUtils.load.
     */
    public CatContentAdapter(int layoutResId, @Nullable List<CatContentBean> data) {
        super(layoutResId, data);
    }

    public CatContentAdapter(Context context, int layoutResId, @Nullable List<CatContentBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    /**
     * Swaps the backing list without sending any change notification, so rows already on screen
     * are not rebound by this call.
     */
    public void setData(List<CatContentBean> data) {
        mData = data;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CatContentBean item) {
        // A new listener is set on every bind, so a recycled row acts on its current item. A null
        // or empty name makes the tap do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(item.getName()))return;
                ARouter.getInstance().build("/type/activity").withString("searchInfo",item.getName()).navigation();

            }
        });
        ImageView img = holder.getView(R.id.iv_image);
        holder.setText(R.id.tv_title, item.getName());

        //反射拿到图片的id
        Field field;
        try {
            // Reads the int of the R.drawable field named by the picture string; getInt ignores
            // its object argument for a static field. A null or unknown name throws, and the catch
            // only prints it, so that row gets no image.
            field = R.drawable.class.getField(item.getPicture());
            int i = field.getInt(field.getName());
            GlideUtils.load(mContext, i, img);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
