package tao.jd.hdcp.main.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.widget.module.base.BaseActivity;

import tao.jd.hdcp.main.R;

/**
 * Shown by the splash while the policy has not been accepted (POLICY false). Agreeing stores
 * POLICY and goes on to the main page, which then offers the novice guide; declining leaves the app. The policy text is the policy page.
 */
@Route(path = "/privacy/activity")
public class PrivacyActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        findViewById(R.id.privacy_policy).setOnClickListener(this::onViewClicked);
        findViewById(R.id.privacy_agree).setOnClickListener(this::onViewClicked);
        findViewById(R.id.privacy_disagree).setOnClickListener(this::onViewClicked);
    }

    /**
     * Any view other than the policy link and agree counts as declining.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.privacy_policy) {
            ARouter.getInstance().build("/policy/activity").navigation();
        } else if (id == R.id.privacy_agree) {
            // Stored before leaving, so the splash skips this screen from now on.
            SharePreferenceUitls.put(mContext, ApplicationKeys.POLICY.name(), true);
            // guide=true makes the main page show the novice guide once its tabs appear.
            ARouter.getInstance().build("/main/activity").withBoolean("guide", true).navigation();
            // Finished so that back from the main page doesn't return here.
            finish();
        } else {
            finish();
        }
    }
}
