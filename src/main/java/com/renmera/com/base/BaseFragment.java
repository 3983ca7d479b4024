/*
 * Base for fragments that inflate a layout chosen by the subclass and then run the subclass's
 * setup once the host activity exists. onCreateView inflates getLayoutId() into rootView.
 * onActivityCreated binds ButterKnife views against that rootView, stores the activity as context
 * and only then calls initViews, so initViews can use both the bound views and context.
 */
package com.renmera.com.base;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import unnamed.BaseView;

public abstract class BaseFragment<P> extends Fragment implements BaseView {


    public P presenter;
    public Context context;
    public View rootView;

    public abstract int getLayoutId();

    public abstract void initViews();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, rootView);
        context = getActivity();
        initViews();
    }

    @Override
    public void showMessage(String msg) {
    }
}
