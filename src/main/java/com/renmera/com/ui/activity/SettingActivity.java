/*
 * Settings screen with a switch bound to the boolean preference "ad_button" and rows that open
 * other screens. Each change of the switch is written straight back to the preference. The user
 * agreement and privacy policy rows open UserAgreementActivity with 0 and 1 respectively, and the
 * feedback row opens OpinionActivity.
 */
package com.renmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;

import unnamed.PrefsUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.switch_bright)
    public Switch switchBright;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        // The switch is set before its listener is attached, so showing the stored value does not
        // write the preference again.
        boolean isOpen = PrefsUtils.getBoolean("ad_button", activityContext);
        switchBright.setChecked(isOpen);
        tvTitle.setText("设置");

        switchBright.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved immediately; there is no separate save step.
                PrefsUtils.putBoolean(activityContext, "ad_button", isChecked);
            }
        });

    }

    @OnClick({R.id.btn_back, R.id.rl_user_agreement, R.id.rl_privacy_policy, R.id.rl_opinion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.rl_user_agreement: //用户协议
                UserAgreementActivity.start(activityContext,0);
                break;
            case R.id.rl_privacy_policy: //隐私协议
                UserAgreementActivity.start(activityContext,1);
                break;
            case R.id.rl_opinion: //意见反馈
                startActivity(new Intent(activityContext, OpinionActivity.class));
                break;
        }
    }
}
