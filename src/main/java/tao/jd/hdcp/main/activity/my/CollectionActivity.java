/*
 * Shows saved collection entries parsed from a cached ShareData string. When the cache is empty or
 * the header text is tapped, it fetches them through CollectionPre with the page's WebView.
 * onCreate fills infoList with getData(0) before init wraps that same list in the adapter, so
 * later refreshes change the list in place. The presenter's onRefresh callback toggles the header
 * text's label and clickability. A NotLoginBus event shows a toast, posts LoginBus and closes the
 * screen.
 */
package tao.jd.hdcp.main.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kui.kuiviewlib.refresh.RefreshRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import tao.jd.hdcp.main.FatherActivity1;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.adapter.CollectionAdapter;
import tao.jd.hdcp.main.bean.CollectionInfo;
import tao.jd.hdcp.main.event.CollectionBus;
import tao.jd.hdcp.main.event.LoginBus;
import tao.jd.hdcp.main.event.NotLoginBus;
import tao.jd.hdcp.main.presenter.BasePre1;
import tao.jd.hdcp.main.presenter.CollectionPre;
import tao.jd.hdcp.main.utils.ChangeBarColor;
import tao.jd.hdcp.main.utils.CommonUtils;
import tao.jd.hdcp.main.utils.ShareData;

public class CollectionActivity extends FatherActivity1 implements BasePre1.OnRefresh {
    @Bind(R.id.image_back)
    ImageView imageBack;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.head_right_tv)
    TextView headRightTv;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.recyle_rv)
    RefreshRecyclerView recyclerView;

    CollectionPre collectionPre;
    private List<CollectionInfo.lists> infoList;
    CollectionAdapter collectionAdapter;

    LinearLayoutManager linearLayoutManager;

    /**
     * Calls getData(1), which rereads the cache, shows a toast and notifies the adapter. If the
     * cache is still empty nothing changes, because only getData(0) starts a fetch.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainEventBus(CollectionBus events) {
        getData(1);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainEventBus(NotLoginBus events) {
        Toast.makeText(this, "获取失败", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new LoginBus(""));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ChangeBarColor.setTopBarColor(this, R.color.main_red);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        collectionPre = new CollectionPre(this, this);
        collectionPre.setRefresh(this);
        infoList = new ArrayList<>();
        // Runs before init, so collectionAdapter is still null here and nothing is notified. The
        // adapter built in init simply starts with whatever this call put into the list.
        getData(0);
        init();
    }


    public void getData(int isRefreash) {
        // The cached collection is stored as JSON chunks joined by "@@@"
        if (!"".equals(ShareData.getShareStringData("collection"))) {
            Log.i("COLLECTION===",ShareData.getShareStringData("collection"));
            String[] str = ShareData.getShareStringData("collection").split("@@@");
            // Clearing first keeps repeated refreshes from stacking duplicate entries in the
            // shared list.
            infoList.clear();
            Log.i("size===",infoList.size()+"");
            for (int i = 0; i < str.length; i++) {
                Log.i("str===",str[i].toString()+"");
                CollectionInfo info = collectionPre.parseJsonString(str[i].toString(), CollectionInfo.class);
                infoList.addAll(info.getList());
                collectionPre.sortIntMethod(infoList);
            }
            if (isRefreash == 1) {
                if (collectionAdapter != null) {
                    CommonUtils.showTextToast(this, "刷新成功");
                    collectionAdapter.notifyDataSetChanged();
                }
            }
            Log.i("size===",infoList.size()+"");
        } else {
            // With nothing cached, only the first load starts a fetch; a refresh leaves the list
            // as it was.
            if (isRefreash == 0)
                collectionPre.getCollection(webView);
        }
    }

    public void init() {
        titleTv.setText("淘宝收藏");
        headRightTv.setText("同步");
        headRightTv.setClickable(true);
        headRightTv.setVisibility(View.VISIBLE);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        collectionAdapter = new CollectionAdapter(this, infoList);
        recyclerView.setAdapter(collectionAdapter);
        // Pull to refresh is off, so new data arrives only through the header text's tap or
        // through CollectionBus events.
        recyclerView.setRefreshEnable(false);
    }

    @OnClick({R.id.image_back, R.id.head_right_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.head_right_tv:
                collectionPre.getCollection(webView);
                break;
        }
    }

    @Override
    public void updateUI(int what, int i, Object obj) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        Log.i("isRefresh==", isRefresh + "");
        isRefresh(isRefresh);
    }

    /**
     * false marks a sync in progress: the header text becomes unclickable and shows the busy
     * label, and true restores the idle label. The null checks cover callbacks that arrive after
     * onDestroy's unbind has cleared the field. The text comparison skips updates that would
     * change nothing.
     */
    public void isRefresh(boolean isRefresh) {
        Log.i("activity===isRefresh==", isRefresh + "");
        if (!isRefresh) {
            if (headRightTv != null && !headRightTv.getText().toString().equals("同步中..")) {
                headRightTv.setClickable(false);
                headRightTv.setText("同步中..");
            }
        } else {
            if (headRightTv != null && !headRightTv.getText().toString().equals("同步")) {
                headRightTv.setClickable(true);
                headRightTv.setText("同步");
            }
        }
    }
}
