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

import com.renmera.com.base.BaseActivity;

import unnamed.ViewHelper;

/**
 * Reuses the message-entry layout as a read-only confirmation: the submit view is hidden and the
 * edit field shows fixed text.
 */
public class AddLeaveMsgSuccessActivity extends BaseActivity {
    @BindView(2131362535)
    public TextView tvTitle;
    @BindView(2131362135)
    public EditText etContent;
    @BindView(com.bun.miitmdid.R.id.content)
    public NestedScrollView content;
    @BindView(2131362501)
    public TextView tvAdd;

    /**
     * The hidden submit view is still bound here but has no case, so only the back view does
     * anything.
     */
    @OnClick({2131362501, 2131362333})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131362333:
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
        etContent.setTextColor(getResources().getColor(2131099791));
        // Keeps the confirmation text from taking focus and being edited.
        etContent.setFocusable(false);
    }

    @Override
    public int getLayoutId() {
        return 2131558429;
    }
}
