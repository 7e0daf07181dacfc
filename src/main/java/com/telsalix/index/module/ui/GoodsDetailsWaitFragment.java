package com.telsalix.index.module.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.telsalix.index.module.R;

/**
 * Wait dialog shown while the detail page fetches the buying link: type "0" goes to Taobao,
 * "2" to Pinduoduo. The detail page dismisses it when the link has arrived.
 */
public class GoodsDetailsWaitFragment extends DialogFragment {
    TextView tv;
    LottieAnimationView lav;

    /**
     * getArguments() is set only here, so a fragment built any other way has no arguments and
     * fails in onCreateView.
     */
    public static GoodsDetailsWaitFragment newInstance(String type) {
        GoodsDetailsWaitFragment fragment = new GoodsDetailsWaitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goods_details_wait_layout, container);
        ButterKnife.bind(this, view);
        // Any type other than "2", including a missing one, shows the Taobao text.
        tv.setText("2".equals(getArguments().getString("type")) ? R.string.index_wait_pdd : R.string.index_wait_taobao);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only touches outside the dialog are kept from dismissing it. The dialog exists only by
        // this point, not at construction.
        getDialog().setCanceledOnTouchOutside(false);
    }

    public static void showDialog(AppCompatActivity activity, GoodsDetailsWaitFragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The empty tag means the dialog cannot be found by tag later; the caller must keep the
        // instance in order to dismiss it.
        transaction.add(fragment, "");
        // Allows showing the dialog after the state has been saved without throwing, but then the
        // add may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }
}
