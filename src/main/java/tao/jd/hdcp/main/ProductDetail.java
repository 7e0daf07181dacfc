package tao.jd.hdcp.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tao.jd.hdcp.main.adapter.SouSouAdapter;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.obj.ProDetailsObj;
import tao.jd.hdcp.main.obj.SousouObj;
import tao.jd.hdcp.main.obj.SousuoResult;
import tao.jd.hdcp.main.obj.Taobao;
import tao.jd.hdcp.main.presenter.ProductPre;
import tao.jd.hdcp.main.utils.ChangeBarColor;
import tao.jd.hdcp.main.utils.CommonUtils;
import tao.jd.hdcp.main.utils.ImageUtil;
import tao.jd.hdcp.main.utils.Tools;

/**
 * Product detail: an item of the app's own goods (extra id) is asked of the server; a whole-net item
 * (type 2) comes with its fields as extras (name, final price, Original Price, quan, iamge, 已售, jifenbao) and
 * is bought through the link tkinfo.php gives. Shows price, coupon and goods of the same kind; buy and recommend.
 */
public class ProductDetail extends FatherActivity1 implements View.OnClickListener {
    private ProductPre pre;
    private SouSouAdapter sameAdapter;
    private String id;
    private int type;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ChangeBarColor.setTopBarColor(this, R.color.main_red);
        pre = new ProductPre(this, this);
        ((TextView) findViewById(R.id.tv_title)).setText("商品详情");
        findViewById(R.id.image_back).setOnClickListener(this);
        findViewById(R.id.tv_buy).setOnClickListener(this);
        findViewById(R.id.tv_recommend).setOnClickListener(this);
        RecyclerView recySame = (RecyclerView) findViewById(R.id.recy_same);
        recySame.setLayoutManager(new GridLayoutManager(this, 2));
        sameAdapter = new SouSouAdapter(this, new SousuoResult());
        recySame.setAdapter(sameAdapter);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 1);
        if (type == 2) {
            show(intent.getStringExtra("name"), intent.getStringExtra("final price"), intent.getStringExtra("Original Price"),
                    intent.getStringExtra("quan"), intent.getStringExtra("iamge"), intent.getStringExtra("已售"),
                    intent.getStringExtra("jifenbao"));
            showSame(intent.getStringExtra("search"));
        } else {
            pre.getDetails(id);
        }
    }

    private void show(String name, String price, String originalPrice, String quan, String image, String sold, String jifenbao) {
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        ((TextView) findViewById(R.id.tv_quan_pay)).setText("券后价 ¥" + price);
        ((TextView) findViewById(R.id.tv_prise)).setText("原价 ¥" + originalPrice);
        ((TextView) findViewById(R.id.tv_quan_price)).setText(Tools.getFomatIntNumerStr(quan) + "元优惠券");
        ((TextView) findViewById(R.id.tv_yishou)).setText(sold);
        ((TextView) findViewById(R.id.tv_jifenbao)).setText(jifenbao);
        ImageUtil.disPlayImage(image, (ImageView) findViewById(R.id.image), null);
    }

    /** Goods of the whole net found by the same words. */
    private void showSame(String search) {
        SousouObj obj = new SousouObj();
        obj.search = search;
        pre.souAll(obj, new HttpReturn() {
            @Override
            public void httpRturn(boolean isYes, String content, int what) {
                SousuoResult same = isYes ? pre.parseJsonString(content, SousuoResult.class) : null;
                if (same != null) {
                    sameAdapter.dataChanged(same);
                }
            }
        });
    }

    /** ProductPre's answers: 0 failed, 1 no link (gone), 2 the details, 3 loading, 4 a whole-net item's link. */
    @Override
    public void updateUI(int what, int i, Object obj) {
        switch (what) {
            case 0:
                LoadingFinish();
                pre.httpReqError();
                break;
            case 1:
                LoadingFinish();
                CommonUtils.showToast("该商品已下架", this);
                break;
            case 2:
                LoadingFinish();
                ProDetailsObj details = (ProDetailsObj) obj;
                url = details.getUrl();
                show(details.getTable(), details.getMoeny(), details.getDiscountPrice(), details.getCoupon(), details.getImg(),
                        "已售" + Tools.getFomatIntNumerStr(details.getBiz30Day()),
                        Tools.getFomatIntNumerStr(details.getTkCommFee()) + "集分宝");
                showSame(details.getTable());
                break;
            case 3:
                loading(0, null);
                break;
            case 4:
                Taobao taobao = (Taobao) obj;
                if (taobao == null || CommonUtils.isNUll(taobao.getUrl())) {
                    CommonUtils.showToast("该商品已下架", this);
                } else {
                    pre.openTaoBaoKe(taobao.getUrl());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_recommend:
                pre.recommend(id);
                break;
            case R.id.tv_buy:
                if (type == 2) {
                    pre.getAllDetail(id);
                } else if (!CommonUtils.isNUll(url)) {
                    pre.openTaoBaoKe(url);
                }
                break;
        }
    }
}
