/*
 * Builds one page of the home screen: a banner of images on top and a pull-to-refresh list below,
 * both filled from a MainHomeObj. The constructor inflates the layout, binds the views, then runs
 * initBanner and initrecyRefresh; reFresh repeats those two steps with new data. A pull-down asks
 * the presenter for fresh data, parses it, clears the shared image-URL list and calls reFresh. The
 * banner calls back into loadBanner for each page and onItemClick on taps, both indexing
 * imagUrlList and homeObj by the same position, so the two must stay in step.
 */
package tao.jd.hdcp.main.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kui.kuiviewlib.refresh.OnNextPageListener;
import com.kui.kuiviewlib.refresh.RefreshRecyclerView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.adapter.MainHomeAdapter;
import tao.jd.hdcp.main.constants.Constants;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.obj.MainHomeObj;
import tao.jd.hdcp.main.obj.SousouObj;
import tao.jd.hdcp.main.presenter.MainPre;
import tao.jd.hdcp.main.utils.ImageUtil;

public class HomeAll implements XBanner.XBannerAdapter, XBanner.OnItemClickListener, OnNextPageListener {

    @Bind(R.id.banner_1)
    XBanner           banner1;
    @Bind(R.id.recy_refresh)
    RefreshRecyclerView recyRefresh;
    private MainHomeAdapter homeAdapter;
    /**
     * Default banner height-to-width ratio; on a screen 1080 px wide the banner starts at
     * (int)(0.3943662 × 1080) = 425 px tall.
     */
    private   float                 banneP       = 0.3943662F;
    /**
     * Banner image URLs, indexed by banner position in loadBanner. initimagUrlList only appends to
     * it, so it must be cleared before a rebuild or the old URLs stay in front.
     */
    private   List<String>          imagUrlList  = new ArrayList<>();
    /**
     * Set while a pull-refresh request is in flight, so further pulls are ignored until the
     * callback clears it.
     */
    protected boolean               isPullRefresh= false;
    public    View                  view;
    private   Handler               handler      = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            homeAdapter.notifyDataSetChanged();
        }
    };
    private   MainPre               pre;
    private   Context               context;
    private   MainHomeObj           homeObj;
    private SousouObj sousouObj;

    /**
     * With a null context nothing is inflated or bound, and view stays null. ButterKnife.bind must
     * run before initBanner and initrecyRefresh, which both use the bound views.
     */
    public HomeAll(Context context, MainHomeObj homeObj,MainPre pre) {
        if (context != null) {
            view = View.inflate(context, R.layout.main_homefrag_all, null);
            this.pre = pre;
            ButterKnife.bind(this, view);
            this.context = context;
            this.homeObj = homeObj;
            initBanner();
            initrecyRefresh();
        }
    }

    /**
     * A null argument is ignored. Otherwise the banner and a new list adapter are rebuilt from the
     * new data; the URL list is appended to, not replaced.
     */
    public void reFresh(MainHomeObj homeObj) {
        if (homeObj != null) {
            this.homeObj = homeObj;
            initBanner();
            initrecyRefresh();
        }
    }

    private void initBanner() {
        ViewGroup.LayoutParams layoutParams = banner1.getLayoutParams();
        // Resets the height to the default ratio on every build, undoing any height that
        // onLoadingComplete set earlier.
        layoutParams.height = (int) (banneP * Constants.Screen_Width);
        banner1.setLayoutParams(layoutParams);
        initimagUrlList();
        banner1.setData(imagUrlList, null);
        banner1.setmAdapter(this);
        banner1.setOnItemClickListener(this);
    }

    /**
     * 获取图片的地址
     */
    private void initimagUrlList() {
        // One URL per image entry, in order, so banner position i matches getImges().get(i) in
        // onItemClick as well.
        if (homeObj != null && homeObj.getImges() != null) {
            for (int i = 0; i < homeObj.getImges().size(); i++) {
                imagUrlList.add(homeObj.getImges().get(i).getImg());
            }
        } else {
            // Without image data, three copies of a fixed placeholder URL keep the banner
            // populated.
            imagUrlList.add("http://www.coupon-img.example/statics/coupon/b.jpg");
            imagUrlList.add("http://www.coupon-img.example/statics/coupon/b.jpg");
            imagUrlList.add("http://www.coupon-img.example/statics/coupon/b.jpg");
        }
    }

    /**
     * 刷新数据
     */
    private void initrecyRefresh() {
        // A new adapter and refresh listener replace any earlier ones each time this runs.
        recyRefresh.setLayoutManager(new LinearLayoutManager(context));
        homeAdapter = new MainHomeAdapter(context, homeObj, pre);
        recyRefresh.setAdapter(homeAdapter);
        recyRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isPullRefresh) {
                    isPullRefresh = true;
                    pre.refrehMainData(new HttpReturn() {
                        @Override
                        public void httpRturn(boolean sucess, String result, int tag) {
                            // Cleared before the outcome is checked, so a failed or unparsable
                            // reply still allows the next pull.
                            isPullRefresh = false;
                            recyRefresh.refreshComplete();
                            if (sucess) {
                                MainHomeObj obj = pre.parseJsonString(result, MainHomeObj.class);
                                if (obj != null) {
                                    // Cleared here because reFresh only appends URLs.
                                    imagUrlList.clear();
                                    reFresh(obj);
                                }
                            }

                        }
                    });
                }
            }
        });
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // position indexes imagUrlList, which holds one URL per banner page.
        ImageUtil.disPlayImage(imagUrlList.get(position), (ImageView) view, new ImageLoadingListener() {
            private float pix;

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                //设置banner的高度
                if (pix == 0) {
                    pix = (float) loadedImage.getHeight() / loadedImage.getWidth();
                    if (Math.abs(banneP - pix) > 0.1) {
                        ViewGroup.LayoutParams layoutParams = banner1.getLayoutParams();
                        layoutParams.height = (int) (pix * Constants.Screen_Width);
                        banner1.setLayoutParams(layoutParams);
                    }

                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    @Override
    public void onItemClick(XBanner banner, int position) {
        if (homeObj != null && homeObj.getImges() != null) {
            // A label containing "http" goes to openTaoBaoKe. Any other label, a null one
            // included, is passed as both arguments to openSearchActivity. position must lie
            // within getImges().
            if (homeObj.getImges().get(position).getLabel() != null && homeObj.getImges().get(position).getLabel().contains("http")) {
                pre.openTaoBaoKe(homeObj.getImges().get(position).getLabel());
            } else {
                pre.openSearchActivity(homeObj.getImges().get(position).getLabel(), homeObj.getImges().get(position).getLabel());
            }
        }
    }

    @Override
    public void onNextPage() {
        // The first call only creates the query object; each later call raises its pager by one.
        if (sousouObj == null) {
            sousouObj = new SousouObj();
        }else{
            sousouObj.pager++;
        }
    }
}
