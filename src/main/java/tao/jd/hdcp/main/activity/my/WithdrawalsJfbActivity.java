package tao.jd.hdcp.main.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import tao.jd.hdcp.main.FatherActivity1;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.bean.BindingInfo;
import tao.jd.hdcp.main.bean.PersonalInfo;
import tao.jd.hdcp.main.constants.HttpConstants;
import tao.jd.hdcp.main.minterface.HttpReturn;
import tao.jd.hdcp.main.presenter.WithdrawalsPre;
import tao.jd.hdcp.main.utils.ChangeBarColor;
import tao.jd.hdcp.main.utils.ShareData;
import tao.jd.hdcp.main.utils.WindowManager;

/**
 * Withdrawing 集分宝: the user's 集分宝 and points (extra PersonalInfo) and the Alipay account to receive them,
 * bound in BindingAccountActivity; a withdrawal of the amount entered goes to that account (tixian.php).
 */
public class WithdrawalsJfbActivity extends FatherActivity1 implements View.OnClickListener {
    private TextView accountTv;
    private EditText moneyEt;
    private WithdrawalsPre withdrawalsPre;
    private String acount, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_jfb);
        ChangeBarColor.setTopBarColor(this, R.color.main_red);
        withdrawalsPre = new WithdrawalsPre(this, this);
        // The PersonalInfo extra is required, since its money and jifen are read at once.
        PersonalInfo info = (PersonalInfo) getIntent().getSerializableExtra("PersonalInfo");
        ((TextView) findViewById(R.id.tv_title)).setText("提现");
        ((TextView) findViewById(R.id.jfb_tv)).setText("可提现集分宝：" + info.getMoney());
        ((TextView) findViewById(R.id.jifen_tv)).setText("积分：" + info.getJifen());
        accountTv = (TextView) findViewById(R.id.account_tv);
        accountTv.setOnClickListener(this);
        moneyEt = (EditText) findViewById(R.id.money_et);
        findViewById(R.id.submit_tv).setOnClickListener(this);
        findViewById(R.id.image_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_back) {
            finish();
        } else if (v.getId() == R.id.submit_tv) {
            withdraw(moneyEt.getText().toString().trim());
        } else {
            // Any other click, the account line, opens binding with request code 2.
            startActivityForResult(new Intent(this, BindingAccountActivity.class), 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is taken, and the request code is not checked. The account and name
        // kept here are what the withdrawal sends.
        if (resultCode == 2) {
            acount = data.getStringExtra("acount");
            name = data.getStringExtra("name");
            accountTv.setText("支付宝：" + acount + "（" + name + "）");
        }
    }

    /** Asks for the withdrawal of money to the bound account. */
    private void withdraw(String money) {
        // Checks run in this order: an empty amount first, then an unbound account. The amount is
        // not otherwise checked here.
        if ("".equals(money)) {
            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
        } else if (acount == null) {
            Toast.makeText(this, "请先绑定收款账户", Toast.LENGTH_SHORT).show();
        } else {
            // The form fields are session, money, zhifubao_id and zhifubao_name. The session is
            // read from ShareData under sission.
            RequestBody requestBody = new FormBody.Builder().add("session", ShareData.getShareStringData("sission"))
                    .add("money", money).add("zhifubao_id", acount).add("zhifubao_name", name).build();
            withdrawalsPre.httpReqLoaPost(HttpConstants.TIXIAN, requestBody, new HttpReturn() {
                @Override
                public void httpRturn(boolean isReturn, String data, int tag) {
                    if (isReturn) {
                        BindingInfo info = withdrawalsPre.parseJsonString(data, BindingInfo.class);
                        // An answer that is not BindingInfo JSON shows nothing.
                        if (info != null) {
                            // 990114 means the server no longer knows the session, and this screen
                            // then gets NotLoginBus. Any other code, success included, shows the
                            // server's info text.
                            if (info.getError() != 990114) {
                                Toast.makeText(WithdrawalsJfbActivity.this, info.getInfo(), Toast.LENGTH_SHORT).show();
                            } else {
                                withdrawalsPre.loginNoInfo(WithdrawalsJfbActivity.this);
                            }
                        }
                    } else {
                        // Shown only when the request itself failed.
                        WindowManager.showMessage(WithdrawalsJfbActivity.this, "亲，请检查网络");
                    }
                }
            });
        }
    }

    @Override
    public void updateUI(int what, int i, Object obj) {
    }
}
