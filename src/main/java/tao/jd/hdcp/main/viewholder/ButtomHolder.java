/*
 * Fills the bottom home section, a grid in which each cell shows one product from the data
 * object's bottom list. bindData stores the data and presenter and installs a new adapter. getView
 * inflates a cell for each position and binds it through a nested holder. It then fills the text,
 * sets an image height derived from the screen width, and adds a tap handler that opens the
 * product detail screen with that item's id.
 */
package tao.jd.hdcp.main.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tao.jd.hdcp.main.ProductDetail;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.constants.Constants;
import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.presenter.MainPre;
import tao.jd.hdcp.main.utils.ImageUtil;
import tao.jd.hdcp.main.utils.ScreenUtils;
import com.telsalix.index.module.image.MyGridView;

public class ButtomHolder extends MainHomeHolder  {
    /**
     * homeObj and pre stay null until bindData runs. The adapter dereferences both in getCount and
     * getView, so bindData must be given a non-null data object first.
     */
    private MainHomeObj homeObj;
    @Bind(R.id.mygridview)
    MyGridView mygridview;
    private MainPre pre;
    public ButtomHolder(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(MainHomeObj homeObj, MainPre pre) {
        this.homeObj =homeObj;
        this.pre = pre;
        mygridview.setAdapter(new  MyAdapter3());
    }

class MyAdapter3 extends BaseAdapter{
        @Override
        public int getCount() {
            return homeObj.getBottom()==null?0:homeObj.getBottom().size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view  = View.inflate(pre.getContext(), R.layout.item_grid_buttom,null);
            ViewHolder viewHolder =new ViewHolder(view);
            MainHomeObj.BottomBean bean = homeObj.getBottom().get(position);
            viewHolder.tvName.setText(bean.getTable());
            // Each label joins fixed text with a bean value: a currency sign before getMoeny(),
            // and fixed text after getCoupon().
            viewHolder.tvPrise.setText("原价："+bean.getDiscountPrice());
            viewHolder.tvYishou.setText("已售"+bean.getBiz30Day());
            viewHolder.tvName.setText(bean.getTable());
            viewHolder.tvQuanPay.setText("¥"+bean.getMoeny());
            viewHolder.tvQuanPrice.setText(bean.getCoupon()+"元");
            ViewGroup.LayoutParams layoutParams = viewHolder.image.getLayoutParams();
            // The height is half the screen width minus 20 dp in pixels. For example, a width of
            // 1080 with dip2px returning 60 gives 540 - 60 = 480.
            layoutParams.height = Constants.Screen_Width/2- ScreenUtils.dip2px(pre.getContext(),20);
            viewHolder.image.setLayoutParams(layoutParams);
            ImageUtil.disPlayImage(homeObj.getBottom().get(position).getImg(),viewHolder.image,null);
            // The listener is attached to the whole cell view that the holder keeps. It reads the
            // item id through the final position captured here.
            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent  intent  = new Intent();
                    intent.putExtra("id",homeObj.getBottom().get(position).getId());
                    intent.setClass(pre.getContext(), ProductDetail.class);
                    pre.getContext().startActivity(intent);
                }
            });
            return view;
        }

        /**
         * Each holder exists only for one getView call and is not stored on the view. It serves
         * only to reach the cell's fields while that cell is filled.
         */
        class ViewHolder{
            @Bind(R.id.image)
           ImageView image;
            @Bind(R.id.image_tao)
            ImageView imageTao;
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_prise)
            TextView tvPrise;
            @Bind(R.id.tv_yishou)
            TextView tvYishou;
            @Bind(R.id.tv_quan)
            TextView tvQuan;
            @Bind(R.id.tv_quan_pay)
            TextView tvQuanPay;
            @Bind(R.id.tv_quan_price)
            TextView tvQuanPrice;

            View view;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                this.view = view;
            }


        }
    }
}
