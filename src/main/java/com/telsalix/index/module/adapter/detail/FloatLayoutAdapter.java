package com.telsalix.index.module.adapter.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.telsalix.index.module.R;

/**
 * One floating back-to-top button (to_top) placed by its layout helper; the owner sets its action
 * when it binds.
 */
public class FloatLayoutAdapter extends DelegateAdapter.Adapter<RecyclerViewItemHolder> {
    private final Context mContext;
    private final LayoutHelper mHelper;

    public FloatLayoutAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper passed in decides where the button floats; the same instance is returned each
        // time.
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the item's layout params apply while the RecyclerView adds the
        // view itself.
        return new RecyclerViewItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_float_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewItemHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always exactly one item: the button itself.
        return 1;
    }
}
