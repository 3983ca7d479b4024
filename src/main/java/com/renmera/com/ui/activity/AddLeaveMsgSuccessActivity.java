/*
 * Reuses the leave-message layout as a read-only success screen. initData hides the submit button
 * and turns the text field into a centered, non-focusable label with fixed text. Only the back
 * icon does anything, and it finishes the activity.
 */
package com.renmera.com.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;

import unnamed.ViewHelper;

public class AddLeaveMsgSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(com.bun.miitmdid.R.id.content)
    public NestedScrollView content;
    @BindView(R.id.tv_add)
    public TextView tvAdd;

    @OnClick({R.id.tv_add, R.id.iv_back})
    public void onViewClicked(View view) {
        // tv_add has no case here, so its click does nothing; it is also hidden in initData.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        ViewHelper.applyRadiusAndElevation(activityContext,content, 10, 7);
        tvAdd.setVisibility(View.GONE);
        etContent.setText("留言成功～");
        etContent.setTextSize(17);
        etContent.setGravity(Gravity.CENTER);
        etContent.setTextColor(getResources().getColor(R.color.color_333));
        // Without focus the field cannot be edited and the soft keyboard does not open.
        etContent.setFocusable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_leave_msg;
    }
}
