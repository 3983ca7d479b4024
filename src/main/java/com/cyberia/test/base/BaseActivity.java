/*
 * Serves as the base for the app's screens. onCreate sets the layout from initLayout, stores the
 * activity as context, registers it with ActivityManager, binds views, configures analytics and
 * the immersive status bar with dark status icons, and calls initData last. Analytics is told when
 * the screen resumes and pauses.
 */
package com.cyberia.test.base;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.cyberia.test.utils.ActivityManager;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {

    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        context = this;
        ActivityManager.getInstance().add(this);
        ButterKnife.bind(this);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        ImmersionBar.with(this).init();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Runs after setContentView, binding and the context assignment, so subclasses can use
        // views and context here.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置友盟session过期时间为40s
        MobclickAgent.onResume(this);
        MobclickAgent.setSessionContinueMillis(1000 * 40);
    }

    public abstract void initData();

    public abstract int initLayout();

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
