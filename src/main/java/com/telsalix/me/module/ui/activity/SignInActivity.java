package com.telsalix.me.module.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.application.UrlInfo;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.adapter.SignInListAdapter;
import com.telsalix.me.module.bean.SignInBean;
import com.telsalix.me.module.bean.SignInDialogBean;
import com.telsalix.me.module.ui.fragment.SignInDialogFragment;
import com.telsalix.me.module.ui.fragment.SignInExplainDialogFragment;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.NoScrollListview;
import com.telsalix.widget.module.base.BaseActivity;

import java.util.List;

/**
 * description：每日签到（本周签到、总积分、任务奖励）
 */
@Route(path = "/signin/activity")
public class SignInActivity extends BaseActivity {
    /**
     * Fields are bound with R2 ids because annotation values must be constants, which a library
     * module's R ids are not; onViewClicked compares against R ids at runtime.
     */
    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.sign_in_tv)
    TextView signInTv;
    @BindView(R2.id.check_in)
    TextView checkIn;
    @BindView(R2.id.main_tips_tv)
    TextView mainTipsTv;
    @BindView(R2.id.participants)
    TextView participants;
    @BindView(R2.id.day1_tv)
    TextView day1Tv;
    @BindView(R2.id.day2_tv)
    TextView day2Tv;
    @BindView(R2.id.day3_tv)
    TextView day3Tv;
    @BindView(R2.id.day4_tv)
    TextView day4Tv;
    @BindView(R2.id.day5_tv)
    TextView day5Tv;
    @BindView(R2.id.day6_tv)
    TextView day6Tv;
    @BindView(R2.id.day7_tv)
    TextView day7Tv;
    @BindView(R2.id.total_score)
    TextView totalScore;
    @BindView(R2.id.sign_in_explain)
    TextView signInExplain;
    @BindView(R2.id.day1_img)
    ImageView day1Img;
    @BindView(R2.id.day2_img)
    ImageView day2Img;
    @BindView(R2.id.day3_img)
    ImageView day3Img;
    @BindView(R2.id.day4_img)
    ImageView day4Img;
    @BindView(R2.id.day5_img)
    ImageView day5Img;
    @BindView(R2.id.day6_img)
    ImageView day6Img;
    @BindView(R2.id.day7_img)
    ImageView day7Img;
    @BindView(R2.id.renwu_lv)
    NoScrollListview renwuLv;

    private String session;
    /** 签到说明与分享文案，随签到记录更新*/
    private String explainText = "";
    /**
     * Null until the first record load returns; a sign-in finishing before that passes null to the
     * result dialog.
     */
    private String shareText;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.sign_in_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        session = SharePreferenceUitls.getSession();
        // The explain dialog reads explainText when tapped, so it shows the latest loaded text, or
        // the initial empty text before the first response.
        signInExplain.setOnClickListener(v -> SignInExplainDialogFragment.showDialog(this,
                SignInExplainDialogFragment.newInstance(explainText)));
        getData();
    }

    @OnClick({R2.id.go_back_main, R2.id.sign_in_tv})
    public void onViewClicked(View view) {
        int resId = view.getId();
        if (resId == R.id.go_back_main) {
            finish();
        } else if (resId == R.id.sign_in_tv) {
            signIn();
        }
    }

    /**
     * 签到天数以及积分
     */
    private void getData() {
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(this)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap(UrlInfo.ATTENDANCE_RECORD), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        SignInBean bean = RespBean.fromJson(response, SignInBean.class);
                        explainText = bean.getCheck_in_instruction();
                        shareText = bean.getTest();
                        checkIn.setText("已连续签到" + bean.getCheck_in() + "天");
                        mainTipsTv.setText(bean.getTips());
                        participants.setText(bean.getParticipants() + "人已参与");
                        totalScore.setText(bean.getIntegral());
                        // Only the string "1" counts as signed today; any other value, including
                        // null, shows the sign-in label.
                        signInTv.setText("1".equals(bean.getJintian_sign_in()) ? "已签到" : "立即签到");
                        // riqi holds the seven days from the first day of the run; the first
                        // Check_in of them are signed.
                        TextView[] days = {day1Tv, day2Tv, day3Tv, day4Tv, day5Tv, day6Tv, day7Tv};
                        ImageView[] images = {day1Img, day2Img, day3Img, day4Img, day5Img, day6Img, day7Img};
                        List<String> riqi = bean.getRiqi();
                        // parseInt throws NumberFormatException if check_in is not a plain
                        // integer, and the rest of this update is then skipped.
                        int signed = Integer.parseInt(bean.getCheck_in());
                        // Bounded by both the views and riqi: a shorter list leaves later days
                        // untouched, extra dates are ignored. With signed at 3, days 1 to 3 get
                        // the selected icon.
                        for (int i = 0; i < days.length && i < riqi.size(); i++) {
                            days[i].setText(riqi.get(i));
                            images[i].setImageResource(i < signed ? R.mipmap.me_sign_in_selected_icon : R.mipmap.me_sign_in_unselected_icon);
                        }
                        // The task list adapter is rebuilt on every load; a reward tap calls
                        // receiveReward with that task's id.
                        renwuLv.setAdapter(new SignInListAdapter(SignInActivity.this, bean.getRenwu(), id -> receiveReward(id)));
                    }
                });
    }

    /**
     * 签到：成功弹出结果框（可分享到微信），否则提示服务端信息
     */
    private void signIn() {
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(this)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap(UrlInfo.SIGN_IN), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        SignInDialogBean bean = RespBean.fromJson(response, SignInDialogBean.class);
                        if (bean.getCode() == 1) {
                            SignInDialogFragment.showDialog(SignInActivity.this, SignInDialogFragment.newInstance(bean, shareText));
                            // A successful sign-in reloads the record so the streak, points and
                            // button label update.
                            getData();
                        } else {
                            ToastUtils.showText(SignInActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 领取任务奖励
     */
    private void receiveReward(String id) {
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(this)
                .params("id", id)
                .params("BSphpSeSsL", session)
                .params(ReqBean.toMap(UrlInfo.RECEIVE_TASK_REWARD), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        SignInDialogBean bean = RespBean.fromJson(response, SignInDialogBean.class);
                        // The server message is shown either way; the record reloads only on
                        // success.
                        ToastUtils.showText(SignInActivity.this, bean.getMsg());
                        if (bean.getCode() == 1) {
                            getData();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity so their callbacks do not touch its views
        // after destroy.
        OkGo.getInstance().cancelTag(this);
    }
}
