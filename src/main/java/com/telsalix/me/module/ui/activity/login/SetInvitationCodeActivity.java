/*
 * Lets the user type or scan an inviter code and submit it. initData fills the input from a recode
 * extra, shows a skip link only when a text extra is present, and themes and enables the next
 * button once the input has two characters. Submitting checks length and characters, then sends
 * the code with the saved session to the dd_setMyTop.lg action. A reply code of 1, the back button
 * and the skip link all post the sticky RxBus event named by loginPage and close the screen. The
 * scan button requests camera permission or starts CaptureActivity, and a scan result opens
 * PhotoActivity.
 */
package com.telsalix.me.module.ui.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.http.module.utils.TelsaLixUtils;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.me.module.ui.activity.PhotoActivity;
import com.telsalix.me.module.utils.InputBoxUtil;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.DialogUtil;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.utils.module.ToastUtils;
import com.telsalix.widget.module.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yzq.zxinglibrary.android.CaptureActivity;

/**
 * @Object:  邀请码界面
 */
public class SetInvitationCodeActivity extends BaseActivity {

    @BindView(R2.id.invitation_code_et)
    EditText invitationCodeEt;
    @BindView(R2.id.next_tv)
    TextView nextTv;
    @BindView(R2.id.sc)
    ScrollView sc;
    @BindView(R2.id.skip_code)
    TextView skipCode;
    @BindView(R2.id.qr_code_scanning)
    ImageView qrCodeScanning;

    /**
     * reCode and text start as empty strings so the equals checks in initData never meet null; an
     * extra replaces them only when present. inviter holds the trimmed input from the latest
     * submit.
     */
    private String inviter, reCode = "", loginPage, text = "";
    /**
     * May be null; in that case the next button keeps the colours of its drawable.
     */
    private RespThemeBean.ThemeBean themeBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_invitation_code_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        // The next button stays disabled until the text watcher sees at least two characters.
        nextTv.setClickable(false);
        loginPage = TelsaLixUtils.getInstance().get(ApplicationKeys.LOGIN_PAGE, "");
        InputBoxUtil.getFocus(invitationCodeEt, this);

        // The null checks keep the empty defaults when an extra is missing.
        if (getIntent().getStringExtra("recode") != null) {
            reCode = getIntent().getStringExtra("recode");
        }

        if (getIntent().getStringExtra("text") != null) {
            text = getIntent().getStringExtra("text");
        }

        themeBean = ThemeUtils.getThemeBean(mContext);
        // The watcher is attached before setText below, so a pre-filled code of two or more
        // characters also themes and enables the next button.
        initListener();
        // The 300 ms delay lets layout finish so nextTv.getBottom has a real value before the
        // scroll view scrolls to it.
        sc.postDelayed(() -> sc.scrollTo(0, nextTv.getBottom()), 300);
        if (!reCode.equals("")) {
            invitationCodeEt.setText(reCode);
            // Puts the cursor after the last character of the pre-filled code.
            invitationCodeEt.setSelection(String.valueOf(reCode).length());
        }

        // The caller supplies the skip link's label; without one the link stays hidden.
        if (!text.equals("")) {
            skipCode.setVisibility(View.VISIBLE);
            skipCode.setText(text);
        } else {
            skipCode.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.go_back, R2.id.next_tv, R2.id.skip_code, R2.id.qr_code_scanning})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back, skip and a successful submit all post the same loginPage event before finishing.
        if (id == R.id.go_back) {
            if (loginPage.equals("me")) {
                RxBus.getDefault().postSticky("me");
            } else if (loginPage.equals("order")) {
                RxBus.getDefault().postSticky("order");
            }
            finish();
        } else if (id == R.id.next_tv) {
            if (!ClickUtil.isFastDoubleClick(R.id.next_tv)) {
                InputBoxUtil.closeKeyboard(this);
                setInviter();
            }
        } else if (id == R.id.skip_code) {
            if (!ClickUtil.isFastDoubleClick(R.id.skip_code)) {
                if (loginPage.equals("me")) {
                    RxBus.getDefault().postSticky("me");
                } else if (loginPage.equals("order")) {
                    RxBus.getDefault().postSticky("order");
                }
                finish();
            }
        } else if (id == R.id.qr_code_scanning) {
            if (!ClickUtil.isFastDoubleClick(R.id.qr_code_scanning)) {
                // Without camera permission this tap only asks for it with request code 1;
                // scanning starts on a later tap once permission is granted.
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //申请CAMERA权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                            1);
                } else {
                    // Request code 1 is what onActivityResult matches for the scan result.
                    startActivityForResult(new Intent(this, CaptureActivity.class), 1);
                }
            }
        }
    }

    private void setInviter() {
        inviter = invitationCodeEt.getText().toString().trim();
        // Example: an input of "  ab12 " trims to "ab12", length 4, so the length message shows
        // and nothing is sent; five or more characters go on to the character check in
        // InputBoxUtil.isInvitationCode.
        if (inviter.length() < 5) {
            ToastUtils.makeText(SetInvitationCodeActivity.this, "邀请码长度不能小于5", Toast.LENGTH_SHORT);
        } else {
            if (!InputBoxUtil.isInvitationCode(inviter)) {
                ToastUtils.makeText(SetInvitationCodeActivity.this, "邀请码不能含有特殊符号", Toast.LENGTH_SHORT);
            } else {
                // The dialog is dismissed in both onSuccess and onError.
                DialogUtil.getInstance().diaLogShow(this, "设置中....");
                // Sends the code as topuser together with the saved session and the dd_setMyTop.lg
                // action parameters.
                OkGo.<RespBean>get(ReqBean.getBaseUrl())
                        .params("topuser", inviter)
                        .params("BSphpSeSsL", SharePreferenceUitls.getSession())
                        .params(ReqBean.toMap("dd_setMyTop.lg"), true)
                        .execute(new JsonCallback<RespBean>() {
                            @Override
                            public void onSuccess(Response<RespBean> response) {
                                DialogUtil.getInstance().diaLogDismiss();
                                String data = response.body().getResponse().getData();
                                Gson gson = new Gson();
                                SetUpBean setUpBean = gson.fromJson(data, SetUpBean.class);
                                // The server message is shown for every reply; only code 1 posts
                                // the event and closes, so any other code leaves the screen open
                                // for another try.
                                ToastUtils.makeText(SetInvitationCodeActivity.this, setUpBean.getMsg(), Toast.LENGTH_SHORT);
                                if (setUpBean.getCode() == 1) {
                                    if (loginPage.equals("me")) {
                                        RxBus.getDefault().postSticky("me");
                                    } else if (loginPage.equals("order")) {
                                        RxBus.getDefault().postSticky("order");
                                    }
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Response<RespBean> response) {
                                super.onError(response);
                                DialogUtil.getInstance().diaLogDismiss();
                            }
                        });
            }
        }
    }

    /**
     * 监听输入框数量
     */
    private void initListener() {
        invitationCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At a length of 2 or more the button gets the next-step background and becomes
                // clickable; below that it reverts to the plain background and black text. This
                // two-character gate is looser than the five-character check in setInviter.
                if (s.length() >= 2) {
                    nextTv.setBackgroundResource(R.drawable.bg_login_next_step);
                    if (themeBean != null) {
                        // The cast relies on bg_login_next_step giving a GradientDrawable; both
                        // theme colours are string values parsed by Color.parseColor.
                        GradientDrawable myGrad = (GradientDrawable) nextTv.getBackground();
                        myGrad.setColor(Color.parseColor(themeBean.getButton_back()));
                        nextTv.setTextColor(Color.parseColor(themeBean.getButton_text()));
                    }
                    nextTv.setClickable(true);
                } else {
                    nextTv.setBackgroundResource(R.drawable.bg_login_btn);
                    nextTv.setTextColor(getResources().getColor(R.color.me_black));
                    nextTv.setClickable(false);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scrolls to the next button again when returning with two or more characters already
        // typed; the null check covers the case where the input view is not yet bound.
        if (invitationCodeEt != null && invitationCodeEt.getText().toString().length() >= 2) {
            sc.postDelayed(() -> sc.scrollTo(0, nextTv.getBottom()), 300);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is handled; the codedContent extra
        // is passed to PhotoActivity unchanged as url.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String string = data.getStringExtra("codedContent");
                    Intent intent = new Intent(this, PhotoActivity.class);
                    intent.putExtra("url", string);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

}
