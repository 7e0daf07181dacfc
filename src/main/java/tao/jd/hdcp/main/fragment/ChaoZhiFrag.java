/*
 * Shows a paged product search as a refreshable two-column grid or a one-column list, driven by
 * the search conditions held in sousouObj. The host must call setMainPre and setSousuo before the
 * view is created, because onCreateView reads sousouObj and hands mainPre to ShaiXuanHolder. The
 * first page loads the first time the page is shown with no result; pull-to-refresh, next-page
 * loading and the ShaiXuanInter callbacks (this fragment is passed to ShaiXuanHolder) all send
 * sousouObj through mainPre.sou2. Parsed pages either replace the accumulated result or are
 * appended to it, and setData pushes it to the adapter. Visibility changes are reported to Umeng
 * page tracking.
 */
package tao.jd.hdcp.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kui.kuiviewlib.refresh.OnNextPageListener;
import com.kui.kuiviewlib.refresh.RefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.adapter.MyBaseAdapter;
import tao.jd.hdcp.main.adapter.NewSouAdapter;
import tao.jd.hdcp.main.adapter.SouVertiAdapter;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.minterface.ShaiXuanInter;
import tao.jd.hdcp.main.minterface.TishiInter;
import tao.jd.hdcp.main.obj.SousouObj;
import tao.jd.hdcp.main.obj.SousuoResult;
import tao.jd.hdcp.main.presenter.MainPre;
import tao.jd.hdcp.main.utils.CommonUtils;
import tao.jd.hdcp.main.utils.WindowManager;
import tao.jd.hdcp.main.viewholder.ShaiXuanHolder;

/**
 * 超值界面
 */

public class ChaoZhiFrag extends Fragment implements SwipeRefreshLayout.OnRefreshListener,OnNextPageListener,ShaiXuanInter{

    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.recy_refresh)
    RefreshRecyclerView recyRefresh;
    /**
     * Supplies the context, the sou2 request and JSON parsing; every request path uses it, so it
     * must be set before any load.
     */
    private MainPre mainPre;
    /**
     * Null until the first page arrives; setData builds it then, and hengShu replaces it when the
     * layout switches between grid and list.
     */
    private MyBaseAdapter adapter;
    @Bind(R.id.include)
    LinearLayout include;

    //搜索条件
    private SousouObj sousouObj;

    /**
     * Rebuilt in each onCreateView around the include layout; setData calls setHeng(false) on it
     * when it creates the first, grid, adapter.
     */
    private ShaiXuanHolder shaiXuanHolder;

    /**
     * All items loaded so far: null until the first response, replaced by onRefresh and refresh,
     * and extended by getData with later pages.
     */
    private SousuoResult result;

    /**
     * Stops a second pull-to-refresh from starting while one is in flight; the refresh and
     * next-page callbacks clear it.
     */
    private boolean refreshing=false;

    public void setMainPre(MainPre mainPre){
        this.mainPre=mainPre;
    }

    /**
     * Always starts a fresh SousouObj, so type, range and page values from before are dropped;
     * text that CommonUtils.isNUll accepts leaves search at its default.
     */
    public void setSousuo(String sousuoT) {
        sousouObj=new SousouObj();
        if(!CommonUtils.isNUll(sousuoT)){
            sousouObj.search=sousuoT;
        }
    }

    /**
     * Kept across view recreation, so the layout is inflated only once and later onCreateView
     * calls rebind the same view.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(view==null){
            view= View.inflate(getActivity(), R.layout.frag_main_chaozhi,null);
        }
        // Binding runs on every call because onDestroyView unbinds the fields.
        ButterKnife.bind(this,view);
        shaiXuanHolder=new ShaiXuanHolder(getActivity(),include,mainPre,this);
        // Relies on setSousuo having run first; otherwise sousouObj is still null here.
        changeImag(sousouObj.search);
        return view;
    }

    /**
     * Picks the banner from the search text: "推荐" and "品牌" each map to their own drawable, and any
     * other or empty text keeps the image set by the layout.
     */
    private void changeImag(String sosuo){
        if(!CommonUtils.isNUll(sosuo)){
            switch (sosuo){
                case "推荐":
                    image.setImageResource(R.drawable.banner_jingxuan);
                    break;
                case "品牌":
                    image.setImageResource(R.drawable.banner_pinpai);
                    break;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy first load: it runs only when the page becomes visible and nothing has been loaded
        // yet, so revisiting the page does not reload it.
        if(isVisibleToUser&&result==null){
            loadData();
        }
        // Before resume, onResume reports the visibility instead, so only one of the two paths
        // reports it.
        if(isResumed()){
            onVisibilityChangedToUser(isVisibleToUser,true);
        }
    }

    /**
     * Merges a page into result: the first response becomes result, and each later one has its
     * list appended. For example, 20 items plus a 20-item page gives 40, and the merged whole goes
     * to setData.
     */
    public void getData(SousuoResult result){
        if(this.result==null){
            this.result=result;
        }else{
            this.result.getList().addAll(result.getList());
        }
        setData(this.result);
    }

    private void setData(SousuoResult result){
        // Nothing is shown while the views are unbound; result still holds the data.
        if(recyRefresh==null){
            return;
        }
        // The first call builds the two-column grid adapter and registers this fragment for
        // refresh and next-page events; later calls hand the new result to the existing adapter.
        if(adapter==null){
            adapter= new NewSouAdapter(mainPre.getContext(),result);
            shaiXuanHolder.setHeng(false);
            GridLayoutManager layoutManager = new GridLayoutManager(mainPre.getContext(), 2);
            recyRefresh.setLayoutManager(layoutManager);
            recyRefresh.setAdapter(adapter);
            recyRefresh.setOnRefreshListener(this);
            recyRefresh.setOnNextPageListener(this);
            recyRefresh.setLoadMoreEnable(true);
        }else{
            adapter.dataChanged(result);
        }
    }

    private void loadData(){
        // Requests with sousouObj as it stands. Success with unparseable JSON shows a parse error,
        // and a failed request goes to loadDataFail, which may offer a retry.
        mainPre.sou2(sousouObj, new HttpReturn() {
            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
                if(sucess){
                    SousuoResult sousuoResult=mainPre.parseJsonString(result,SousuoResult.class);
                    if(sousuoResult==null){
                        WindowManager.showMessage(mainPre.getContext(),"数据解析错误");
                    }else{
                        getData(sousuoResult);
                    }
                }else{
                    loadDataFail(result);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if(!refreshing){
            refreshing=true;
            // Restarting at page 0 means the response replaces result below instead of being
            // appended through getData.
            sousouObj.pager=0;
            mainPre.sou2(sousouObj, new HttpReturn() {
                @Override
                public void httpRturn(boolean sucess, String result, int tag) {
                    // The flag and spinner are reset before the outcome is checked, so a failed or
                    // unparseable response still ends the refresh; failures show no message here.
                    refreshing=false;
                    if(recyRefresh!=null){
                        recyRefresh.refreshComplete();
                    }
                    if(sucess){
                        SousuoResult sou=mainPre.parseJsonString(result,SousuoResult.class);
                        if(sou!=null){
                            ChaoZhiFrag.this.result =sou;
                            setData(sou);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onNextPage() {
        // The page number is advanced before the request, for example from 0 to 1, and stays
        // advanced whatever the response.
        sousouObj.pager+=1;
        mainPre.sou2(sousouObj, new HttpReturn() {
            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
                // Ends the loading indicator and turns load-more back on whatever the outcome; a
                // successful page is appended through getData.
                if(recyRefresh!=null){
                    recyRefresh.refreshComplete();
                    recyRefresh.setLoadMoreEnable(true);
                }
                refreshing=false;
                if(sucess){
                    SousuoResult sou=mainPre.parseJsonString(result,SousuoResult.class);
                    if(sou!=null){
                        getData(sou);
                    }
                }
            }
        });
    }

    /**
     * 筛选的刷新
     */
    private void refresh(){
        // Shared by the sort and filter callbacks: it restarts at page 0 with the updated
        // conditions and replaces result. Unlike onRefresh, it ignores the refreshing flag and
        // shows a message on a parse or network failure.
        sousouObj.pager=0;
        mainPre.sou2(sousouObj, new HttpReturn() {
            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
                if(sucess){
                    SousuoResult sou=mainPre.parseJsonString(result,SousuoResult.class);
                    if(sou==null){
                        WindowManager.showMessage(mainPre.getContext(),"哎呀，出错了！");
                    }else{
                        ChaoZhiFrag.this.result=sou;
                        setData(sou);
                    }
                }else{
                    WindowManager.showMessage(mainPre.getContext(),"亲，请检查网络");
                }
            }
        });
    }

    @Override
    public void zonghe() {
        // Each sort or filter callback only sets fields on sousouObj and then calls refresh, so
        // the choice also applies to later pages and pull-to-refresh.
        sousouObj.type="0";
        refresh();
    }

    @Override
    public void xiaoliang() {
        sousouObj.type="4";
        refresh();
    }

    @Override
    public void jiage(boolean up) {
        // The direction chooses type "2" when up is true and "3" otherwise.
        if(up){
            sousouObj.type="2";
        }else{
            sousouObj.type="3";
        }
        refresh();
    }

    @Override
    public void qujian(String min, String max) {
        // The range bounds are stored as given, min in aa and max in b, under type "5".
        sousouObj.type="5";
        sousouObj.aa=min;
        sousouObj.b=max;
        refresh();
    }

    @Override
    public void hengShu(boolean heng) {
        // Switches layout by building a new adapter over the current result: false gives the
        // two-column grid adapter, true the one-column list adapter. The listeners and load-more
        // are registered again for the new setup.
        adapter=null;
        if(!heng){
            adapter=new NewSouAdapter(mainPre.getContext(),result);
            recyRefresh.setLayoutManager(new GridLayoutManager(mainPre.getContext(), 2));
        }else{
            adapter=new SouVertiAdapter(mainPre.getContext(),result);
            recyRefresh.setLayoutManager(new LinearLayoutManager(mainPre.getContext()));
        }
        recyRefresh.setAdapter(adapter);
        recyRefresh.setOnRefreshListener(this);
        recyRefresh.setOnNextPageListener(this);
        recyRefresh.setLoadMoreEnable(true);
    }

    /**
     * 列表数据不成功
     */
    private void loadDataFail(String reason){
        // With a reason, it shows that reason with a retry prompt whose yes button reruns
        // loadData, and cancel does nothing; without one, it shows a generic failure message.
        if(!CommonUtils.isNUll(reason)){
            WindowManager.showMessage(mainPre.getContext(), reason + ",重新请求？", new TishiInter() {
                @Override
                public void cancle() {
                }

                @Override
                public void yes() {
                    loadData();
                }
            });
        }else{
            WindowManager.showMessage(mainPre.getContext(), "请求失败，请稍后再试！");
        }
    }

    /**
     * The simple class name is used as the page name for Umeng tracking.
     */
    private String pageName=this.getClass().getSimpleName();

    @Override
    public void onResume() {
        super.onResume();
        // Counts a resume as the page appearing only when this page is the visible one, so hidden
        // pages in a pager are not tracked.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }


    /**
     * Reports page start or page end to Umeng and logs whether the change came from
     * setUserVisibleHint or from the lifecycle.
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod){
        if(isVisibleToUser){
            if(pageName!=null){
                MobclickAgent.onPageStart(pageName);
                Log.i("UmengPageTrack", pageName + " - display - " + (isHappenedInSetUserVisibleHintMethod  ? "setUserVisibleHint" : "onResume"));
            }
        }else{
            if(pageName!=null){
                MobclickAgent.onPageEnd(pageName);
                Log.w("UmengPageTrack", pageName + " - hidden - " + (isHappenedInSetUserVisibleHintMethod ? "setUserVisibleHint" : "onPause"));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view field is kept, so the next onCreateView rebinds the same layout instead
        // of inflating a new one.
        ButterKnife.unbind(this);
    }
}
