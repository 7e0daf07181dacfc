/*
 * Generic RecyclerView adapter base holding a context, an inflater and a single data object of
 * type E. dataChanged replaces that object and refreshes every row, and subclasses define
 * addMoreData to add further data.
 */
package tao.jd.hdcp.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

public abstract class MyBaseAdapter<T extends RecyclerView.ViewHolder, E> extends RecyclerView.Adapter<T> {
    protected LayoutInflater mLayoutInflater;
    protected Context context;
    protected E data;

    public MyBaseAdapter(Context context, E data) {
        this(context);
        this.data = data;
    }

    /**
     * This constructor leaves data null, so subclass item counts must handle a null data object.
     */
    public MyBaseAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void dataChanged(E data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public abstract void addMoreData(E data);
}
