/*
 * Shows a modal guide prompt with two buttons, both of which close the dialog. One only closes it,
 * and the other first routes to "/novice/guide/activity"; each stores the POLICY preference as
 * true when it closes a showing dialog. Back, outside touches and cancel are all blocked, so only
 * these buttons can close it. onStart centres the window over a transparent background at 93% of
 * the display width, and onActivityCreated sets its animation. showDialog adds the fragment with
 * commitAllowingStateLoss.
 */
package com.telsalix.index.module.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telsalix.http.module.bean.DdShopInfoBean;
import com.telsalix.http.module.bean.application.ApplicationKeys;
import com.telsalix.index.module.R;
import com.telsalix.index.module.R2;
import com.telsalix.utils.module.SharePreferenceUitls;

public class GuideDialogFragment extends DialogFragment {
    @BindView(R2.id.no_look)
    TextView noLook;
    @BindView(R2.id.look)
    TextView look;
    /**
     * Context from onAttach; onStart casts it to Activity to read the display width, so the
     * fragment must be attached to an Activity.
     */
    private Context mContext;
    /**
     * Read from the serializable "content" argument in onCreate and stays null when no arguments
     * are given.
     */
    private DdShopInfoBean ddShopInfoBean;


    public static GuideDialogFragment newInstance() {
        return new GuideDialogFragment();
    }

    public GuideDialogFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ddShopInfoBean = (DdShopInfoBean) bundle.getSerializable("content");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_dialog, container);
        // Binding must precede initView, whose listeners use noLook and look.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        noLook.setOnClickListener(v -> {
            // The preference is written only if the dialog is showing, so a click on a hidden
            // dialog stores nothing.
            if (getDialog() != null && getDialog().isShowing()) {
                getDialog().dismiss();
                SharePreferenceUitls.put(mContext, ApplicationKeys.POLICY.name(),true);
            }
        });
        look.setOnClickListener(v -> {
            // Navigation runs before the showing check, so the guide opens even when the dialog is
            // not showing.
            ARouter.getInstance().build("/novice/guide/activity").navigation();
            if (getDialog() != null && getDialog().isShowing()) {
                getDialog().dismiss();
                SharePreferenceUitls.put(mContext, ApplicationKeys.POLICY.name(),true);
            }
        });
        // Settings apply only when a dialog exists; getDialog() is null when the fragment is not
        // shown as a dialog.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    //点击返回键不消失，这个Dialog就属于模态（必须做出回应，否则无法进行其他操作）的啦
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Both the down and the up event of the back key are consumed, so back
                        // never reaches the dialog.
                        return true;// 返回true屏蔽返回键
                    }
                    return false;
                }
            });
        }
    }

    public static  void showDialog(AppCompatActivity activity, GuideDialogFragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Added with an empty tag and no container, so it can only be shown as a dialog.
        transaction.add(fragment, "");
        // Allows showing after the activity saved its state; the transaction can then be lost if
        // the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            // For a 1080-pixel-wide display the width is (int)(1080 × 0.93) = (int)1004.4 = 1004
            // pixels.
            wlp.width = (int) (((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() * 0.93);//设置宽度
            window.setAttributes(wlp);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Changes the attributes object in place rather than calling setAttributes.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dx_dialog_style;  //添加动画
    }
}
