/*
 * Works like SouSouAdapter, but inflates a different row layout and turns on hen so that each row
 * image gets a height based on the screen width. It passes null for the activity and keeps the
 * parent's binding and click behaviour.
 */
package tao.jd.hdcp.main.adapter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.obj.SousuoResult;
import tao.jd.hdcp.main.utils.ScreenUtils;

public class SousuoAdapterShu extends SouSouAdapter {
    private int mScreenWidth = 0;

    public SousuoAdapterShu(Context context, SousuoResult result, int type, String search) {
        super(context, result, type, search,null);
        mScreenWidth = ScreenUtils.getScreenWidth(context);
        hen = true;
    }

    /**
     * Only the layout changes here; the base ViewHolder binds the same ids, so the layout must
     * contain them all.
     */
    @Override
    public SouSouAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_souresult_new_shu, parent, false);
        SouSouAdapter.ViewHolder viewHolder = new SouSouAdapter.ViewHolder(view);
        return viewHolder;
    }
}
