/*
 * Connects SearchFragment's view fields to the views of its inflated layout and later clears them.
 * The constructor looks up each view by id in the source view, casts it to the field's type and
 * stores it in the fragment. unbind nulls each of those fields and drops the fragment reference.
 */
package com.telsalix.index.module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsalix.index.module.R;
import com.telsalix.utils.module.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SearchFragment target;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, and the quoted field name is used in that error message.
        target.mSearchSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_smart_refresh_layout, "field 'mSearchSmartRefreshLayout'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.toTop = Utils.findRequiredViewAsType(source, R.id.to_top, "field 'toTop'", ImageView.class);
        target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'ivImage2'", ImageView.class);
        target.mTvcomposite = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvcomposite'", TextView.class);
        target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvSales'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvPrice'", TextView.class);
        target.mLlCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'mLlCheck'", RelativeLayout.class);
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
        target.mCbCoupons = Utils.findRequiredViewAsType(source, R.id.cb_coupons, "field 'mCbCoupons'", SwitchButton.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // Guards against unbinding twice, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the fragment's references to each bound view.
        target.mSearchSmartRefreshLayout = null;
        target.rvList = null;
        target.toTop = null;
        target.ivImage2 = null;
        target.mTvcomposite = null;
        target.mTvSales = null;
        target.mTvPrice = null;
        target.mLlCheck = null;
        target.mLlPrice = null;
        target.mCbCoupons = null;
        target.ivImage = null;
    }
}
