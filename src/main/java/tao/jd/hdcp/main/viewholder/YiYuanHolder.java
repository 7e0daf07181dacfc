/*
 * Shows a home-screen block with a header and up to three items from the model's onemoney list,
 * filling fixed slots one, two and three in list order. bindData fills the views at once and
 * stores the model and presenter for later clicks. A click on the header opens
 * SouSuoResultActivity with Constants.LEIMU[2] as both search term and title. A click on a filled
 * slot opens ProductDetail with that item's id, using the presenter's context to start the
 * activity.
 */
package tao.jd.hdcp.main.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tao.jd.hdcp.main.ProductDetail;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.SouSuoResultActivity;
import tao.jd.hdcp.main.constants.Constants;
import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.presenter.MainPre;
import tao.jd.hdcp.main.utils.ImageUtil;

public class YiYuanHolder extends MainHomeHolder implements View.OnClickListener {
    @Bind(R.id.liner_yiyuan_head)
    LinearLayout linerYiyuanHead;
    @Bind(R.id.tv_yiyuan_name1)
    TextView tvYiyuanName1;
    @Bind(R.id.tv_yiyuan_price1)
    TextView tvYiyuanPrice1;
    @Bind(R.id.tv_yiyuan_youhui1)
    TextView tvYiyuanYouhui1;
    @Bind(R.id.image_yiyuan_imag1)
    ImageView imageYiyuanImag1;
    @Bind(R.id.liner_yiyuan1)
    LinearLayout linerYiyuan1;
    @Bind(R.id.tv_yiyuan_name2)
    TextView tvYiyuanName2;
    @Bind(R.id.tv_yiyuan_price2)
    TextView tvYiyuanPrice2;
    @Bind(R.id.tv_yiyuan_youhui2)
    TextView tvYiyuanYouhui2;
    @Bind(R.id.tv_yiyuan_imag2)
    ImageView tvYiyuanImag2;
    @Bind(R.id.liuner_yiyuan2)
    LinearLayout liunerYiyuan2;
    @Bind(R.id.tv_yiyuan_name3)
    TextView tvYiyuanName3;
    @Bind(R.id.tv_yiyuan_price3)
    TextView tvYiyuanPrice3;
    @Bind(R.id.tv_yiyuan_youhui3)
    TextView tvYiyuanYouhui3;
    @Bind(R.id.tv_yiyuan_imag3)
    ImageView tvYiyuanImag3;
    @Bind(R.id.liner_yiyuan3)
    LinearLayout linerYiyuan3;
    /**
     * Stored by bindData; onClick and details need its context, so a click before bindData has no
     * context to use.
     */
    private MainPre pre;
    /**
     * Kept so click handlers can look up the item id by slot index after binding.
     */
    private MainHomeObj homeObj;

    public YiYuanHolder(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(MainHomeObj homeObj, MainPre pre) {
        // setData works only from its parameter, so it can run before the fields are stored. The
        // stored values matter only for later clicks.
        setData(homeObj);
        this.pre = pre;
        this.homeObj = homeObj;
    }

    private void setData(MainHomeObj homeObj) {
        // Attached before the data guard, so the header stays clickable even when the list is null
        // or empty.
        linerYiyuanHead.setOnClickListener(this);
        // With null data or an empty list, no slot is filled and no item listener is attached.
        if (homeObj == null || homeObj.getOnemoney() == null || homeObj.getOnemoney().size() == 0) return;
        ImageUtil.disPlayImage(homeObj.getOnemoney().get(0).getImg(), imageYiyuanImag1, null);
        tvYiyuanName1.setText(homeObj.getOnemoney().get(0).getTable());
        tvYiyuanPrice1.setText("¥" + homeObj.getOnemoney().get(0).getMoeny());
        tvYiyuanYouhui1.setText(homeObj.getOnemoney().get(0).getCoupon() + "元购物券");
        linerYiyuan1.setOnClickListener(this);
        // Each slot is filled only if the list is long enough. For example, a list of size 2 fills
        // slots one and two and returns here before slot three, whose views and listener are not
        // touched.
        if (homeObj.getOnemoney().size() < 2) return;
        ImageUtil.disPlayImage(homeObj.getOnemoney().get(1).getImg(), tvYiyuanImag2, null);
        tvYiyuanName2.setText(homeObj.getOnemoney().get(1).getTable());
        tvYiyuanPrice2.setText("¥" + homeObj.getOnemoney().get(1).getMoeny());
        tvYiyuanYouhui2.setText(homeObj.getOnemoney().get(1).getCoupon() + "元购物券");
        liunerYiyuan2.setOnClickListener(this);
        if (homeObj.getOnemoney().size() < 3) return;
        ImageUtil.disPlayImage(homeObj.getOnemoney().get(2).getImg(), tvYiyuanImag3, null);
        tvYiyuanName3.setText(homeObj.getOnemoney().get(2).getTable());
        tvYiyuanPrice3.setText("¥" + homeObj.getOnemoney().get(2).getMoeny());
        tvYiyuanYouhui3.setText(homeObj.getOnemoney().get(2).getCoupon() + "元购物券");
        linerYiyuan3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The item cases index the stored list by slot (0, 1, 2). A slot's listener is attached
        // only when setData found that index in the list.
        switch (v.getId()) {
            case R.id.liner_yiyuan_head:
                Intent intent = new Intent();
                // The same category entry serves as the search query and the screen title.
                intent.putExtra("search", Constants.LEIMU[2]);
                intent.putExtra("title", Constants.LEIMU[2]);
                intent.setClass(pre.getContext(), SouSuoResultActivity.class);
                pre.getContext().startActivity(intent);
                break;
            case R.id.liner_yiyuan1:
                details(homeObj.getOnemoney().get(0).getId());
                break;
            case R.id.liuner_yiyuan2:
                details(homeObj.getOnemoney().get(1).getId());
                break;
            case R.id.liner_yiyuan3:
                details(homeObj.getOnemoney().get(2).getId());
                break;
        }
    }

    /**
     * Passes the item id under the "id" extra. It needs pre from bindData to get a context for the
     * new activity.
     */
    private void details(String iid) {
        Intent intent = new Intent();
        intent.putExtra("id", iid);
        intent.setClass(pre.getContext(), ProductDetail.class);
        pre.getContext().startActivity(intent);
    }
}
