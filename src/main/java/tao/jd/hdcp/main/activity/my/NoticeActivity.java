/*
 * Shows a paged list of notices, fetched by POST with the stored session and a page number, and
 * appends each page to one list shared with the adapter. Pull to refresh clears the list and
 * restarts at page 0, and reaching the end calls onNextPage for the following page. Load more
 * stays enabled only while the list holds at least five entries. Error "990114" goes to the
 * presenter's loginNoInfo, and a failed request shows a network message.
 */
package tao.jd.hdcp.main.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kui.kuiviewlib.refresh.OnNextPageListener;
import com.kui.kuiviewlib.refresh.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import tao.jd.hdcp.main.FatherActivity1;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.adapter.NoticeAdapter;
import tao.jd.hdcp.main.bean.NoticeInfo;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.presenter.NoticePre;
import tao.jd.hdcp.main.utils.ChangeBarColor;
import tao.jd.hdcp.main.utils.ShareData;
import tao.jd.hdcp.main.utils.WindowManager;

public class NoticeActivity extends FatherActivity1 implements SwipeRefreshLayout.OnRefreshListener, OnNextPageListener {
    @Bind(R.id.image_back)
    ImageView imageBack;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.recyle_rv)
    RefreshRecyclerView recyclerView;

    private NoticeAdapter noticeAdapter;
    private List<NoticeInfo.lists> list;
    private LinearLayoutManager linearLayoutManager;
    private NoticePre noticePre;


    /**
     * Zero-based page index sent as "p". onNextPage increments it before requesting, and onRefresh
     * resets it to 0.
     */
    private int page = 0;
    /**
     * Stops a second pull from starting while a refresh is still waiting for its response. The
     * response callback clears it whether or not the request succeeded.
     */
    private boolean isRefresing = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ChangeBarColor.setTopBarColor(this, R.color.main_red);
        ButterKnife.bind(this);
        noticePre = new NoticePre(this, this);
        init();
    }

    public void init() {
        list = new ArrayList<>();
        titleTv.setText("消息中心");

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        noticeAdapter = new NoticeAdapter(getActivity(), list);
        recyclerView.setAdapter(noticeAdapter);
        recyclerView.setLoadMoreEnable(true);

        recyclerView.setOnRefreshListener(this);
//         设置顶部加载动画的进度条颜色
        recyclerView.setColorSchemeColors(Color.BLACK, Color.RED, Color.GRAY, Color.BLUE);
        recyclerView.setOnNextPageListener(this);

        getNotice();
    }

    @OnClick({R.id.image_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    public void getNotice() {

        RequestBody build = new FormBody.Builder()
                .add("session", ShareData.getShareStringData("sission"))
                .add("p", page + "")
                .build();

        noticePre.httpReqNoLoaPost("http://api.shop.example/Plug/app/userlog.php", build, new HttpReturn() {
            @Override
            public void httpRturn(boolean httpRturn, String result, int tag) {
                isRefresing = false;
                // The response can arrive after onDestroy, when unbind has set recyclerView to
                // null, so the callback stops before touching any view.
                if (recyclerView == null) {
                    return;
                }
                recyclerView.refreshComplete();
                // Load more is switched back on for every response, so an error or an unusable
                // result still lets the user page again.
                recyclerView.setLoadMoreEnable(true);
                if (httpRturn) {
                    if (result != null) {
                        NoticeInfo info = noticePre.parseJsonString(result, NoticeInfo.class);
                        if (info != null) {
                            // "1" marks success. The five-entry check uses the whole accumulated
                            // list: 3 entries after page 0 turn load more off, while 7 entries
                            // after two pages keep it on.
                            if (info.getError().equals("1")) {
                                list.addAll(info.getList());
                                noticeAdapter.notifyDataSetChanged();
                                if (list.size() < 5)
                                    recyclerView.setLoadMoreEnable(false);
                                else
                                    recyclerView.setLoadMoreEnable(true);
                            } else if (info.getError().equals("990114")) {
                                // For "990114" the list is left unchanged, and the presenter
                                // handles the missing login.
                                noticePre.loginNoInfo(NoticeActivity.this);
                            }
                        }
                    }
                } else
                    WindowManager.showMessage(NoticeActivity.this, "亲，请检查网络");
            }
        });
    }

    @Override
    public void updateUI(int what, int i, Object obj) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onNextPage() {
        Log.i("onNextPage", "加载更多");
        page++;
        getNotice();
    }

    /**
     * Clears the rows and disables load more first, so the old entries vanish at once and
     * onNextPage cannot fire while page is being reset to 0.
     */
    @Override
    public void onRefresh() {
        Log.i("onRefresh", "刷新");
        if (!isRefresing) {
            isRefresing = true;
            recyclerView.setLoadMoreEnable(false);
            list.clear();
            noticeAdapter.notifyDataSetChanged();
            page = 0;
            getNotice();
            recyclerView.refreshComplete();
        }
    }
}
