package tao.jd.hdcp.main.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import tao.jd.hdcp.main.FatherActivity1;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.presenter.FeedBackPre;
import tao.jd.hdcp.main.utils.ChangeBarColor;

/**
 * Feedback: the user's opinion and a contact, sent by FeedBackPre.
 */
public class FeedBackActivity extends FatherActivity1 implements View.OnClickListener {
    private EditText opinionEt;
    private EditText contactEt;
    private FeedBackPre feedBackPre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ChangeBarColor.setTopBarColor(this, R.color.main_red);
        feedBackPre = new FeedBackPre(this, this);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        opinionEt = (EditText) findViewById(R.id.opinion_et);
        contactEt = (EditText) findViewById(R.id.contact_et);
        findViewById(R.id.image_back).setOnClickListener(this);
        findViewById(R.id.submit_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than back is the submit button.
        if (v.getId() == R.id.image_back) {
            finish();
        } else {
            // Both texts are trimmed and passed on even when empty. This screen does no checking
            // of its own.
            feedBackPre.setSubmitFeedBacck(this, opinionEt.getText().toString().trim(), contactEt.getText().toString().trim());
        }
    }

    /**
     * The result of sending is not shown through this method.
     */
    @Override
    public void updateUI(int what, int i, Object obj) {
    }
}
