/*
 * Shows an order-reward screen with four tabs, each backed by its own AliOrderRewardFrag placed in
 * the add_rl container. onCreate binds the views, registers with EventBus, creates the
 * OrderRewardPre presenter with this activity as its refresh listener, builds the fragments and
 * shows the first. Tab clicks ask the presenter to recolor the titles and switch fragments; the
 * refresh button asks it to fetch order ids through the WebView, and it reports progress back via
 * onRefresh. A NotLoginBus event makes the screen post a LoginBus and close.
 */
package tao.jd.hdcp.main.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import tao.jd.hdcp.main.FatherActivity1;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.bean.OrderRewardInfo;
import tao.jd.hdcp.main.event.LoginBus;
import tao.jd.hdcp.main.event.NotLoginBus;
import tao.jd.hdcp.main.fragment.AliOrderRewardFrag;
import tao.jd.hdcp.main.presenter.BasePre1;
import tao.jd.hdcp.main.presenter.OrderRewardPre;
import tao.jd.hdcp.main.presenter.ShareType;
import tao.jd.hdcp.main.utils.ChangeBarColor;

public class AliOrderRewardActivity extends FatherActivity1 implements BasePre1.OnRefresh {
	@Bind(R.id.image_back)
	ImageView imageBack;
	@Bind(R.id.tv_title)
	TextView titleTv;
	@Bind(R.id.head_right_iv)
	ImageView headRightIv;
	@Bind(R.id.add_rl)
	RelativeLayout addRl;
	@Bind(R.id.refresh_rl)
	RelativeLayout refreshRl;
	@Bind(R.id.refresh_tv)
	TextView refreshTv;
	@Bind(R.id.quanbu_tv)
	TextView quanbuTv;
	@Bind(R.id.genzong_tv)
	TextView genzongTv;
	@Bind(R.id.daifa_tv)
	TextView daifaTv;
	@Bind(R.id.yifa_tv)
	TextView yifaTv;
	@Bind(R.id.webView)
	WebView webView;
	/**
	 * Tab titles in the same order as orderRewardFrags, so one index picks both a title and its
	 * fragment.
	 */
	private TextView[] textViews;
	private List<AliOrderRewardFrag> orderRewardFrags;
	private FragmentManager fragmentManager;
	/**
	 * Static, so it outlives this activity instance; init points it at the first fragment.
	 */
	public static Fragment mContent;
	private OrderRewardPre orderRewardPre;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_reward);
		ChangeBarColor.setTopBarColor(this, R.color.main_red);
		// Binding must follow setContentView so the views exist, and precede init, which reads
		// them.
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		orderRewardPre = new OrderRewardPre(this, this);
		orderRewardPre.setRefresh(this);
		orderRewardFrags = new ArrayList<>();
		fragmentManager = getSupportFragmentManager();
		// Each fragment gets the shared presenter and its index as a string, "0" to "3", matching
		// the tab order in textViews.
		for (int i = 0; i < 4; i++) {
			AliOrderRewardFrag rewardFrag = new AliOrderRewardFrag();
			rewardFrag.setData(orderRewardPre, i + "", this);
			orderRewardFrags.add(rewardFrag);
		}
		// init runs only after the list is filled, since it shows element 0.
		init();
	}

	public void init() {
		titleTv.setText("订单奖励");
		headRightIv.setVisibility(View.VISIBLE);
		textViews = new TextView[]{quanbuTv, genzongTv, daifaTv, yifaTv};
		quanbuTv.setTextColor(getResources().getColor(R.color.main_red));
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// replace removes whatever fragment add_rl already holds before adding the first one.
		fragmentTransaction.replace(R.id.add_rl, orderRewardFrags.get(0));
		fragmentTransaction.commit();
		mContent = orderRewardFrags.get(0);
	}

	@OnClick({R.id.image_back, R.id.quanbu_tv, R.id.genzong_tv, R.id.daifa_tv, R.id.yifa_tv, R.id.refresh_rl, R.id
			.head_right_iv})
	public void onClick(View view) {
		// Each tab case passes the same index to setTitleColors and to get, keeping title color
		// and page in step; every tab click passes 0 as the last switchPage argument, while
		// setRefresh passes 1.
		switch (view.getId()) {
			case R.id.image_back:
				finish();
				break;
			case R.id.quanbu_tv:
				orderRewardPre.setTitleColors(0, textViews);
				orderRewardPre.switchPage(AliOrderRewardActivity.this, orderRewardFrags.get(0), orderRewardFrags, 0);
				break;
			case R.id.genzong_tv:
				orderRewardPre.setTitleColors(1, textViews);
				orderRewardPre.switchPage(AliOrderRewardActivity.this, orderRewardFrags.get(1), orderRewardFrags, 0);
				break;
			case R.id.daifa_tv:
				orderRewardPre.setTitleColors(2, textViews);
				orderRewardPre.switchPage(AliOrderRewardActivity.this, orderRewardFrags.get(2), orderRewardFrags, 0);
				break;
			case R.id.yifa_tv:
				orderRewardPre.setTitleColors(3, textViews);
				orderRewardPre.switchPage(AliOrderRewardActivity.this, orderRewardFrags.get(3), orderRewardFrags, 0);
				break;
			case R.id.refresh_rl:
				// The presenter was given this activity as its refresh listener in onCreate, so
				// its progress arrives in onRefresh.
				orderRewardPre.getOrderId(webView, 1);
				break;
			case R.id.head_right_iv:
				// The value 5 reaches WebViewActivity through a static field rather than the
				// intent, so it must be set before startActivity.
				WebViewActivity.type = 5;
				startActivity(new Intent(this, WebViewActivity.class));
				break;
		}
	}

	public void setNumber(OrderRewardInfo orderRewardInfo) {
		// Views are null after onDestroy unbinds them, so a result arriving late is dropped; with
		// getGrow returning 3, the label becomes "跟踪中(3)".
		if (genzongTv != null && daifaTv != null) {
			genzongTv.setText("跟踪中(" + orderRewardInfo.getGrow() + ")");
			daifaTv.setText("待发放(" + orderRewardInfo.getFrow() + ")");
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onMainEventBus(NotLoginBus events) {
		Toast.makeText(this, "获取失败", Toast.LENGTH_SHORT).show();
		EventBus.getDefault().post(new LoginBus(""));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering pairs with the register in onCreate; without it EventBus would keep
		// delivering events to a destroyed activity.
		ButterKnife.unbind(this);
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void updateUI(int startNumber, int number, Object object) {
	}

	@Override
	public void onRefresh(boolean isRefresh) {
		setRefresh(isRefresh);
		Log.i("isRefresh==", isRefresh + "");
	}

	/**
	 * 设置刷新字段
	 *
	 * @param isRefresh
	 */
	public void setRefresh(boolean isRefresh) {
		// false means a refresh is running: the label shows a busy text and the button stops
		// taking clicks so no second request starts; true restores both and switches to tab 1.
		if (isRefresh == false) {
			// Only refreshTv is checked; refreshRl is nulled by the same unbind, so both are set
			// or both are null.
			if (refreshTv != null) {
				refreshTv.setText("正在刷新中...");
				refreshRl.setClickable(false);
			}
		} else {
			if (refreshTv != null) {
				refreshTv.setText("点此刷新跟踪订单");
				refreshRl.setClickable(true);
				orderRewardPre.setTitleColors(1, textViews);
				orderRewardPre.switchPage(AliOrderRewardActivity.this, orderRewardFrags.get(1), orderRewardFrags, 1);
			}
		}
	}

	public void share(Object data, String goodUrl) {
		// data must be a ShareType, or the cast throws a ClassCastException.
		SHARE_MEDIA shareType = orderRewardPre.getShareType((ShareType) data);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share);
		String describe = getString(R.string.share_app_describe);
		orderRewardPre.share(this, bitmap, goodUrl, describe, shareType, "http://share.example/?appurl");
	}
}
