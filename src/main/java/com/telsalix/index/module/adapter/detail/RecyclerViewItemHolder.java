/*
 * Generic ViewHolder that caches findViewById results by id in a SparseArray, so repeated getView
 * calls for the same id search the row's hierarchy only once.
 */
package com.telsalix.index.module.adapter.detail;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public RecyclerViewItemHolder(@NonNull View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public <T extends View> T getView(@IdRes int id) {
        View view = views.get(id);
        // An id not found in the row yields null, which is stored and counts as a miss again, so
        // it is searched on every call; the returned cast is unchecked.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }

        return (T) view;
    }
}
