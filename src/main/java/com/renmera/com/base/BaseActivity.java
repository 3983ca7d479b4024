package com.renmera.com.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base screen: sets the layout from getLayoutId, binds the views, then runs initData.
 */
public abstract class BaseActivity<P> extends AppCompatActivity {

    public P presenter;
    public Context activityContext;

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Set before initData, which uses it and the bound views.
        activityContext = this;
        ButterKnife.bind(this);
        initData();
    }
}
