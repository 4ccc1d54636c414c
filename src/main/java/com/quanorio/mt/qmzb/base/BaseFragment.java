/*
 * Fragments of the module share one lifecycle: onAttach keeps the host page in mActivity,
 * onCreateView inflates and binds the view, onViewCreated runs the three setup hooks, onResume
 * forwards to onFragmentResume, and onDestroyView releases the bindings. Subclasses only supply
 * the layout id and the hooks, and may rely on their bound views existing by the time initUI runs.
 */
package com.quanorio.mt.qmzb.base;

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
 * Base of the live module's fragments: inflates getLayoutId(), binds its views, then runs
 * initUI, initData and addListeners in that order.
 */
public abstract class BaseFragment extends Fragment {
    public BaseActivity mActivity;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void initUI();

    public abstract void initData();

    public abstract void addListeners();

    public abstract void onFragmentResume();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a BaseActivity, so only such
        // pages may host these fragments.
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release these bindings.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
        initData();
        addListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is set only in onCreateView, so this relies on a view having been created.
        mUnbinder.unbind();
    }
}
