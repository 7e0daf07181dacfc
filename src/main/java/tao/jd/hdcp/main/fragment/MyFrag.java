/*
 * Shows the user's profile (name, portrait, balances) and sends taps on its rows either to other
 * screens or to MainPre actions. onCreateView binds the views and registers for EventBus.
 * onViewCreated reads the display metrics and runs init, which restores the mode switch and calls
 * isLogin. A stored "login" flag leads to getInfo, which posts the stored session and fills the
 * views from the parsed PersonalInfo; PersonalBus events and pull-to-refresh re-enter getInfo, and
 * LoginBus triggers logout. setData and setMainPre must be called before the view is created,
 * because onViewCreated, init and the handlers use activity and mainPre without null checks.
 */
package tao.jd.hdcp.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kui.kuiviewlib.refresh.RefreshRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import tao.jd.hdcp.main.MainActivity;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.activity.my.AboutActivity;
import tao.jd.hdcp.main.activity.my.AliOrderActivity;
import tao.jd.hdcp.main.activity.my.AliOrderRewardActivity;
import tao.jd.hdcp.main.activity.my.CollectionActivity;
import tao.jd.hdcp.main.activity.my.FeedBackActivity;
import tao.jd.hdcp.main.activity.my.InvitationActivity;
import tao.jd.hdcp.main.activity.my.NoticeActivity;
import tao.jd.hdcp.main.activity.my.WebViewActivity;
import tao.jd.hdcp.main.activity.my.WithdrawalsJfbActivity;
import tao.jd.hdcp.main.bean.PersonalInfo;
import tao.jd.hdcp.main.event.LoginBus;
import tao.jd.hdcp.main.event.PersonalBus;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.presenter.MainPre;
import tao.jd.hdcp.main.utils.ImageUtil;
import tao.jd.hdcp.main.utils.ScoreUtils;
import tao.jd.hdcp.main.utils.ShareData;
import tao.jd.hdcp.main.utils.WindowManager;

/**
 * Acts as the refresh listener of refreshRecyclerView, so a pull-to-refresh arrives in onRefresh.
 */
public class MyFrag extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Bound fields are package-private because the generated binder assigns them directly. They
     * are null before onCreateView and again after onDestroy.
     */
    @Bind(R.id.recyle_rv)
    RefreshRecyclerView refreshRecyclerView;
    @Bind(R.id.image_back)
    ImageView image_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.portrait_iv)
    ImageView portraitIv;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.jidou_tv)
    TextView jidouTv;
    @Bind(R.id.bao_tv)
    TextView baoTv;
    @Bind(R.id.every_ll)
    LinearLayout everyLl;//每日
    @Bind(R.id.qiandao_iv)
    ImageView qiandaoIv;//签到

    @Bind(R.id.tixian_rl)
    RelativeLayout tixianLl;//提现
    @Bind(R.id.jifen_tv)
    TextView jifenTv;//积分

    @Bind(R.id.order_ll)
    LinearLayout orderLl;//淘宝订单
    @Bind(R.id.shopping_ll)
    LinearLayout shoppingLl;//购物车
    @Bind(R.id.ordel_reward_ll)
    LinearLayout ordelGzll;//商品跟踪
    @Bind(R.id.notice_rl)
    RelativeLayout noticeRl;//通知
    @Bind(R.id.shoucang_ll)
    LinearLayout shoucangLl;//收藏

    @Bind(R.id.share_rl)
    RelativeLayout shareRl;//分享
    @Bind(R.id.invitation_rl)
    RelativeLayout invitationRl;//邀请

    @Bind(R.id.yijian_rl)
    RelativeLayout yijianRl;//意见
    @Bind(R.id.guanyu_rl)
    RelativeLayout guanyuRl;//关于
    @Bind(R.id.pinglun_rl)
    RelativeLayout pinglunRl;//评论
    @Bind(R.id.exit_rl)
    RelativeLayout exitRl;//退出

    @Bind(R.id.jifenbao_ll)
    LinearLayout jifenbaoLl;
    @Bind(R.id.jinfen_ll)
    LinearLayout jinfenLl;
    @Bind(R.id.huidou_ll)
    LinearLayout huidouLl;

    @Bind(R.id.login_ll)
    RelativeLayout loginLl;
    @Bind(R.id.login)
    LinearLayout loginBtn;

    @Bind(R.id.open_mode_rl)
    RelativeLayout openModeRl;
    @Bind(R.id.switch_sw)
    SwitchCompat switchOpen;

    private ArrayList<String> arrayList;
    /**
     * Set through setData. It is used for the display metrics, as the context passed to presenter
     * calls, and for orderGenZong after a type-1 profile load.
     */
    MainActivity activity;

    public void setData(MainActivity activity) {
        this.activity = activity;
    }
    private MainPre mainPre;
    public void setMainPre(MainPre mainPre) {
        this.mainPre = mainPre;
    }

    /**
     * Forwards the event's type to getInfo. Only type 1 also calls activity.orderGenZong on a
     * successful load.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainEventBus(PersonalBus events) {
        getInfo(events.type);
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainEventBus(LoginBus events) {
        // Passes 1 as the last argument, whereas the exit row in onClick passes 0; what that flag
        // changes is decided inside MainPre.exitLogin.
        mainPre.exitLogin(activity,MyFrag.this,1);
    }
    private View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root ignores any container layout
        // params.
        view = View.inflate(getActivity(), R.layout.frag_my2, null);
        ButterKnife.bind(this, view);
        // Registration happens here but unregistration happens in onDestroy. If the view is
        // recreated while the fragment instance survives, the subscriber is already registered,
        // so registration is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * 获取到屏幕的宽高
     */
    private DisplayMetrics metric;
    private int width, height;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        metric = new DisplayMetrics();
        // Depends on setData having run already; a null activity would throw here.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;
        height = metric.heightPixels;
        init();
    }

    private PersonalInfo info;

    /**
     * Order matters here. The switch is restored before its listener is attached, so restoring the
     * saved state does not fire the listener and write it back.
     */
    private void init() {
        Log.i("应用包名InstalledAPPs===", "" + ScoreUtils.InstalledAPPs(getActivity()).size());
        tv_title.setText("我的");
        image_back.setVisibility(View.GONE);
        arrayList = ScoreUtils.SelectedInstalledAPPs(getActivity(), ScoreUtils.InstalledAPPs(getActivity()));
        if (ShareData.getShareBooleanData("switch_mode")) {
            switchOpen.setChecked(true);
        } else {
            switchOpen.setChecked(false);
        }
        switchOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i("isChecked==", "" + isChecked);
                if (isChecked) {
                    // Writes the new state under "switch_mode", which the next init reads to
                    // restore the switch.
                    ShareData.setShareBooleanData("switch_mode", true);
                } else {
                    ShareData.setShareBooleanData("switch_mode", false);
                }
            }
        });

        refreshRecyclerView.setOnRefreshListener(this);
        // Pull-to-refresh stays off until getInfo succeeds and turns it on, so a logged-out user
        // cannot pull.
        refreshRecyclerView.setRefreshEnable(false);
        refreshRecyclerView.setColorSchemeColors(0xFF00FF00, 0xFFFF0000, 0xFF888888, 0xFF0000FF);
        isLogin();
    }

    /**
     *判断是否登录
     */
    public void isLogin() {
        // When the "login" flag is set, getInfo(1) loads the profile. Otherwise the views are
        // reset to zero balances, the default portrait and the placeholder name that onClick
        // compares against.
        if (ShareData.getShareBooleanData("login")) {
            getInfo(1);
        } else {
            nameTv.setText("点击淘宝账号登录");
            baoTv.setText("0");
            jifenTv.setText("0（兑换）");
            jidouTv.setText("0");
            portraitIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_moren_tou));
        }
    }
    /**
     * 点击事件
     * @param view
     */
    @OnClick({R.id.qiandao_iv, R.id.tixian_rl, R.id.order_ll, R.id.shopping_ll, R.id.ordel_reward_ll, R.id.every_ll,
            R.id.notice_rl, R.id.portrait_iv, R.id.shoucang_ll, R.id.share_rl, R.id.invitation_rl, R.id.guanyu_rl,
            R.id.yijian_rl, R.id.jifen_tv, R.id.name_tv, R.id.pinglun_rl, R.id.exit_rl, R.id.jifenbao_ll,R.id.jinfen_ll,
            R.id.huidou_ll, R.id.login_ll, R.id.login})
    public void onClick(final View view) {
        // A tap counts as logged in only if the stored flag is set and nameTv no longer shows the
        // placeholder from isLogin. For example, if the flag is true but getInfo has not yet
        // replaced the name, the tap takes the else branch.
        if (ShareData.getShareBooleanData("login") && !nameTv.getText().equals("点击淘宝账号登录")) {
            switch (view.getId()) {
                case R.id.qiandao_iv://签到
                    mainPre.sign(activity, shareRl, this);
                    break;
                case R.id.order_ll://淘宝订单
                    startActivity(new Intent(getActivity(), AliOrderActivity.class).putExtra("title", "淘宝订单"));
                    break;
                case R.id.shopping_ll://淘宝购物车
                    startActivity(new Intent(getActivity(), AliOrderActivity.class).putExtra("title", "淘宝购物车"));
                    break;
                case R.id.ordel_reward_ll://订单跟踪
                    startActivity(new Intent(getActivity(), AliOrderRewardActivity.class));
                    break;
                case R.id.notice_rl://通知
                    startActivity(new Intent(getActivity(), NoticeActivity.class));
                    break;
                case R.id.every_ll:
                    // WebViewActivity.type is a static field set just before each start. every_ll
                    // and jifenbao_ll set 2, jifen_tv sets 7, jinfen_ll sets 3 and huidou_ll sets
                    // 1.
                    WebViewActivity.type = 2;
                    startActivity(new Intent(getActivity(), WebViewActivity.class));
                    break;
                case R.id.exit_rl://exit
                    mainPre.exitLogin(activity,MyFrag.this,0);
                    break;
                case R.id.shoucang_ll://收藏
                    startActivity(new Intent(getActivity(), CollectionActivity.class));
                    break;
                case R.id.share_rl:
                    mainPre.selectShareType(view, activity);
                    break;
                case R.id.guanyu_rl:
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                    break;
                case R.id.yijian_rl:
                    startActivity(new Intent(getActivity(), FeedBackActivity.class));
                    break;
                case R.id.invitation_rl://邀请
                    startActivity(new Intent(getActivity(), InvitationActivity.class));
                    break;
                case R.id.tixian_rl://提现
                    // Passes the last PersonalInfo parsed by getInfo; the putExtra call compiles
                    // only because the class is Serializable or Parcelable.
                    startActivity(new Intent(getActivity(), WithdrawalsJfbActivity.class).putExtra("PersonalInfo", info));
                    break;
                case R.id.pinglun_rl://评论
                    // Builds a market details URI from this app's package name.
                    // FLAG_ACTIVITY_NEW_TASK starts the store view in its own task.
                    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case R.id.jifen_tv://积分
                    WebViewActivity.type = 7;
                    startActivity(new Intent(getActivity(), WebViewActivity.class));
                    break;
                case R.id.jifenbao_ll:
                    WebViewActivity.type = 2;
                    startActivity(new Intent(getActivity(), WebViewActivity.class));
                    break;
                case R.id.jinfen_ll:
                    WebViewActivity.type = 3;
                    startActivity(new Intent(getActivity(), WebViewActivity.class));
                    break;
                case R.id.huidou_ll:
                    WebViewActivity.type = 1;
                    startActivity(new Intent(getActivity(), WebViewActivity.class));
                    break;
                case R.id.login_ll:
                    // Even in the logged-in branch, both login views still call mainPre.login.
                    mainPre.login(activity, this);
                    break;
                case R.id.login:
                    mainPre.login(activity, this);
                    break;
                default:
                    break;
            }
        } else {
            // In the logged-out branch only sharing and exit work directly; every other tap,
            // including the order and balance rows, starts mainPre.login.
            if (view.getId() == R.id.share_rl) {
                mainPre.selectShareType(view, activity);
            } else  if (view.getId() == R.id.exit_rl) {
                mainPre.exitLogin(activity,MyFrag.this,0);
            } else {
                mainPre.login(activity, MyFrag.this);
            }
        }
    }
    /**
     * Set by onRefresh and cleared first thing in getInfo's callback, so a second pull while a
     * request is running does not start another one.
     */
    private boolean isRefresing = false;

    /**
     * The type argument only controls whether orderGenZong runs after a successful load. isLogin
     * and PersonalBus pass 1 and onRefresh passes 0. For example, a pull calls getInfo(0); a
     * response with error 1 updates the views but skips orderGenZong.
     */
    public void getInfo(final int type) {
        RequestBody requestBody = new FormBody.Builder()
                .add("session", ShareData.getShareStringData("sission"))
                .build();
        mainPre.httpReqNoLoaPost("https://api.shop.example/Plug/app/userinfo.php", requestBody, new HttpReturn() {
            @Override
            public void httpRturn(boolean sucess, String result, int tag) {
                // The guard is reset before anything is checked and the spinner once the views are
                // known to be bound, so a failed response still allows another pull.
                isRefresing = false;
                // A null view field means onDestroy already unbound the fragment, so the response
                // is dropped without touching any views.
                if (refreshRecyclerView == null) {
                    return;
                }
                refreshRecyclerView.refreshComplete();
                Log.i("getInfo===", result);
                if (sucess) {
                    // A parse result of null shows an error message. A non-null result is acted on
                    // only when getError() is 1 or 990114, and any other value leaves the views
                    // unchanged without a message.
                    info = mainPre.parseJsonString(result, PersonalInfo.class);
                    if (info != null) {
                        if (info.getError() == 1) {
                            // The portrait URL comes from ShareData under "portrait", not from the
                            // parsed info. The default drawable is used as the image loader's
                            // fallback.
                            ImageLoader.getInstance().displayImage(ShareData.getShareStringData("portrait"),
                                    portraitIv, ImageUtil.getOptionYuan(R.drawable.icon_moren_tou));
                            nameTv.setText(info.getName());
                            baoTv.setText(info.getMoney() + "");
                            jifenTv.setText(info.getJifen() + "（兑换）");
                            jidouTv.setText(info.getDoudou());
                            loginLl.setVisibility(View.GONE);
                            // A successful load sets the "login" flag and enables pulling, which
                            // keeps onClick and later isLogin calls on the logged-in path.
                            ShareData.setShareBooleanData("login", true);
                            refreshRecyclerView.setRefreshEnable(true);
                            if (type == 1) {
                                activity.orderGenZong();
                            }
                        } else if (info.getError() == 990114) {
                            mainPre.loginNoInfo(activity);
                        }
                    } else {
                        WindowManager.showMessage(mainPre.getContext(), "哎呀，出错了！");
                    }
                } else {
                    WindowManager.showMessage(mainPre.getContext(), "亲，请检查网络");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts the page as shown on resume only when the visibility hint is true, so a page
        // resumed while hidden in a pager is not tracked.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports a hint change only while resumed. Before resume, onResume does the reporting
        // itself, so each show is counted once. For example, swiping to this page while resumed
        // starts the page here, and the later onPause ends it.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    /**
     * Pairs MobclickAgent.onPageStart and onPageEnd calls on pageName. The second argument changes
     * only the log text, naming which callback triggered the report.
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod) {
        if (isVisibleToUser) {
            if (pageName != null) {
                MobclickAgent.onPageStart(pageName);
                Log.i("UmengPageTrack", pageName  + " - display - " +
                        (isHappenedInSetUserVisibleHintMethod ? "setUserVisibleHint" : "onResume"));
            }
        } else {
            if (pageName != null) {
                MobclickAgent.onPageEnd(pageName);
                Log.w("UmengPageTrack", pageName + " - hidden - " +
                        (isHappenedInSetUserVisibleHintMethod ? "setUserVisibleHint" : "onPause"));
            }
        }
    }
    /**
     * Uses the runtime class's simple name, so a subclass is tracked under its own name.
     */
    private String pageName = getClass().getSimpleName();
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and unbinding here leave refreshRecyclerView null, which is what getInfo's
        // callback checks before it touches views.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Ignores pulls while a request from an earlier pull is still running; getInfo's callback
        // clears the guard whether the request succeeded or failed.
        if (!isRefresing) {
            isRefresing = true;
            getInfo(0);
        }
    }
}
