package com.telsalix.widget.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates the layout that initView names, binds its views, then
 * hands over to initData. hasExist() tells late answers whether the views are still there.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(initView(savedInstanceState), container, false);
        // Bound before returning, so the fields are set by the time onViewCreated and initData
        // run.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs only after the views are inflated and bound.
        initData(savedInstanceState);
    }

    /** @return the layout of this fragment */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /** True while the fragment is attached and its views are bound. */
    public boolean hasExist() {
        // mUnbinder is null before onCreateView and after onDestroyView. Late callbacks should
        // check this before touching bound views.
        return isAdded() && mUnbinder != null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // Unbinding clears the bound view fields. Setting null makes hasExist() false from
            // here on.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
