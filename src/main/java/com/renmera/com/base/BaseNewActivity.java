package com.renmera.com.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.umeng.message.UmengNotifyClickActivity;

/**
 * Base screen that a push notification can open: the push's onMessage runs in super.onCreate,
 * before the layout is set and initData runs.
 */
public abstract class BaseNewActivity<P> extends UmengNotifyClickActivity {

    public P presenter;
    public Context activityContext;

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        activityContext = this;
        ButterKnife.bind(this);
        initData();
    }
}
