/*
 * Shows a paged list of order rewards in a pull-to-refresh RecyclerView and lets the user claim a
 * reward for each order. setData must supply the presenter, the plist value and the host activity
 * before the view is created, because onViewCreated runs init, which starts the first getData
 * request with them. getData posts the session, plist and page number, then appends each page's
 * items to rewardInfos. onRefresh clears the list and resets page to 0, onNextPage increments it,
 * and lingJiang posts a claim and refreshes the list when the claim succeeds.
 */
package tao.jd.hdcp.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kui.kuiviewlib.refresh.OnNextPageListener;
import com.kui.kuiviewlib.refresh.RefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.activity.my.AliOrderRewardActivity;
import tao.jd.hdcp.main.adapter.OrderRewardAdapter;
import tao.jd.hdcp.main.bean.OrderRewardInfo;
import tao.jd.hdcp.main.bean.RecordCollectInfo;
import tao.jd.hdcp.main.event.PersonalBus;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.minterface.TishiInter;
import tao.jd.hdcp.main.presenter.OrderRewardPre;
import tao.jd.hdcp.main.presenter.ShareType;
import tao.jd.hdcp.main.utils.ShareData;
import tao.jd.hdcp.main.utils.WindowManager;

/**
 * 类描述:
 *  淘宝奖励
 */
public class AliOrderRewardFrag extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnNextPageListener {
    View view;
    private OrderRewardPre orderRewardPre;
    private String plist;
    private OrderRewardInfo orderRewardInfo;
    /**
     * Accumulates items across pages; it is cleared and appended in place, and the adapter is
     * notified after each change.
     */
    private List<OrderRewardInfo.lists> rewardInfos;
    private OrderRewardAdapter orderRewardAdapter;
    LinearLayoutManager linearLayoutManager;
    @Bind(R.id.recyle_rv)
    RefreshRecyclerView recyclerView;
    /**
     * Zero-based page index, sent as the p form field; onRefresh resets it to 0 and onNextPage
     * increments it.
     */
    private int page = 0;
    /**
     * Set while a refresh request is outstanding so repeated pull-to-refresh calls are dropped;
     * any getData response clears it.
     */
    private boolean isRefresing = false;
    private AliOrderRewardActivity activity;
    /**
     * Call this before the view is created, since init and getData use all three values.
     */
    public void setData(OrderRewardPre orderRewardPre,String plist,AliOrderRewardActivity activity){
        this.orderRewardPre=orderRewardPre;
        this.plist=plist;
        this.activity=activity;
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= View.inflate(getActivity(),R.layout.frag_order_reward,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
    public void init(){
        rewardInfos=new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        orderRewardAdapter=new OrderRewardAdapter(getActivity(),rewardInfos,plist);
        recyclerView.setAdapter(orderRewardAdapter);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setColorSchemeColors(Color.BLACK, Color.RED, Color.GRAY, Color.BLUE);
        recyclerView.setOnNextPageListener(this);
        // Claim clicks from adapter rows go to lingJiang with that row's id.
        orderRewardAdapter.setItemClick(new OrderRewardAdapter.OnLingJiang() {
            @Override
            public void onJiang(String id) {lingJiang(id);}
        });
        // The first request uses page 0, the field's starting value.
        getData(plist);
    }
    public void getData(String plist){
        RequestBody requireBody=new FormBody.Builder()
                .add("session", ShareData.getShareStringData("sission"))
                .add("plist",plist)
                .add("p",page+"")
                .build();
        orderRewardPre.httpReqNoLoaPost("http://api.app.shop.example/Plug/app/tkgetorderinfo.php", requireBody, new HttpReturn() {
            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
                // This runs on every response, success or not, and stops the spinner. The null
                // check covers a response that arrives after onDestroy, once ButterKnife.unbind
                // has cleared recyclerView.
                isRefresing = false;
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.setLoadMoreEnable(true);
                }
                if (sucess) {
                   if (result!=null){
                       orderRewardInfo= orderRewardPre.parseJsonString(result,OrderRewardInfo.class);
                        // Any error value other than 990114 is handled as data; 990114 passes the
                        // activity to loginNoInfo instead.
                        if (orderRewardInfo.getError()!=990114){
                            // Totals are pushed to the activity only when both frow and grow are
                            // present.
                            if (orderRewardInfo.getFrow()!=null&&orderRewardInfo.getGrow()!=null){
                                activity.setNumber(orderRewardInfo);
                            }
                            if (orderRewardInfo.getList()!=null){
                                rewardInfos.addAll(orderRewardInfo.getList());
                                orderRewardAdapter.notifyDataSetChanged();
                            }
                             if (recyclerView != null) {
                                 // The check uses the accumulated list, not the latest page. For
                                 // example, pages of 10 and then 0 items leave 10 entries, so
                                 // load-more stays on, while a single first page of 3 turns it
                                 // off.
                                 if (rewardInfos.size()<5){
                                     recyclerView.setLoadMoreEnable(false);
                                 }else{
                                     recyclerView.setLoadMoreEnable(true);
                                 }
                             }
                        }else{
                            orderRewardPre.loginNoInfo(activity);
                        }
                   }

                } else {
                    // A failed request adds nothing to the list and leaves page unchanged.
                    WindowManager.showMessage(getActivity(), "亲，请检查网络");
                }
            }
        });
    }
    /**
     * Posts a claim for one order id together with the session. Error "1" shows the returned info,
     * reloads the list, posts PersonalBus(0) and offers to share; any other value except 990114
     * just shows the info.
     */
    public void lingJiang(String id){
        RequestBody requireBody=new FormBody.Builder()
                .add("orderid", id)
                .add("session", ShareData.getShareStringData("sission"))
                .build();
        orderRewardPre.httpReqLoaPost("http://api.app.shop.example/Plug/app/usergetjfb.php", requireBody, new HttpReturn() {
            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
                Log.i("lingJiang==",String.valueOf(result));
                if (sucess) {
                    if (result!=null){
                        RecordCollectInfo info= orderRewardPre.parseJsonString(result,RecordCollectInfo.class);
                        if (info!=null){
                            // Here error is compared as a string, while OrderRewardInfo's getError
                            // is compared as an int in getData.
                            if (info.getError().equals("990114")){
                                orderRewardPre.loginNoInfo(activity);
                            }else if (info.getError().equals("1")){
                                Toast.makeText(getActivity(),info.getInfo().toString(),Toast.LENGTH_SHORT).show();
                                // This reloads from page 0, unless a refresh is already running,
                                // in which case onRefresh returns early.
                                onRefresh();
                                // Posts on the default EventBus so any subscriber to PersonalBus
                                // can react to the claim.
                                EventBus.getDefault().post(new PersonalBus(0));
                                WindowManager.showMessage(getActivity(),"分享","分享到朋友圈?",new TishiInter() {
                                    @Override
                                    public void yes() {
                                        // Yes shares info.getInfo() through the activity with
                                        // ShareType.FRIEND; cancel does nothing.
                                        activity.share(ShareType.FRIEND,info.getInfo());
                                    }
                                    @Override
                                    public void cancle() {}
                                });
                            }else{
                                Toast.makeText(getActivity(),info.getInfo().toString(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    WindowManager.showMessage(getActivity(), "亲，请检查网络");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears recyclerView, which is why the getData callback checks it for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // While a refresh is in flight, further refresh calls are ignored.
        if (isRefresing) {
            return;
        }
        isRefresing = true;
        // Load-more stays off until the response turns it back on, so no next-page request starts
        // during the reload.
        recyclerView.setLoadMoreEnable(false);
        rewardInfos.clear();
        orderRewardAdapter.notifyDataSetChanged();
        page = 0;
        getData(plist);
    }

    @Override
    public void onNextPage() {
        // The page is advanced before the request, and its response is appended to the current
        // list; for example, after page 0 loads, the first call requests p=1.
        page++;
        getData(plist);
    }
}
