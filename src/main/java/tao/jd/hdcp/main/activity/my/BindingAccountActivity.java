/*
 * Collects an Alipay account and a name, checks both are filled in, asks the user to confirm them
 * in a BandDingDialog, then posts them to the server. The dialog calls back into yes(), which
 * re-reads the fields and calls BinDingAccount. BinDingAccount sends the form through
 * WithdrawalsPre. Only a server error code of 1 returns the account and name to the calling screen
 * with result code 2 and closes this one.
 */
package tao.jd.hdcp.main.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import tao.jd.hdcp.main.FatherActivity1;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.bean.BindingInfo;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.minterface.TishiInter;
import tao.jd.hdcp.main.presenter.WithdrawalsPre;
import tao.jd.hdcp.main.utils.ChangeBarColor;
import tao.jd.hdcp.main.utils.ShareData;
import tao.jd.hdcp.main.utils.WindowManager;
import tao.jd.hdcp.main.view.BandDingDialog;

/**
 * Implementing TishiInter lets the confirmation dialog call yes() or cancle() on this activity.
 */
public class BindingAccountActivity extends FatherActivity1  implements TishiInter{
	@Bind(R.id.image_back)
	ImageView imageBack;
	@Bind(R.id.tv_title)
	TextView titleTv;
	@Bind(R.id.zhifubao_et)
	EditText zhifubaoEt;
	@Bind(R.id.name_et)
	EditText nameEt;
	@Bind(R.id.submit_rl)
	RelativeLayout submitRl;
	WithdrawalsPre withdrawalsPre;
	/**
	 * Created on the first valid submit and reused after that, so later taps refresh one dialog's
	 * text instead of building new dialogs.
	 */
	private BandDingDialog bandDingDialog=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_account);
		ChangeBarColor.setTopBarColor(this, R.color.main_red);
		// Must run after setContentView so the @Bind views exist; init() relies on titleTv being
		// bound.
		ButterKnife.bind(this);
		withdrawalsPre = new WithdrawalsPre(this, this);
		init();
	}

	public void init() {
		titleTv.setText("绑定收款账户");
	}

	@Override
	public void updateUI(int what, int arg1, Object obj) {

	}

	@OnClick({R.id.image_back, R.id.submit_rl})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.image_back:
				finish();
				break;
			case R.id.submit_rl:
				// Fields are trimmed, so whitespace-only input counts as empty; the account is
				// checked first, so each tap shows at most one toast.
				if ("".equals(zhifubaoEt.getText().toString().trim())) {
					Toast.makeText(this, "请输入支付宝账号", Toast.LENGTH_SHORT).show();
				}else if ("".equals(nameEt.getText().toString().trim())) {
					Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
				}else{
					if(bandDingDialog==null){
						bandDingDialog=new BandDingDialog(this);
						bandDingDialog.setTishiInter(this);
						// A new dialog is shown before its texts are set, while the reuse branch
						// sets the texts first and then shows it.
						bandDingDialog.show();
						bandDingDialog.setTvTitle("绑定支付宝账户");
						bandDingDialog.setTvTishi("你确定输入无误吗?");
						bandDingDialog.setTvZhangHu("支付宝："+zhifubaoEt.getText().toString().trim());
						bandDingDialog.setTvName("姓    名："+nameEt.getText().toString().trim());
					}else{
						bandDingDialog.setTvTitle("绑定支付宝账户");
						bandDingDialog.setTvTishi("你确定输入无误吗?");
						bandDingDialog.setTvZhangHu("支付宝："+zhifubaoEt.getText().toString().trim());
						bandDingDialog.setTvName("姓名："+nameEt.getText().toString().trim());
						bandDingDialog.show();
					}
				}
				break;
		}
	}

	/**
	 * 确认账户
	 * @param acount
	 * @param name
	 */
	public void BinDingAccount(final String acount,final String  name) {
		RequestBody requestBody = new FormBody.Builder().add("session", ShareData.getShareStringData("sission"))
				.add("zhifubao_name", name).add("zhifubao_id", acount).build();
		withdrawalsPre.httpReqLoaPost("http://api.example/Plug/app/setpay.php", requestBody, new HttpReturn() {
			@Override
			public void httpRturn(boolean isReturn, String data, int tag) {
				Log.i("result==", data);
				// When isReturn is false, only the network message appears; when it is true but
				// parsing yields null, nothing happens.
				if (isReturn) {
					BindingInfo bindingInfo = withdrawalsPre.parseJsonString(data,BindingInfo.class);
					if (bindingInfo != null) {
						// Code 990114 goes to loginNoInfo with no toast. Any other code shows the
						// server's info text. For example, code 0 toasts but keeps the screen open
						// for correction.
						if (bindingInfo.getError() != 990114) {
							Toast.makeText(BindingAccountActivity.this,bindingInfo.getInfo() , Toast
									.LENGTH_SHORT).show();
							if (bindingInfo.getError() == 1) {
								Intent intent = new Intent();
								intent.putExtra("acount", acount);
								intent.putExtra("name", name);
								setResult(2, intent);
								finish();
							}
						} else {
							withdrawalsPre.loginNoInfo(BindingAccountActivity.this);
						}
					}
				} else {
					WindowManager.showMessage(BindingAccountActivity.this,"亲，请检查网络");
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}
	@Override
	public void cancle() {

	}

	@Override
	public void yes() {
		// The fields are read again at confirm time, trimmed the same way as during validation.
		BinDingAccount(zhifubaoEt.getText().toString().trim(),nameEt.getText().toString().trim());
	}

}
