/*
 * Shows a centered dialog with a sign-in message and a share button. newInstance stores the bean
 * and the share text in static fields and puts the bean's message in the arguments. onCreateView
 * inflates and binds the layout, then initView fills in the message and wires the button. Pressing
 * the button sends the share text as plain text to a WeChat chat and then closes the dialog.
 * onAttach keeps the host context, which onStart and the share call need, and showDialog adds the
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
import android.widget.LinearLayout;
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
import com.telsalix.me.module.bean.SignInDialogBean;
import com.telsalix.utils.module.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SignInDialogFragment extends DialogFragment {
    /**
     * The layout is inflated once and reused if onCreateView runs again on this instance;
     * ButterKnife rebinds it on each call.
     */
    private View mRootView;
    /**
     * Host context stored in onAttach; onStart casts it to Activity, and wechatShare uses it for
     * the share API and the toast.
     */
    private Context mContext;

    /**
     * Static fields set by newInstance: a new instance overwrites them for all instances, and they
     * are not saved with the fragment, so a restored dialog reads whatever was set last. The
     * message shown also travels in the arguments.
     */
    private static SignInDialogBean mBean;
    private static String mText;

    @BindView(R2.id.tips_tv)
    TextView tipsTv;
    @BindView(R2.id.share_btn)
    LinearLayout shareBtn;

    /**
     * signInDialogBean must not be null, since getMsg is called here; the share text is kept only
     * in the static field, not in the arguments.
     */
    public static SignInDialogFragment newInstance(SignInDialogBean signInDialogBean, String text) {
        mBean = signInDialogBean;
        mText = text;
        SignInDialogFragment dialog = new SignInDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", signInDialogBean.getMsg());
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.sign_in_dialog, container, false);
        }
        ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView() {
        // The arguments are used when present, the static bean otherwise; each backslash followed
        // by n in the text becomes a real line break, so a message with that pair between two
        // words shows on two lines.
        String msg = getArguments() != null ? getArguments().getString("msg") : mBean.getMsg();
        tipsTv.setText(msg.replace("\\n", "\n"));
        // The share runs first and the dialog then closes if it is still showing, even when the
        // share was skipped because the app is not installed.
        shareBtn.setOnClickListener(v -> {
            wechatShare();
            if (getDialog() != null && getDialog().isShowing())
                getDialog().dismiss();
        });
    }

    /**
     * Creates and registers the share API with the app id; if the app is not installed, it shows a
     * toast and sends nothing; otherwise it sends mText as the text and description of a message
     * to a chat session.
     */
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
        // The transaction id is "text" followed by the current millisecond clock, so "text" with a
        // clock of 12345 gives "text12345", and requests sent in different milliseconds get
        // different ids.
        req.transaction = buildTransaction("text");
        req.message = msgs;

        req.scene = SendMessageToWX.Req.WXSceneSession;


        iwxapi.sendReq(req);
    }
    private static String buildTransaction(final String type) {
        // A null type gives just the clock digits.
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
        // getDialog() is taken to be non-null here; the window gets a transparent background and
        // is centered at 93% of the screen width, so 1080 pixels gives 1004 after truncation.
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
     * The dialog is added with an empty tag; commitAllowingStateLoss lets this run after the
     * activity has saved its state, in which case the added dialog is not part of that saved
     * state.
     */
    public static void showDialog(AppCompatActivity activity, SignInDialogFragment signInDialogFragment) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(signInDialogFragment, "").commitAllowingStateLoss();
    }
}
