package tao.jd.hdcp.main.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import tao.jd.hdcp.main.FatherActivity1;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.bean.PersonalInfo;
import tao.jd.hdcp.main.utils.ChangeBarColor;

/**
 * Withdrawing 集分宝: the user's 集分宝 and points (extra PersonalInfo) and the Alipay account to receive them,
 * bound in BindingAccountActivity.
 */
public class WithdrawalsJfbActivity extends FatherActivity1 implements View.OnClickListener {
    private TextView accountTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_jfb);
        ChangeBarColor.setTopBarColor(this, R.color.main_red);
        PersonalInfo info = (PersonalInfo) getIntent().getSerializableExtra("PersonalInfo");
        ((TextView) findViewById(R.id.tv_title)).setText("提现");
        ((TextView) findViewById(R.id.jfb_tv)).setText("可提现集分宝：" + info.getMoney());
        ((TextView) findViewById(R.id.jifen_tv)).setText("积分：" + info.getJifen());
        accountTv = (TextView) findViewById(R.id.account_tv);
        accountTv.setOnClickListener(this);
        findViewById(R.id.image_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_back) {
            finish();
        } else {
            startActivityForResult(new Intent(this, BindingAccountActivity.class), 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            accountTv.setText("支付宝：" + data.getStringExtra("acount") + "（" + data.getStringExtra("name") + "）");
        }
    }

    @Override
    public void updateUI(int what, int i, Object obj) {
    }
}
