/*
 * Shows the about screen. It makes the title visible with fixed text, styles the image container
 * through ViewHelper and fills tvVersion with the app's versionName from PackageManager. The back
 * icon finishes the activity.
 */
package com.renmera.com.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bun.miitmdid.R;
import com.renmera.com.base.BaseActivity;

import unnamed.ViewHelper;

public class AboutActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.image)
    public FrameLayout image;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("关于");
        ViewHelper.applyRadiusAndElevation(activityContext, image, 10, 0);

        try {
            // Flags 0 request only the basic package info, which includes versionName. If the
            // lookup of the app's own package fails, the trace is printed and tvVersion keeps its
            // layout text.
            PackageInfo info = getPackageManager().getPackageInfo(
                    this.getPackageName(), 0);
            String version = info.versionName;
            tvVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
