package com.telsalix.me.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * A vlayout section of itemCount rows of one layout; the caller binds each row in
 * onBindViewHolder through a BaseViewHolder.
 */
public abstract class BaseDelegeteAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    protected Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mLayoutId;
    private int mCount;

    /**
     * itemCount is fixed here: getItemCount always returns it, whatever the data holds.
     */
    public BaseDelegeteAdapter(Context context, LayoutHelper layoutHelper, @LayoutRes int layoutId, int itemCount) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = layoutId;
        this.mCount = itemCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the one layout, and viewType is ignored; it is not attached here because
        // the RecyclerView adds it itself.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
}
