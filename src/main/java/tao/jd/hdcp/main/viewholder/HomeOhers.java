/*
 * Runs one search-result tab of the home screen. A query object (sousouObj) is sent through the
 * presenter, the JSON reply is parsed into a SousuoResult, and that result feeds a grid or list
 * adapter. result is the running data set: the first page stores it and next pages append to it,
 * while pull-refresh and filter changes reset pager to 0 and replace it. The filter panel inside
 * include calls back through the ShaiXuanInter methods, which set sousouObj.type and search again.
 * preGetData or requstData must deliver data before the list gets its adapter and listeners.
 */
package tao.jd.hdcp.main.viewholder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kui.kuiviewlib.refresh.OnNextPageListener;
import com.kui.kuiviewlib.refresh.RefreshRecyclerView;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.adapter.MyBaseAdapter;
import tao.jd.hdcp.main.adapter.NewSouAdapter;
import tao.jd.hdcp.main.adapter.SouVertiAdapter;
import tao.jd.hdcp.main.fragment.HomeFrag;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.minterface.ShaiXuanInter;
import tao.jd.hdcp.main.minterface.TishiInter;
import tao.jd.hdcp.main.obj.SousouObj;
import tao.jd.hdcp.main.obj.SousuoResult;
import tao.jd.hdcp.main.presenter.MainPre;
import tao.jd.hdcp.main.utils.WindowManager;

public class HomeOhers   implements SwipeRefreshLayout.OnRefreshListener, OnNextPageListener, ShaiXuanInter {

    @Bind(R.id.recy_refresh)
    RefreshRecyclerView recyRefresh;
    @Bind(R.id.include)
    LinearLayout        include;

    private boolean             refreshing = false;
    public  View                view;
    public  MainPre             pre;
    private SousouObj           sousouObj;
    private MyBaseAdapter       adapter;
    private ShaiXuanHolder      shaiXuanHolder;
    private SousuoResult result;

    /**
     * Inflates the layout with the presenter's context and binds the views before the filter panel
     * is built inside include. A tab label equal to HomeFrag.list[1] searches with an empty
     * string; any other label becomes the search text.
     */
    public HomeOhers(MainPre pre, String list) {

        view = View.inflate(pre.getContext(), R.layout.main_homefrag_ohers, null);
        this.pre = pre;
        ButterKnife.bind(this, view);
        sousouObj = new SousouObj();
        if (HomeFrag.list[1].equals(list)) {
            sousouObj.search = "";
        } else {
            sousouObj.search = list;
        }

        // This object is passed as the filter callback; setHeng(false) matches the two-column grid
        // that setData starts with.
        shaiXuanHolder = new ShaiXuanHolder(pre.getContext(), include, pre, this);
        shaiXuanHolder.setHeng(false);

    }

    /**
     * 预请求数据
     */
    public void preGetData() {

        // Failed requests and unparsable replies are dropped silently here, unlike in requstData.
        pre.sou2(sousouObj, new HttpReturn() {


            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
                if (sucess) {
                    SousuoResult obj = pre.parseJsonString(result, SousuoResult.class);
                    if (obj != null) {
                        getData(obj);
                    }
                }
            }
        });


    }

    public void requstData() {

        // A parse failure shows an error message. A failed request shows the returned text with a
        // retry prompt, whose yes() calls requstData again with the same query.
        pre.sou2(sousouObj, new HttpReturn() {


            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
                if (sucess) {
                    SousuoResult obj = pre.parseJsonString(result, SousuoResult.class);
                    if (obj != null) {
                        getData(obj);
                    } else {
                        WindowManager.showMessage(pre.getContext(), "哎呀，出错了！");
                    }
                } else {
                    WindowManager.showMessage(pre.getContext(), result + "，重新请求？", new TishiInter() {
                        @Override
                        public void cancle() {

                        }

                        @Override
                        public void yes() {
                            requstData();
                        }
                    });
                }
            }
        });


    }

    /**
     * True while no result has been stored, meaning data still has to be fetched.
     */
    public boolean isGetData() {
        return result == null;
    }

    /**
     * 注册适配器
     */
    private void setData(SousuoResult result) {
        // The first data creates a two-column grid adapter and registers refresh, next-page and
        // load-more. After that the same adapter is only handed the data.
        if (adapter == null) {
            adapter = new NewSouAdapter(pre.getContext(), result);
            GridLayoutManager layoutManager = new GridLayoutManager(pre.getContext(), 2);
            recyRefresh.setLayoutManager(layoutManager);
            recyRefresh.setAdapter(adapter);
            recyRefresh.setOnRefreshListener(this);
            recyRefresh.setOnNextPageListener(this);
            recyRefresh.setLoadMoreEnable(true);
        } else {
            adapter.dataChanged(result);

        }
    }

    /**
     * 请求数据回调
     */
    public void getData(SousuoResult result) {
        // The first page is stored as it is; later pages append their list to it, so 20 items and
        // then 20 more leave 40 in result, which setData passes to the adapter.
        if (this.result==null) {
            this.result = result;

        } else {
            this.result.getList().addAll(result.getList());
        }
        setData(this.result);
    }



    @Override
    public void onRefresh() {
        // refreshing blocks overlapping pulls; the callback clears it before checking the outcome.
        if (!refreshing) {
            refreshing = true;
            // Pager goes back to 0 so the reply replaces result instead of being appended.
            sousouObj.pager = 0;
            pre.sou2(sousouObj, new HttpReturn() {
                @Override
                public void httpRturn(boolean sucess, String result, int tag) {
                    refreshing = false;
                    recyRefresh.refreshComplete();
                    if (sucess) {
                        SousuoResult result1 = pre.parseJsonString(result, SousuoResult.class);
                        if (result1 != null) {
                            HomeOhers.this.result = result1;
                            setData(result1);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onNextPage() {
        // Pager is raised before the request so that it names the next page, and getData appends
        // the reply. The pager stays raised even if the request fails.
        sousouObj.pager++;
        pre.sou2(sousouObj, new HttpReturn() {
            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
                recyRefresh.refreshComplete();
                recyRefresh.setLoadMoreEnable(true);
                refreshing = false;
                if (sucess) {
                    SousuoResult result1 = pre.parseJsonString(result, SousuoResult.class);
                    if (result1 != null) {
                        getData(result1);
                    }
                }
            }
        });
    }


    /**
     * Each filter sets a type code on the query and calls refresh, which restarts from page 0: 0
     * here, 4 for xiaoliang, 2 or 3 for jiage, 5 for qujian.
     */
    @Override
    public void zonghe() {
        sousouObj.type = "0";
        refresh();
    }

    @Override
    public void xiaoliang() {
        sousouObj.type = "4";
        refresh();
    }

    @Override
    public void jiage(boolean up) {
        // up true sends type 2; false sends type 3.
        if (up) {
            sousouObj.type = "2";
        } else {
            sousouObj.type = "3";
        }
        refresh();
    }

    @Override
    public void qujian(String min, String max) {
        sousouObj.type = "5";
        // min goes into aa and max into b.
        sousouObj.aa = min;
        sousouObj.b = max;
        refresh();
    }

    @Override
    public void hengShu(boolean heng) {
        // Builds a new adapter over the current result and registers the listeners again, because
        // setData's first-time setup only runs while adapter is null. heng true gives a
        // single-column list, false the two-column grid.
        adapter = null;
        if (heng) {
            adapter = new SouVertiAdapter(pre.getContext(), result);
            recyRefresh.setLayoutManager(new LinearLayoutManager(pre.getContext()));
        } else {
            adapter = new NewSouAdapter(pre.getContext(), result);
            recyRefresh.setLayoutManager(new GridLayoutManager(pre.getContext(), 2));
        }
        recyRefresh.setAdapter(adapter);
        recyRefresh.setOnRefreshListener(this);
        recyRefresh.setOnNextPageListener(this);
        recyRefresh.setLoadMoreEnable(true);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Uses sou1 rather than sou2. The reply replaces result, and a failure shows a message
        // without offering a retry.
        sousouObj.pager = 0;
        pre.sou1(sousouObj, new HttpReturn() {
            @Override
            public void httpRturn(boolean sucess, String result, int tag) {

                if (sucess) {
                    SousuoResult result1 = pre.parseJsonString(result, SousuoResult.class);
                    if (result1 != null) {
                        HomeOhers.this.result = result1;
                        setData(result1);
                    } else {
                        WindowManager.showMessage(pre.getContext(), "数据解析错误");
                    }

                } else {
                    WindowManager.showMessage(pre.getContext(), "请求失败，请检查网络");
                }
            }
        });
    }
}
