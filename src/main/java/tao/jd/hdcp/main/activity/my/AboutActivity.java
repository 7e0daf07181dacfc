package tao.jd.hdcp.main.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import tao.jd.hdcp.main.FatherActivity1;
import tao.jd.hdcp.main.R;
import tao.jd.hdcp.main.utils.ChangeBarColor;
import tao.jd.hdcp.main.utils.Tools;

/**
 * About us: the app's name and version.
 */
public class AboutActivity extends FatherActivity1 {

    /**
     * The version line reads as the app name, then " v", then Tools' version name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ChangeBarColor.setTopBarColor(this, R.color.main_red);
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        ((TextView) findViewById(R.id.version_tv)).setText(getString(R.string.app_name) + " v" + Tools.getVersionName(this));
    }

    /**
     * This screen makes no request, so it has nothing to update.
     */
    @Override
    public void updateUI(int what, int i, Object obj) {
    }
}
