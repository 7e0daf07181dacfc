package tao.jd.hdcp.main.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import tao.jd.hdcp.main.R;

/**
 * The message dialog that also shows the account and name to confirm before binding them.
 */
public class BandDingDialog extends TiShiDialog {

    public BandDingDialog(Context context) {
        super(context);
    }

    public void setTvZhangHu(String zhangHu) {
        // Setting a value also makes its field visible, and the view is looked up again on each
        // call rather than kept.
        showText(R.id.tv_zhanghu, zhangHu);
    }

    public void setTvName(String name) {
        showText(R.id.tv_name, name);
    }

    private void showText(int id, String text) {
        TextView tv = (TextView) findViewById(id);
        tv.setText(text);
        tv.setVisibility(View.VISIBLE);
    }
}
