package tao.jd.hdcp.main.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.minterface.TishiInter;

/**
 * Message dialog: a title, a message and OK; with a TishiInter also Cancel, and each button tells it.
 */
public class TiShiDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvTishi;
    private TextView tvCancle;
    private TishiInter tishiInter;

    public TiShiDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_tishi);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTishi = (TextView) findViewById(R.id.tv_tishi);
        tvCancle = (TextView) findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTvTishi(String tishi) {
        tvTishi.setText(tishi);
    }

    /**
     * Cancel appears only once a listener is set; without one, both buttons just dismiss.
     */
    public void setTishiInter(TishiInter tishiInter) {
        this.tishiInter = tishiInter;
        tvCancle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before either callback runs, and any view other than tv_yes,
        // that is Cancel, goes to cancle().
        dismiss();
        if (tishiInter != null) {
            if (v.getId() == R.id.tv_yes) {
                tishiInter.yes();
            } else {
                tishiInter.cancle();
            }
        }
    }
}
