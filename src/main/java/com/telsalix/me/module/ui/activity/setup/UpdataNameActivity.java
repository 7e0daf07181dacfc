/*
 * Lets the user change their nickname. On load it reads the stored session, themes the views, and
 * prefills the input with the "oldName" intent extra. Pressing confirm trims the input and rejects
 * it if it is empty or equal to the old name. Otherwise it sends a GET with the new nickname, the
 * session and the entries of `ReqBean.toMap("dd_Nickname.lg")`. The reply's data is parsed into a
 * `SetUpBean` and its message is toasted; code 1 closes the screen. Requests are tagged with the
 * activity and cancelled in `onDestroy`.
 */
package com.telsalix.me.module.ui.activity.setup;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.me.module.utils.InputBoxUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class UpdataNameActivity extends BaseActivity {


    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.updata_name_et)
    EditText updataNameEt;
    @BindView(R2.id.confirm_set_name)
    Button confirmSetName;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.back_tv)
    TextView backTv;
    /**
     * Session value sent as the "BSphpSeSsL" parameter; it defaults to an empty string when
     * nothing is stored.
     */
    private String session;
    /**
     * Current nickname from the intent; it both prefills the field and is used to reject an
     * unchanged submission.
     */
    private String oldName;
    private String newName;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.set_up_updata_name_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        session = (String) SharePreferenceUitls.get(this, ApplicationKeys.SEESION.name(), "");
        initView();
    }

    private void initView() {
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        if (null != themeBean) {
            // The cast requires the button's background to be a `GradientDrawable`; any other
            // drawable throws `ClassCastException`.
            GradientDrawable btnGrad = (GradientDrawable) confirmSetName.getBackground();
            btnGrad.setColor(Color.parseColor(themeBean.getButton_back()));
            confirmSetName.setTextColor(Color.parseColor(themeBean.getButton_text()));
    		toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
    		backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
    		toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
    		// A style of "0" selects light status-bar mode; any other value selects dark mode.
    		if(themeBean.getTheme_statusbarstyle().equals("0")){
    			StatusBarUtil.setLightMode(this);
    		}else{
    			StatusBarUtil.setDarkMode(this);
    		}
        }
        toolbarTitle.setText("设置昵称");

        // The field starts with the current nickname, so the user edits it rather than typing a
        // new one from scratch.
        oldName = getIntent().getStringExtra("oldName");
        updataNameEt.setText(oldName);
    }

    @OnClick({R2.id.go_back_main, R2.id.confirm_set_name})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.go_back_main) {
            finish();
        } else if (i == R.id.confirm_set_name) {
            InputBoxUtil.closeKeyboard(this);
            setInviter();
        }
    }


    /**
     * Example: with old name "Tom", input " Tom " trims to "Tom" and is rejected as unchanged,
     * input "   " trims to "" and is rejected as empty, and "Tim" is sent.
     */
    private void setInviter() {
        newName = updataNameEt.getText().toString().trim();
        if (newName.equals("")){
            ToastUtils.showText(mContext,"昵称不能为空");
        }else if (oldName.equals(newName)){
            ToastUtils.showText(mContext,"不能与原来的昵称一样");
        }else {
            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .tag(this)
                    .params("Nickname", newName)
                    .params("BSphpSeSsL", session)
                    .params(ReqBean.toMap("dd_Nickname.lg"), true)
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            // The reply's data is a JSON string, parsed a second time with Gson
                            // into `SetUpBean`.
                            String data = response.body().getResponse().getData();
                            SetUpBean setUpBean = new Gson().fromJson(data, SetUpBean.class);
                            ToastUtils.showText(mContext, setUpBean.getMsg());
                            // Code 1 closes the screen; any other code keeps it open with the
                            // user's text in place.
                            if (setUpBean.getCode() == 1) {
                                finish();
                            }
                        }
                    });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity, so the callback cannot run after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }









}
