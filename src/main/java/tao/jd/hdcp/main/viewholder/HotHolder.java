/*
 * Shows the home screen's hot section: a grid of hot labels with images, an ad image, and a row
 * that opens the full hot list. The constructor binds the views and click listeners, but homeObj
 * and pre come only from bindData, so clicks and grid rows need bindData to have run first. Grid
 * taps and the row both start SouSuoResultActivity with search and title extras, while the ad
 * image goes through the presenter.
 */
package tao.jd.hdcp.main.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.SouSuoResultActivity;
import tao.jd.hdcp.main.constants.Constants;
import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.presenter.MainPre;
import tao.jd.hdcp.main.utils.ImageUtil;
import com.telsalix.index.module.image.MyGridView;

public class HotHolder extends MainHomeHolder implements View.OnClickListener {
    @Bind(R.id.liner_hot)
    LinearLayout  liner_hot;
    @Bind(R.id.mygridview)
    MyGridView    mygridview;
    @Bind(R.id.image)
    ImageView     image;
    private MainHomeObj homeObj;
    private MainPre     pre;

    public HotHolder(View view) {
        ButterKnife.bind(this, view);
        initImageView();
        liner_hot.setOnClickListener(this);
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.putExtra("search",homeObj.getHot().get(i).getLabel());
                intent.putExtra("title",homeObj.getHot().get(i).getLabel());
                intent.setClass(pre.getContext(), SouSuoResultActivity.class);
                pre.getContext().startActivity(intent);
            }
        });
    }

    private void initImageView() {
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // The ad image is 0.1875 of the screen width tall, e.g. 202 px on a 1080 px screen.
        params.height = (int) (Constants.Screen_Width * 0.1875);
        image.setLayoutParams(params);
        image.setOnClickListener(this);
    }

    @Override
    public void bindData(MainHomeObj homeObj, MainPre pre) {
        this.homeObj = homeObj;
        this.pre = pre;
        // Creates a new adapter each time, reading the current homeObj. The ad image is the second
        // ad_list entry and is shown only when the list has at least two entries.
        mygridview.setAdapter(new MyAdapter2());
        if (homeObj.getAd_list() != null && homeObj.getAd_list().size() > 1) {
            ImageUtil.disPlayImage(homeObj.getAd_list().get(1).getImg(), image, null);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the ad image and liner_hot have this listener, so any other view here is the row.
        if (view == image) {
            if (homeObj.getAd_list() != null && homeObj.getAd_list().size() >= 2) {
                pre.openSearchActivity(homeObj.getAd_list().get(1).getLabel(), homeObj.getAd_list().get(1).getLabel());
            }
        } else {
            //跳转全部热门
            Intent intent = new Intent();
            intent.putExtra("search","热门");
            intent.putExtra("title","热门排行榜");
            intent.setClass(pre.getContext(), SouSuoResultActivity.class);
            pre.getContext().startActivity(intent);

        }
    }

    class MyAdapter2 extends BaseAdapter {

        @Override
        public int getCount() {

            // No rows when there is no data or no hot list, so the grid stays empty until bindData
            // supplies both.
            return homeObj != null && homeObj.getHot() != null ? homeObj.getHot().size() : 0;
        }

        @Override
        public Object getItem(int i) {
            // The grid click handler reads homeObj directly, so getItem and getItemId are not used
            // for it.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the passed-in view is not reused.
            view = View.inflate(pre.getContext(), R.layout.item_grid_hot, null);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.tvName.setText(homeObj.getHot().get(i).getLabel());
            ViewGroup.LayoutParams layoutParams = viewHolder.image.getLayoutParams();
            // The height is copied from the layout width, so a fixed width in item_grid_hot gives
            // a square image.
            layoutParams.height = layoutParams.width;
            viewHolder.image.setLayoutParams(layoutParams);
            ImageUtil.disPlayImage(homeObj.getHot().get(i).getImg(), viewHolder.image, null);
            return view;
        }

        /**
         * Holds one row's image and name views, bound from the freshly inflated row.
         */
        class ViewHolder {
            @Bind(R.id.image)
            ImageView image;
            @Bind(R.id.tv_name)
            TextView  tvName;

            ViewHolder(View view) {

                ButterKnife.bind(this, view);
            }
        }
    }
}
