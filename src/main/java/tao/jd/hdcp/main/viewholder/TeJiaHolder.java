/*
 * Renders a special-offer section of the home feed. Tapping the section row opens a search results
 * screen, and the grid shows up to four offers, each opening product detail. bindData stores the
 * data and presenter, then attaches the listeners and adapter that read them. Every grid cell is
 * inflated anew on each getView call.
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

import tao.jd.hdcp.main.ProductDetail;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.SouSuoResultActivity;
import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.presenter.MainPre;
import tao.jd.hdcp.main.utils.ImageUtil;
import com.telsalix.index.module.image.MyGridView;

public class TeJiaHolder extends MainHomeHolder implements View.OnClickListener {
    @Bind(R.id.liner_tejia)
    LinearLayout liner_tejia;
    @Bind(R.id.mygridview)
    MyGridView mygridview;

    /**
     * Both fields are set only in bindData, and bindData also attaches every listener and adapter
     * that uses them.
     */
    private MainHomeObj homeObj;
    private MainPre pre;

    public TeJiaHolder(View view) {
        super();
        ButterKnife.bind(this, view);
    }


    @Override
    public void bindData(MainHomeObj homeObj, MainPre pre) {
        this.homeObj = homeObj;
        this.pre = pre;
        liner_tejia.setOnClickListener(this);
        // A new adapter is made on every bindData call. It reads the current outer fields whenever
        // the grid asks for cells.
        mygridview.setAdapter(new MyAdapter());
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The outer fields are read at tap time, so a later bindData changes which item
                // opens. The position is within bounds because getCount never exceeds the list
                // size.
                intent.putExtra("id", TeJiaHolder.this.homeObj.getTejia().get(position).getId());
                intent.setClass(TeJiaHolder.this.pre.getContext(), ProductDetail.class);
                TeJiaHolder.this.pre.getContext().startActivity(intent);

            }
        });

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Fixed search term and title extras are passed to the results screen.
        intent.putExtra("search", "超值");
        intent.putExtra("title", "特价超值");
        intent.setClass(pre.getContext(), SouSuoResultActivity.class);
        pre.getContext().startActivity(intent);
    }


    class MyAdapter extends BaseAdapter {
        // Shows at most four items
        @Override
        public int getCount() {
            // Trace: a null homeObj or list gives 0, seven offers give 4 and three offers give 3.
            return homeObj == null || homeObj.getTejia() == null ? 0 : homeObj.getTejia().size() > 4 ? 4 : homeObj.getTejia().size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return placeholders. The click handler indexes the list by
            // position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so each call inflates and binds a fresh cell.
            View view = View.inflate(pre.getContext(), R.layout.item_grid_tejia, null);
            ViewHolder holder = new ViewHolder(view);
            // The price label is a fixed prefix plus getMoeny, and the coupon label is the coupon
            // value plus a fixed suffix.
            holder.tvTejiaPrice.setText("券后价：" + homeObj.getTejia().get(position).getMoeny());
            holder.tvTejiaYouhui.setText(homeObj.getTejia().get(position).getCoupon() + "元购物券");
            ImageUtil.disPlayImage(homeObj.getTejia().get(position).getImg(), holder.imageTejia, null);
            return view;
        }

        /**
         * The holder is not stored as a view tag. It exists only to bind the three cell views for
         * one getView call.
         */
        class ViewHolder {
            @Bind(R.id.tv_tejia_youhui)
            TextView tvTejiaYouhui;
            @Bind(R.id.tv_tejia_price)
            TextView tvTejiaPrice;
            @Bind(R.id.image_tejia)
            ImageView imageTejia;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
