/*
 * Pages through prebuilt MyGridView instances in a ViewPager, using each grid view itself as the
 * page key. add replaces the whole set and notifies the pager.
 */
package com.telsalix.me.module.adapter.upgrade;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.telsalix.index.module.image.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class UpgradePagerAdapter extends PagerAdapter {

    private List<MyGridView> gridList = new ArrayList<>();


    public void add(List<MyGridView> gridList){

        // Clearing first makes add a full replacement rather than an append.
        if (this.gridList.size() > 0){
            this.gridList.clear();
        }

        this.gridList.addAll(gridList);
        notifyDataSetChanged();


    }

    @Override
    public int getCount() {
        return gridList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same grid object is added to the container and returned, which isViewFromObject then
        // matches by identity.
        container.addView(gridList.get(position));
        return gridList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View)object);

    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
        // grids passed to add actually replace the ones shown.
        return POSITION_NONE;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
