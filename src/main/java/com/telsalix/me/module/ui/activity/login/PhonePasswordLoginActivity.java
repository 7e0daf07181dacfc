/*
 * Runs the first step of phone login: the user enters a phone number, and once the text is 11
 * characters or longer the next button turns on and opens CodeLoginActivity with that number.
 * initView supplies the layout, and initData prepares the screen: it registers the activity,
 * applies the stored theme colours, seeds a one-entry country list, builds the picker, and
 * installs the text watcher. The watcher is the only code that switches the next button between
 * its enabled and disabled looks. Clicks from the bound views all go through onViewClicked, which
 * picks an action by view id. themeBean is read once in initData and used again by the watcher on
 * every edit.
 */
package com.telsalix.me.module.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telsalix.http.module.bean.RespThemeBean;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.me.module.utils.InputBoxUtil;
import com.telsalix.utils.module.ActivityManager;
import com.telsalix.utils.module.ClickUtil;
import com.telsalix.utils.module.ThemeUtils;
import com.telsalix.widget.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PhonePasswordLoginActivity extends BaseActivity {
    @BindView(R2.id.back_tv)
    TextView backTv;
    @BindView(R2.id.clean_img)
    LinearLayout cleanImg;
    @BindView(R2.id.next_tv)
    TextView nextTv;
    @BindView(R2.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R2.id.sc)
    ScrollView sc;
    @BindView(R2.id.state_choice)
    LinearLayout stateChoice;
    /**
     * Built once by selectCountry during initData; the state_choice click calls show on it without
     * a null check, so it depends on that order.
     */
    private OptionsPickerView pvOptions;
    /**
     * Holds only "+86", and it is filled before selectCountry so that setPicker receives it.
     */
    private List<String> countryList = new ArrayList<>();
    private RespThemeBean.ThemeBean themeBean;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns a layout resource id for BaseActivity to use, not an inflated view.
        return R.layout.login_phone_password_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        ActivityManager.getInstance().addActivity(this);

        // themeBean may be null; the back text colour and the text watcher below both guard it.
        themeBean = ThemeUtils.getThemeBean(mContext);
        if (themeBean != null) {
            backTv.setTextColor(Color.parseColor(themeBean.getTheme_nav_imgtitle_color()));
        }
        countryList.add("+86");
        // The button starts unclickable; only the watcher below makes it clickable, once the text
        // reaches 11 characters.
        nextTv.setClickable(false);
        InputBoxUtil.getFocus(loginPhoneEt, this);
        selectCountry();
        initListener();
        // The 300 ms delay lets layout finish, since getBottom is 0 before layout. Scrolling to
        // the button's bottom brings the next button into view above the keyboard opened by
        // getFocus.
        sc.postDelayed(() -> sc.scrollTo(0, nextTv.getBottom()), 300);
    }

    private void initListener() {
        loginPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows for any non-empty text: 1 character gives VISIBLE, and
                // empty text gives GONE.
                if (s.length() >= 1) {
                    cleanImg.setVisibility(View.VISIBLE);
                } else {
                    cleanImg.setVisibility(View.GONE);
                }
                // Counts characters, not digits. "13800138000" (11 characters) enables the button,
                // a 10-character entry does not, and spaces count toward the 11.
                if (s.length() >= 11) {
                    // The cast needs bg_login_next_step to inflate as a GradientDrawable. The
                    // theme button colour is then set on that fresh drawable instance.
                    nextTv.setBackgroundResource(R.drawable.bg_login_next_step);
                    if (themeBean != null) {
                        ((GradientDrawable)nextTv.getBackground()).setColor(Color.parseColor(themeBean.getButton_back()));
                        nextTv.setTextColor(Color.parseColor(themeBean.getButton_text()));
                    }
                    nextTv.setClickable(true);
                } else {
                    // The disabled look ignores the theme and always uses the default background
                    // with me_black text.
                    nextTv.setBackgroundResource(R.drawable.bg_login_btn);
                    nextTv.setTextColor(getResources().getColor(R.color.me_black));
                    nextTv.setClickable(false);
                }
            }
        });

    }

    @OnClick({R2.id.go_back, R2.id.state_choice, R2.id.next_tv, R2.id.clean_img})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Compares against R ids, while the @OnClick annotation lists the same four views by their
        // R2 ids.
        if (id == R.id.go_back) {
            finish();
        } else if (id == R.id.state_choice) {
            // Hides the keyboard first so the picker is not covered by it.
            InputBoxUtil.closeKeyboard(this);
            pvOptions.show();
        } else if (id == R.id.next_tv) {
            // An extra guard beyond the listener's debouncing: it skips the launch when ClickUtil
            // reports a fast repeat click on next_tv.
            if (!ClickUtil.isFastDoubleClick(R.id.next_tv)) {
                InputBoxUtil.closeKeyboard(this);
                Intent intent = new Intent(this, CodeLoginActivity.class);
                // Passes the raw text, including any spaces, under the key "phone".
                intent.putExtra("phone", loginPhoneEt.getText().toString());
                startActivity(intent);
            }
        } else if (id == R.id.clean_img) {
            // Setting empty text fires the watcher, which hides cleanImg and puts the next button
            // back in its disabled look.
            loginPhoneEt.setText("");
        }
    }

    /**
     * 选择地区
     */
    private void selectCountry() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("")
                .setSubCalSize(17)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#FF0000"))
                .setCancelColor(Color.parseColor("#999999"))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.parseColor("#FDFDFC"))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        // A single-level picker: only the first options list is set, so only one wheel holds data.
        pvOptions.setPicker(countryList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return, for example from CodeLoginActivity, it scrolls the next button back into
        // view, but only if the number still has 11 or more characters.
        if (loginPhoneEt != null && loginPhoneEt.getText().toString().length() >= 11) {
            sc.postDelayed(() -> sc.scrollTo(0, nextTv.getBottom()), 300);
        }
    }

}
