/*
 * Shows one home-screen section: a banner image sized from the screen width, a grid of brand
 * images and a clickable container. The constructor binds the views, sizes the banner and makes
 * itself the container's click listener. bindData then stores the data object and presenter, which
 * the grid adapter and every click handler read later. Grid and banner taps open the search
 * results screen with a label from the data, and a container tap opens it with fixed strings.
 */
package tao.jd.hdcp.main.viewholder;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.SouSuoResultActivity;
import tao.jd.hdcp.main.constants.Constants;
import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.presenter.MainPre;
import tao.jd.hdcp.main.utils.ImageUtil;
import com.telsalix.index.module.image.MyGridView;

public class BaicCaiHolder extends MainHomeHolder  implements View.OnClickListener  {
    @Bind(R.id.image)
   ImageView image;
    @Bind(R.id.mygridview)
    MyGridView mygridview;
    @Bind(R.id.liner_baicai)
    LinearLayout liner_baicai;
    /**
     * Set only by bindData; onClick and the adapter read them, so bindData must run before any
     * click or grid layout.
     */
    private MainHomeObj homeObj;
    private MainPre pre;
    public BaicCaiHolder(View view) {
        ButterKnife.bind(this, view);
        initImageView();
        liner_baicai.setOnClickListener(this);
    }

    private void initImageView() {
        ViewGroup.LayoutParams layoutParams  = image.getLayoutParams();
        // The height is 0.1875 of the screen width. For a width of 1080 that is 202.5, which is
        // truncated to 202 pixels. The layout params are edited and set back so that the change
        // applies.
        layoutParams.height = (int) (Constants.Screen_Width * 0.1875);
        image.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(final MainHomeObj homeObj, MainPre pre) {
        this.homeObj = homeObj;
        this.pre =pre;
        mygridview.setAdapter(new Adapter());
        setimage(homeObj);
        // The listener uses the captured homeObj parameter and indexes getPingpai() by the tapped
        // position, which matches the index the adapter used for that cell.
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("search",homeObj.getPingpai().get(position).getLabel());
                intent.putExtra("title",homeObj.getPingpai().get(position).getLabel());
                intent.setClass(BaicCaiHolder.this.pre.getContext(), SouSuoResultActivity.class);
                BaicCaiHolder.this.pre.getContext().startActivity(intent);
            }
        });
    }

    private void setimage(MainHomeObj homeObj) {
        // With no ad entries the banner gets no image and no click listener, so onClick's banner
        // branch is reached only when at least one ad exists.
        if(homeObj==null||homeObj.getAd_list()==null||homeObj.getAd_list().size()<1){
            return;
        }else{
            ImageUtil.disPlayImage(homeObj.getAd_list().get(0).getImg(),image,null);
            this.image.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Log.i("onClick","onClick image");
        // Only the banner and the container register this listener, so any other view reaching
        // here is treated as the container.
        if(v==image){
            if(homeObj.getAd_list()==null||homeObj.getAd_list().size()<1){
                return;
            }else{
                pre.openSearchActivity(homeObj.getAd_list().get(0).getLabel(),homeObj.getAd_list().get(0).getLabel());
            }
        }else{
            Intent intent = new Intent();
            intent.putExtra("search","品牌");
            intent.putExtra("title","品牌白菜区");
            intent.setClass(BaicCaiHolder.this.pre.getContext(), SouSuoResultActivity.class);
            BaicCaiHolder.this.pre.getContext().startActivity(intent);
        }
    }

    class Adapter extends  BaseAdapter{
        @Override
        public int getCount() {
            return homeObj!=null&&homeObj.getPingpai()!=null?homeObj.getPingpai().size():0;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View view =View.inflate(pre.getContext(), R.layout.item_grid_baicai,null);
            ImageView image = (ImageView)view.findViewById(R.id.image_baicai);
            ImageUtil.disPlayImage(homeObj.getPingpai().get(position).getImg(),image,null);
            return view;
        }
    }
}
