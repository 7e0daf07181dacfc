package tao.jd.hdcp.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.kui.kuiviewlib.refresh.OnNextPageListener;
import com.kui.kuiviewlib.refresh.RefreshRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import tao.jd.hdcp.main.adapter.adapter.SouSouAdapter;
import tao.jd.hdcp.main.adapter.adapter.SousuoAdapterShu;
import tao.jd.hdcp.main.event.SouSuoBus;
import tao.jd.hdcp.main.event.SouSuoFinshBus;
import tao.jd.hdcp.main.minterface.ShaiXuanInter;
import tao.jd.hdcp.main.obj.SousouObj;
import tao.jd.hdcp.main.obj.SousuoResult;
import tao.jd.hdcp.main.presenter.SouResultPre;
import tao.jd.hdcp.main.utils.ChangeBarColor;
import tao.jd.hdcp.main.view.SousuoPop;
import tao.jd.hdcp.main.viewholder.ShaiXuanHolder;

/**
 * Search results for the extras search (the words), title (shown), save (keep the words in the
 * history), INNer (the app's own goods, else the whole net) and SHAI (offer "coupon only" in the filter): grid or
 * list, sort and price filter, pull refresh and paging, and the source switch; the search box opens the input.
 */
public class SouSuoResultActivity extends FatherActivity1 implements View.OnClickListener, ShaiXuanInter,
        SwipeRefreshLayout.OnRefreshListener, OnNextPageListener, SousuoPop.SearchSourceSelect {
    private RefreshRecyclerView recyRefresh;
    private TextView tvSource;
    private ShaiXuanHolder shaiXuanHolder;
    private SouResultPre pre;
    private SouSouAdapter adapter;
    private SousuoResult result;
    private final SousouObj sousouObj = new SousouObj();
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sousuo_result);
        ChangeBarColor.setTopBarColor(this, R.color.main_red);
        EventBus.getDefault().register(this);
        pre = new SouResultPre(this, this);
        Intent intent = getIntent();
        sousouObj.search = intent.getStringExtra("search");
        TextView edtSearch = (TextView) findViewById(R.id.edt_search);
        edtSearch.setText(intent.getStringExtra("title"));
        edtSearch.setFocusable(false);
        edtSearch.setOnClickListener(this);
        findViewById(R.id.tv_sousuo).setOnClickListener(this);
        findViewById(R.id.image_back).setOnClickListener(this);
        tvSource = (TextView) findViewById(R.id.tv_source);
        tvSource.setOnClickListener(this);
        recyRefresh = (RefreshRecyclerView) findViewById(R.id.recy_refresh);
        recyRefresh.setOnRefreshListener(this);
        recyRefresh.setOnNextPageListener(this);
        recyRefresh.setLoadMoreEnable(true);
        shaiXuanHolder = new ShaiXuanHolder(this, findViewById(R.id.include), pre, this);
        if (intent.getBooleanExtra("SHAI", false)) {
            shaiXuanHolder.setShai(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(SouResultPre.SCREEN);
                }
            });
        }
        if (intent.getBooleanExtra("save", false)) {
            pre.saveSousuo(sousouObj.search);
            EventBus.getDefault().post(new SouSuoBus(sousouObj.search));
        }
        setType(intent.getBooleanExtra("INNer", true) ? SouResultPre.INNER : SouResultPre.ALL);
        shaiXuanHolder.setHeng(false);
        hengShu(false);
        search(SouResultPre.OCREAT);
    }

    private void setType(int type) {
        this.type = type;
        pre.setSearchType(type);
        tvSource.setText(type == SouResultPre.INNER ? "内网" : "全网");
    }

    /** Asks for the page of sousouObj; "coupon only" ticked asks the whole net for goods with coupons. */
    private void search(int action) {
        if (action != SouResultPre.LOAD_MORE) {
            sousouObj.pager = 0;
        }
        if (shaiXuanHolder.getSelect()) {
            pre.shai(true, sousouObj, action);
        } else {
            pre.souNew(sousouObj, action);
        }
    }

    /** The answer to search(action): a next page adds to the list, any other replaces it. */
    @Override
    public void updateUI(int what, int i, Object obj) {
        recyRefresh.refreshComplete();
        SousuoResult page = (SousuoResult) obj;
        if (i != SouResultPre.HTTP_SUCESS || page == null || page.getList() == null) {
            return;
        }
        if (what == SouResultPre.LOAD_MORE && result != null && result.getList() != null) {
            result.getList().addAll(page.getList());
        } else {
            result = page;
        }
        adapter.dataChanged(result);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_source:
                SousuoPop pop = new SousuoPop(this);
                pop.setSourceSelect(this);
                pop.showPop(v);
                break;
            default:
                startActivity(new Intent(this, SouSuoActivty.class));
                break;
        }
    }

    @Override
    public void selectWholeNet() {
        setType(SouResultPre.ALL);
        adapter.setType(type);
        search(SouResultPre.SWITCH);
    }

    @Override
    public void selectIntranet() {
        setType(SouResultPre.INNER);
        adapter.setType(type);
        search(SouResultPre.SWITCH);
    }

    @Override
    public void onRefresh() {
        search(SouResultPre.REFRESH);
    }

    @Override
    public void onNextPage() {
        sousouObj.pager++;
        search(SouResultPre.LOAD_MORE);
    }

    @Override
    public void zonghe() {
        sousouObj.type = "0";
        search(SouResultPre.SCREEN);
    }

    @Override
    public void xiaoliang() {
        sousouObj.type = "4";
        search(SouResultPre.SCREEN);
    }

    @Override
    public void jiage(boolean isUp) {
        sousouObj.type = isUp ? "2" : "3";
        search(SouResultPre.SCREEN);
    }

    @Override
    public void qujian(String min, String max) {
        sousouObj.type = "5";
        sousouObj.aa = min;
        sousouObj.b = max;
        search(SouResultPre.SCREEN);
    }

    /** A list of rows (heng) or a grid of two columns, over the same result. */
    @Override
    public void hengShu(boolean heng) {
        if (heng) {
            adapter = new SouSouAdapter(this, result, type, sousouObj.search, this);
            recyRefresh.setLayoutManager(new LinearLayoutManager(this));
        } else {
            adapter = new SousuoAdapterShu(this, result, type, sousouObj.search);
            recyRefresh.setLayoutManager(new GridLayoutManager(this, 2));
        }
        recyRefresh.setAdapter(adapter);
    }

    /** A new search began in the input: this screen's search is over. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainEventBus(SouSuoFinshBus event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
