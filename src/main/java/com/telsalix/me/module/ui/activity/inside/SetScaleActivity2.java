/*
 * Lets a user view and change two profit-share percentages for one record: the type, set and id
 * intent extras choose which pair of ratios is shown, and set and id are sent with every request.
 * initData applies theme colours, starts getData, then attaches text watchers. When the fetch
 * succeeds, its callback parses the ratios into the shared int fields, writes the assigned and
 * remaining totals, and fills the two inputs through initView. Each edit re-parses its field into
 * the same ints and redraws both totals, and the confirm button sends the two field texts through
 * setData.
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
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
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

/***
 *
 * 合伙人内部设置分润比例
 */

public class SetScaleActivity2 extends BaseActivity {

    @BindView(R2.id.go_back_main)
    LinearLayout goBackMainImg;
    @BindView(R2.id.tv1)
    TextView tv1;
    @BindView(R2.id.tv2)
    TextView tv2;
    @BindView(R2.id.assigned)
    TextView assignedTv;
    @BindView(R2.id.surplus)
    TextView surplusTv;
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.et1)
    EditText et1;
    @BindView(R2.id.et2)
    EditText et2;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.back_tv)
    IconFontTextview backTv;
    @BindView(R2.id.confirm_set_inviter)
    Button confirmSetInviter;
    /**
     * Current integer ratios shared by the fetch callback and both text watchers. For "set22" the
     * totals use partner and distribution; for any other type they use partner and translate, so
     * the unused one keeps its default of 0.
     */
    private int partner, translate, distribution;
    /**
     * Intent extras: type picks the labels and which ratios the fields hold, while set and id are
     * passed unchanged as request parameters.
     */
    private String type, set, id_2;
    /**
     * Last parsed server reply. initView reads its list, so it stays null until getData succeeds.
     */
    private SetScaleBean setScaleBean;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.set_scale_layout2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();

        // A missing extra gives null here, and type is later compared with equals, so the caller
        // must supply it.
        type = getIntent().getStringExtra("type");
        set = getIntent().getStringExtra("set");
        id_2 = getIntent().getStringExtra("id");
        RespThemeBean.ThemeBean themeBean = ThemeUtils.getThemeBean(this);
        // Without a theme, the layout's own colours and status bar stay. With one, each value is a
        // colour string for Color.parseColor, and the cast relies on the button background being a
        // GradientDrawable so its fill can be recoloured.
        if (null != themeBean) {

            ((GradientDrawable) confirmSetInviter.getBackground()).setColor(Color.parseColor(themeBean.getButton_back()));
            confirmSetInviter.setTextColor(Color.parseColor(themeBean.getButton_text()));

            toolbar.setBackgroundColor(Color.parseColor(themeBean.getTheme_color()));
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
            toolbarTitle.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));

            // Style "0" selects light status bar mode; any other value selects dark mode.
            if (themeBean.getTheme_statusbarstyle().equals("0")) {

                StatusBarUtil.setLightMode(this);

            } else {

                StatusBarUtil.setDarkMode(this);

            }


        }
        toolbarTitle.setText("设置比例");


        // getData only starts the request. OkGo delivers the reply later on the main thread, so
        // initListener has already run when initView fills the fields, and those setText calls
        // fire the watchers, which recompute the same totals.
        getData();

        initListener();
    }

    /**
     * Sets labels, hints and starting values from setScaleBean, and runs only from the fetch
     * callback after that field is set. Types other than "set22" and "set33" keep the layout's
     * defaults.
     */
    private void initView() {

        if (type.equals("set22")) {

            tv1.setText("合伙人保留分红比例");
            tv2.setText("团长可分配比例");
            et1.setHint("请输入合伙人保留分红比例");
            et2.setHint("请输入团长可分配比例");
            // Ratios arrive as strings and go into the fields unchanged.
            et1.setText(setScaleBean.getList().getPartner());
            et2.setText(setScaleBean.getList().getDistribution());

        } else if (type.equals("set33")) {

            tv1.setText("公司保留分红比例");
            tv2.setText("合伙人可分配比例");
            et1.setHint("请输入公司保留分红比例");
            et2.setHint("请输入合伙人可分配比例");
            // For "set33" the first field holds translate and the second holds partner, the
            // reverse of partner's slot under "set22". The watchers and setData keep the same
            // mapping.
            et1.setText(setScaleBean.getList().getTranslate());
            et2.setText(setScaleBean.getList().getPartner());

        }

    }

    /**
     * Shows the loading dialog and fetches the current proportions. Both the success and the error
     * paths dismiss the dialog.
     */
    private void getData() {
        DialogUtil.getInstance().diaLogShow(this, "加载中...");
        String session = SharePreferenceUitls.getSession();

        // The session and the set and id extras identify the record. The map from ReqBean.toMap
        // names the get_proportion action, and true lets it replace any parameter with the same
        // name.
        OkGo.<RespBean>get(ReqBean.getBaseUrl())
                .tag(this)
                .params("BSphpSeSsL", session)
                .params("set", set)
                .params("id", id_2)
                .params(ReqBean.toMap("get_proportion"), true)
                .execute(new JsonCallback<RespBean>() {

                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        DialogUtil.getInstance().diaLogDismiss();
                        Gson gson = new Gson();
                        // Gson maps the reply's data payload onto SetScaleBean.
                        setScaleBean = gson.fromJson(response.body().getResponse().getData(), SetScaleBean.class);

                        // Assigned is the sum of the two ratios and surplus is 100 minus that sum,
                        // with no clamping. Partner 30 and distribution 20 show 50% and 50%, while
                        // 70 and 40 show 110% and -10%.
                        if (type.equals("set22")) {

                            partner = Integer.parseInt(setScaleBean.getList().getPartner());
                            distribution = Integer.parseInt(setScaleBean.getList().getDistribution());

                            assignedTv.setText((partner + distribution) + "%");
                            surplusTv.setText((100 - partner - distribution) + "%");

                        } else {

                            // Every type other than "set22" lands here and uses partner and
                            // translate.
                            partner = Integer.parseInt(setScaleBean.getList().getPartner());
                            translate = Integer.parseInt(setScaleBean.getList().getTranslate());

                            assignedTv.setText((partner + translate) + "%");
                            surplusTv.setText((100 - partner - translate) + "%");

                        }

                        // Filling the inputs comes last because it reads setScaleBean, and its
                        // setText calls trigger the watchers.
                        initView();

                    }

                    @Override
                    public void onError(Response<RespBean> response) {
                        // Only the dialog is dismissed; the fields and totals keep their defaults.
                        super.onError(response);
                        DialogUtil.getInstance().diaLogDismiss();
                    }
                });


    }

    /**
     * Sends both inputs as raw text, with parameter names following the same type mapping as
     * initView. No loading dialog is shown, and only "set22" and "set33" send a request.
     */
    private void setData() {
        String session = SharePreferenceUitls.getSession();

        if (type.equals("set22")) {


            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .tag(this)
                    .params("BSphpSeSsL", session)
                    .params("set", set)
                    .params("id", id_2)
                    .params("distribution", et2.getText().toString())
                    .params("partner", et1.getText().toString())
                    .params(ReqBean.toMap("set_proportion"), true)
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            Gson gson = new Gson();
                            SetUpBean setUpBean = gson.fromJson(response.body().getResponse().getData(), SetUpBean.class);

                            // Code 1 closes the screen and shows the server message, and code -1
                            // only shows it so the user can edit and retry. Any other code gives
                            // no feedback.
                            if (setUpBean.getCode() == 1) {
                                SetScaleActivity2.this.finish();
                                ToastUtils.makeText(SetScaleActivity2.this, setUpBean.getMsg(), 1);

                            } else if (setUpBean.getCode() == -1) {
                                ToastUtils.makeText(SetScaleActivity2.this, setUpBean.getMsg(), 1);
                            }
                        }
                    });

        } else if (type.equals("set33")) {

            OkGo.<RespBean>get(ReqBean.getBaseUrl())
                    .tag(this)
                    .params("BSphpSeSsL", session)
                    .params("set", set)
                    .params("id", id_2)
                    .params("partner", et2.getText().toString())
                    .params("translate", et1.getText().toString())
                    .params(ReqBean.toMap("set_proportion"), true)
                    .execute(new JsonCallback<RespBean>() {
                        @Override
                        public void onSuccess(Response<RespBean> response) {
                            Gson gson = new Gson();
                            SetUpBean setUpBean = gson.fromJson(response.body().getResponse().getData(), SetUpBean.class);

                            if (setUpBean.getCode() == 1) {
                                SetScaleActivity2.this.finish();
                                ToastUtils.makeText(SetScaleActivity2.this, setUpBean.getMsg(), 1);
                            } else if (setUpBean.getCode() == -1) {
                                ToastUtils.makeText(SetScaleActivity2.this, setUpBean.getMsg(), 1);
                            }
                        }
                    });

        }

    }

    /**
     * Both watchers act only in afterTextChanged, so every change re-parses the whole field,
     * including one made by setText.
     */
    private void initListener() {
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (type.equals("set22")) {

                    // An empty field counts as 0. With partner cleared and distribution 20,
                    // assigned shows 20% and surplus 80%.
                    if (editable.length() > 0) {
                        partner = Integer.parseInt(editable.toString());
                    } else {
                        partner = 0;
                    }

                    assignedTv.setText((partner + distribution) + "%");
                    surplusTv.setText((100 - partner - distribution) + "%");

                } else {

                    // Outside "set22" the first field is translate, matching initView.
                    if (editable.length() > 0) {
                        translate = Integer.parseInt(editable.toString());
                    } else {
                        translate = 0;
                    }
                    assignedTv.setText((partner + translate) + "%");
                    surplusTv.setText((100 - partner - translate) + "%");
                }

            }
        });
        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The second field is distribution for "set22" and partner otherwise.
                if (type.equals("set22")) {

                    if (editable.length() > 0) {
                        distribution = Integer.parseInt(editable.toString());
                    } else {
                        distribution = 0;
                    }
                    assignedTv.setText((partner + distribution) + "%");
                    surplusTv.setText((100 - partner - distribution) + "%");
                } else {
                    if (editable.length() > 0) {
                        partner = Integer.parseInt(editable.toString());
                    } else {
                        partner = 0;
                    }
                    assignedTv.setText((partner + translate) + "%");
                    surplusTv.setText((100 - partner - translate) + "%");

                }

            }
        });

    }

    /**
     * The annotation uses R2 ids, as ButterKnife needs constant ids in library modules, while the
     * runtime comparison below uses R ids.
     */
    @OnClick({R2.id.go_back_main, R2.id.confirm_set_inviter})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.go_back_main) {
            finish();
        } else if (id == R.id.confirm_set_inviter) {
            // The fast-double-click check, keyed on the button id, suppresses rapid repeat taps
            // that would each send a set_proportion request.
            if (!ClickUtil.isFastDoubleClick(R.id.confirm_set_inviter))
                setData();
        }
    }
}
