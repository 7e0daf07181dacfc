/*
 * Shows an explanation text in a centered dialog with a close icon. newInstance puts the text both
 * in the arguments and in a static field. initView prefers the arguments and falls back to the
 * static field, then turns literal backslash-n pairs into line breaks. onAttach keeps the host
 * context, which onStart needs to be an Activity to size the window, and showDialog adds the
 * dialog through the activity's fragment manager.
 */
package com.telsalix.me.module.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telsalix.http.module.bean.application.Constants;
import com.telsalix.me.module.R;
import com.telsalix.me.module.R2;
import com.telsalix.utils.module.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SignInExplainDialogFragment extends DialogFragment {

    private View mRootView;
    private Context mContext;

    /**
     * Shared by all instances and overwritten by each newInstance; it is read only when the
     * arguments lack the text.
     */
    private static String mText;

    @BindView(R2.id.explain_tv)
    TextView explainTv;
    @BindView(R2.id.img_close)
    ImageView imgClose;

    public static SignInExplainDialogFragment newInstance(String text) {
        mText = text;
        SignInExplainDialogFragment dialog = new SignInExplainDialogFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated once and reused if onCreateView runs again on this instance;
        // ButterKnife rebinds it on each call.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.sign_in_explain, container, false);
        }
        ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView() {
        // mText fills in when the arguments or the "text" key are absent; a text with a
        // backslash-n pair between two rules shows as two lines.
        String text = getArguments() != null ? getArguments().getString("text", mText) : mText;
        explainTv.setText(text.replace("\\n", "\n"));
        // The close icon only dismisses the dialog, and only when it is still showing.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog() != null && getDialog().isShowing())
                    getDialog().dismiss();
            }
        });
    }

    private void wechatShare() {
        final String WX_APPID = Constants.WECHAT_APP_ID;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, WX_APPID, false);
        iwxapi.registerApp(WX_APPID);
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.makeText(mContext,"您的设备未安装微信客户端",Toast.LENGTH_SHORT);
            return;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = mText;

        WXMediaMessage msgs = new WXMediaMessage();
        msgs.mediaObject = textObject;
        msgs.description=mText;

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msgs;

        req.scene = SendMessageToWX.Req.WXSceneSession;


        iwxapi.sendReq(req);
    }
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is taken to be non-null here; the window is made transparent and centered at
        // 93% of the screen width, so 1080 pixels gives 1004 after truncation.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            int widthPixels = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
            params.gravity = Gravity.CENTER;
            params.width = (int) (widthPixels * 0.93);
            window.setAttributes(params);
        }
    }

    /**
     * The dialog is added with an empty tag, and commitAllowingStateLoss lets it be shown even
     * after the activity has saved its state.
     */
    public static void showDialog(AppCompatActivity activity, SignInExplainDialogFragment signInExplainDialogFragment) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(signInExplainDialogFragment, "").commitAllowingStateLoss();
    }
}
