/*
 * Shows a centred dialog that asks the user to confirm an invitation into the internal team, and
 * sends that invitation when the confirm view is tapped. newInstance stores the title, text, id,
 * code and callback in static fields, which initView and setIvitation read later. Each newInstance
 * call therefore replaces those values for every instance. showDialog adds the fragment to an
 * activity, and onAttach keeps the context that onStart needs to size the window. On a response
 * with code 1 the callback runs and the dialog closes.
 */
package com.telsalix.me.module.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telsalix.http.module.JsonCallback;
import com.telsalix.http.module.bean.ReqBean;
import com.telsalix.http.module.bean.RespBean;
import com.telsalix.me.module.R;
import com.telsalix.me.module.bean.SetUpBean;
import com.telsalix.utils.module.SharePreferenceUitls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 内部团
 */
public class InsideMyTeamFragment extends DialogFragment {
    private View mRootView;
    private static String mTitle;
    private static String mText;
    private static String mId;
    private static String mCode;
    private static CallBack mCallBack;
    private Context mContext;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.determine)
    TextView determine;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;

    /**
     * Returns a fragment without arguments; the values from the last call are the ones any
     * instance shows and sends.
     */
    public static InsideMyTeamFragment newInstance(String titleCon, String textCon, String id, String code, CallBack callBack) {
        InsideMyTeamFragment fragment = new InsideMyTeamFragment();
        mTitle = titleCon;
        mText = textCon;
        mCode = code;
        mId = id;
        mCallBack = callBack;
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once and reused if onCreateView runs again; binding and
        // initView still run on each call.
        if (mRootView == null)
            mRootView = inflater.inflate(R.layout.inside_my_team_dialog, container, false);
        ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    /**
     * 初始化布局
     */
    private void initView() {
        title.setText(mTitle);
        text.setText(mText);
        determine.setOnClickListener(v -> setIvitation());
        cancel.setOnClickListener(v -> {
            // Cancel only dismisses when a dialog exists and is showing; no request is sent.
            if (getDialog() != null && getDialog().isShowing()) {
                getDialog().dismiss();
            }
        });
    }

    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // mContext comes from onAttach and is cast to Activity, so the host must be one.
            Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            // Width is 93% of the display width: 1080 pixels gives (int) 1004.4, which is 1004.
            p.width = (int) (d.getWidth() * 0.93);    // 宽度设置为屏幕的0.93
            window.setAttributes(p);
        }
    }

    /**
     * 邀请进内部团
     */
    private void setIvitation() {
        // Sends the stored session with mId and mCode from newInstance, and tags the request with
        // this fragment.
        String session = SharePreferenceUitls.getSession();
        OkGo.<RespBean>get(ReqBean.getBaseUrl()).tag(this)
                .params("BSphpSeSsL", session)
                .params("id", mId)
                .params("code", mCode)
                .params(ReqBean.toMap("yao_daili"), true)
                .execute(new JsonCallback<RespBean>() {
                    @Override
                    public void onSuccess(Response<RespBean> response) {
                        SetUpBean bean = new Gson().fromJson(response.body().getResponse().getData(), SetUpBean.class);
                        // The callback runs and the dialog closes only for code 1 while the dialog
                        // is still showing; any other code leaves it open with no message.
                        if (bean.getCode() == 1 && getDialog() != null && getDialog().isShowing()) {
                            mCallBack.call();
                            getDialog().dismiss();
                        }

                    }
                });
    }

    /**
     * 显示dialog
     */
    public static void showDialog(AppCompatActivity activity, InsideMyTeamFragment rebateCenterDialogFragment) {
        // Adds the fragment with no container and an empty tag; commitAllowingStateLoss lets this
        // run even after the activity has saved its state.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(rebateCenterDialogFragment, "")
                .commitAllowingStateLoss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for onStart, which needs the host activity's window manager.
        mContext = context;
    }

    /**
     * Supplied through newInstance; call runs once the invitation request returns code 1.
     */
    public interface CallBack {
        void call();
    }
}
