/*
 * Lets the user view and edit commission percentages for the level given by the "set" intent
 * extra. initData applies the theme colors, requests the current ratios with the session, set and
 * id values, and then installs text watchers. When the reply arrives, initView fills the fields
 * from setScaleBean, and the watchers recompute the assigned and remaining percentages through
 * calculation. The confirm button sends the edited fields back with set_proportion and closes the
 * screen when the server reports code 1. The set value also decides which fields are shown and
 * which parameter names are sent.
 */
package com.telsalix.me.module.ui.activity.inside;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.telsalix.me.module.R2;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.me.module.bean.inside.SetScaleBean;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.IconFontTextview;
import com.telsalix.widget.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import tao.jd.hdcp.main.R;

/**
 * 设置比例。
 */
public class SetScaleActivity extends BaseActivity {

    @BindView(R2.id.confirm_set_inviter)
    Button confirmSetInviter;

    @BindView(R2.id.back_tv)
    IconFontTextview backTv;

    /**
     * Shows the sum that calculation builds from the current field values.
     */
    @BindView(R2.id.assigned)
    TextView assignedTv;

    /**
     * Holds the partner ratio when set is set_111 and the captain ratio otherwise, and its watcher
     * writes to captain in both cases.
     */
    @BindView(R2.id.leader)
    EditText leader;

    @BindView(R2.id.promoter)
    EditText promoter;

    @BindView(R2.id.ordinary_users)
    EditText ordinaryUsers;

    @BindView(R2.id.vip_users)
    EditText vipUsers;

    @BindView(R2.id.indirect_invitee)
    EditText indirectInvitee;

    @BindView(R2.id.invited_by)
    EditText invitedBy;

    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R2.id.tv1)
    TextView tv1;

    @BindView(R2.id.layout2)
    RelativeLayout layout2;

    /**
     * Shows 100 minus the assigned sum, updated alongside assignedTv.
     */
    @BindView(R2.id.surplus)
    TextView surplusTv;

    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;

    //标识
    private String type;

    //标识
    private String set;

    //id
    private String id_2;

    //合伙人
    private int captain;

    //业务经理
    private int business = 0;

    //普通用户
    private int user_2;

    //VIP用户
    private int user_3;

    //1级推客提成
    private int recommend1;

    //2级以上推客提成
    private int recommend2;

    /**
     * Holds the parsed get_proportion reply and stays null until the first successful response, so
     * initView must not run before that.
     */
    private SetScaleBean setScaleBean;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.telsalix.me.module.R.layout.set_scale_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extras are read before getData because the request sends set and id. initView,
        // setData and calculation all call set.equals, so the starting intent must carry "set" or
        // those calls throw.
        setStatusBar();
        type = getIntent().getStringExtra("type");
        set = getIntent().getStringExtra("set");
        id_2 = getIntent().getStringExtra("id");
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        // Theme colors apply only when a saved theme exists, and otherwise the layout defaults
        // stay. Each color string goes through Color.parseColor, which throws on a malformed
        // value.
        if (themeBean!=null) {
            //按钮颜色
            GradientDrawable myGrad2 = (GradientDrawable) confirmSetInviter.getBackground();
            myGrad2.setColor(Color.parseColor(themeBean.getButton_back()));
            confirmSetInviter.setTextColor(Color.parseColor(themeBean.getButton_text()));
            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            // A status bar style of "0" selects light mode, and any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {
                StatusBarUtil.setLightMode(SetScaleActivity.this);
            } else {
                StatusBarUtil.setDarkMode(SetScaleActivity.this);
            }
        }
        toolbarTitle.setText("设置比例");
        // getData only starts the request, and the OkGo callback is delivered later on the main
        // thread. By then initListener has already added the watchers, so when initView fills the
        // fields the totals update from the loaded values.
        getData();//请求数据
        initListener();
    }

    private void initView() {
        // set_111 reuses the leader field for the partner ratio and hides layout2. set_222 also
        // hides layout2 but keeps the captain value, and any other set value fills both the
        // captain and business fields.
        if (set.equals("set_111")) {
            layout2.setVisibility(View.GONE);
            tv1.setText("合伙人比例");
            leader.setHint("请输入合伙人比例");
            leader.setText(setScaleBean.getList().getPartner());
        } else if (set.equals("set_222")) {
            layout2.setVisibility(View.GONE);
            leader.setText(setScaleBean.getList().getCaptain());
        } else {
            leader.setText(setScaleBean.getList().getCaptain());
            promoter.setText(setScaleBean.getList().getBusiness());
        }
        // The two user ratios and two referral ratios are filled the same way for every set value.
        ordinaryUsers.setText(setScaleBean.getList().getUser_2());
        vipUsers.setText(setScaleBean.getList().getUser_3());
        invitedBy.setText(setScaleBean.getList().getRecommend_1());
        indirectInvitee.setText(setScaleBean.getList().getRecommend_2());
    }

    private void getData() {

        // The loading dialog is closed in both onSuccess and onError, so it does not stay up after
        // a failed request.
        DialogUtil.getInstance().diaLogShow(SetScaleActivity.this, "加载中...");
        // The stored session goes out as BSphpSeSsL, and the parameters from
        // ReqBean.toMap("get_proportion") are added after set and id.
        String session = SharePreferenceUitls.getSession();
        ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ReqBean.getBaseUrl()).tag(this))
                .params("BSphpSeSsL", session))
                .params("set", set))
                .params("id", id_2))
                .params(ReqBean.toMap("get_proportion"), true))
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        // initView() depends on setScaleBean, which is set only here.
                        DialogUtil.getInstance().diaLogDismiss();
                        Gson gson = new Gson();
                        // The reply's data string is parsed as JSON into SetScaleBean before
                        // initView reads it.
                        setScaleBean = gson.fromJson(response.body().getResponse().getData(), SetScaleBean.class);
                        initView();
                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        // The base callback's error handling runs first, and then the dialog is
                        // closed.
                        super.onError(response);
                        DialogUtil.getInstance().diaLogDismiss();
                    }
                });
    }

    private void setData() {

        String session = SharePreferenceUitls.getSession();
        // Both branches send the same session, set, id, user and referral fields. set_111 sends
        // leader as partner, while any other set value sends leader as captain and promoter as
        // business.
        if (set.equals("set_111")) {
            ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ReqBean.getBaseUrl()).tag(this))
                    .params("BSphpSeSsL", session))
                    .params("set", set))
                    .params("id", id_2))
                    .params("partner", leader.getText().toString()))
                    .params("user_2", ordinaryUsers.getText().toString()))
                    .params("user_3", vipUsers.getText().toString()))
                    .params("Recommend_1", invitedBy.getText().toString()))
                    .params("Recommend_2", indirectInvitee.getText().toString()))
                    .params(ReqBean.toMap("set_proportion"), true))
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            Gson gson = new Gson();
                            SetUpBean setUpBean = gson.fromJson(response.body().getResponse().getData(), SetUpBean.class);
                            // Code 1 means the save succeeded, so the screen finishes and the
                            // server message is shown. Code -1 shows the message and keeps the
                            // screen open, and any other code does nothing.
                            if (setUpBean.getCode() == 1) {
                                finish();
                                ToastUtils.makeText(SetScaleActivity.this, setUpBean.getMsg(), 1);
                            } else if (setUpBean.getCode() == -1) {
                                ToastUtils.makeText(SetScaleActivity.this, setUpBean.getMsg(), 1);
                            }
                        }
                    });
        } else {

            ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(ReqBean.getBaseUrl()).tag(this))
                    .params("BSphpSeSsL", session))
                    .params("set", set))
                    .params("id", id_2))
                    .params("captain", leader.getText().toString()))
                    .params("business", promoter.getText().toString()))
                    .params("user_2", ordinaryUsers.getText().toString()))
                    .params("user_3", vipUsers.getText().toString()))
                    .params("Recommend_1", invitedBy.getText().toString()))
                    .params("Recommend_2", indirectInvitee.getText().toString()))
                    .params(ReqBean.toMap("set_proportion"), true))
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            Gson gson = new Gson();
                            SetUpBean setUpBean = gson.fromJson(response.body().getResponse().getData(), SetUpBean.class);
                            // Handles the reply the same way as the set_111 branch.
                            if (setUpBean.getCode() == 1) {
                                finish();
                                ToastUtils.makeText(SetScaleActivity.this, setUpBean.getMsg(), 1);
                            } else if (setUpBean.getCode() == -1) {
                                ToastUtils.makeText(SetScaleActivity.this, setUpBean.getMsg(), 1);
                            }
                        }
                    });
        }
    }

    private void initListener() {

        leader.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0, so clearing it lowers the totals instead of keeping
                // the old value. Non-empty text is parsed as an int.
                if (s.length() > 0) {
                    captain = Integer.parseInt(s.toString());    //合伙人
                } else {
                    captain = 0;
                }
                // Each watcher stores its field's number first and then recomputes both totals, so
                // the display always reflects the latest edit.
                calculation();
            }
        });

        promoter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    business = Integer.parseInt(s.toString());    //推客
                } else {
                    business = 0;
                }
                calculation();
            }
        });

        vipUsers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    user_3 = Integer.parseInt(s.toString());    //VIP用户
                } else {
                    user_3 = 0;
                }
                calculation();
            }
        });

        invitedBy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    recommend1 = Integer.parseInt(s.toString());    //一级推客
                } else {
                    recommend1 = 0;
                }
                calculation();
            }
        });

        indirectInvitee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    recommend2 = Integer.parseInt(s.toString());    //二级推客
                } else {
                    recommend2 = 0;
                }
                calculation();
            }
        });

    }

    private void calculation() {
        // set_111 and set_222 add up captain, user_2, user_3, recommend1 and recommend2, and other
        // set values use business in place of user_2. Surplus is 100 minus the same sum. Example:
        // captain 30, user_2 0, user_3 20, recommend1 10 and recommend2 5 give 65% assigned and
        // 35% surplus, and a sum above 100 shows a negative surplus.
        if (set.equals("set_111") || set.equals("set_222")) {
            assignedTv.setText((captain + user_2 + user_3 + recommend1 + recommend2) + "%");
            surplusTv.setText((100 - captain - user_2 - user_3 - recommend1 - recommend2) + "%");
        } else {
            assignedTv.setText((captain + business + user_3 + recommend1 + recommend2) + "%");
            surplusTv.setText((100 - captain - business - user_3 - recommend1 - recommend2) + "%");
        }
    }


    @OnClick({R2.id.go_back_main, R2.id.confirm_set_inviter})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back finishes the screen without sending anything.
        if (id == com.telsalix.me.module.R.id.go_back_main) {//返回
            finish();
        } else if (id == com.telsalix.me.module.R.id.confirm_set_inviter//确认
                && !ClickUtil.isFastDoubleClick(com.telsalix.me.module.R.id.confirm_set_inviter)) {
            // setData runs only when ClickUtil.isFastDoubleClick returns false for the confirm id.
            setData();
        }
    }
}
