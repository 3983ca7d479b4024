/*
 * Serves as the base for fragments. onCreateView inflates getLayoutId and keeps the root in view.
 * onActivityCreated then binds fields to that root, sets context to the host activity and calls
 * initData, so view must already exist when it runs.
 */
package com.cyberia.test.base;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    public View view;
    public Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    public abstract int getLayoutId();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds this fragment's fields to its own inflated view. context is set before initData
        // because subclasses use it there.
        ButterKnife.bind(this, view);
        context = getActivity();
        initData();
    }

    /**
     * 初始化数据
     */
    public abstract void initData();
}
