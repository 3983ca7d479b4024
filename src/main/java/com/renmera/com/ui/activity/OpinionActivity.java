/*
 * Collects feedback text and a phone number, checks them, and hands them to OpinionPresenter as a
 * JSON body. Clicking the submit view runs the checks in a fixed order. The presenter reports back
 * through onSubmitResult, which closes the screen only on HTTP status 200. The keyboard is hidden
 * when the screen is destroyed.
 */
package com.renmera.com.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.ad.YjBean;

import unnamed.CommonUtils;
import unnamed.OpinionPresenter;
import unnamed.OpinionView;
import unnamed.ShareDialogs;

/**
 * Feedback form. Submitting needs non-empty content and a phone that passes
 * CommonUtils.isValidPhone.
 */
public class OpinionActivity extends BaseActivity<OpinionPresenter> implements OpinionView {

    @BindView(R.id.iv_right)
    public TextView ivRight;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    /**
     * Created on the first submit and reused afterwards; later submits overwrite its two
     * properties rather than adding new ones.
     */
    public JsonObject requestBody;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oppinion;
    }

    @Override
    public void initData() {
        tvTitle.setText("意见反馈");
        ivRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSubmitResult(YjBean bean) {
        // Any other status leaves the form open with no message, so the user can edit the fields
        // and submit again.
        if (bean.getHttpStatus() == 200) {
            ShareDialogs.showToastWithDuration(activityContext,"提交成功",Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // toggleSoftInput flips the keyboard's state, so it is called only when the keyboard is
        // shown. Calling it unconditionally would open a hidden keyboard.
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (CommonUtils.isSoftInputShown((Activity) activityContext)) {
            m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick({R.id.rl_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_right://提交
                // Both inputs are trimmed, so text made only of spaces counts as empty. The checks
                // stop at the first failure, each with its own toast: empty content, then empty
                // phone, then a phone rejected by isValidPhone.
                String content = etContent.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ShareDialogs.showToastWithDuration(activityContext,"请输入内容",Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ShareDialogs.showToastWithDuration(activityContext,"请输入手机号",Toast.LENGTH_SHORT);
                    return;
                }
                if (!CommonUtils.isValidPhone(phone)) {
                    ShareDialogs.showToastWithDuration(activityContext,"请输入正确手机号",Toast.LENGTH_SHORT);
                    return;
                }
                // The presenter is created here if none exists yet, so a submit can still proceed
                // without one set up earlier.
                if(presenter==null){
                    presenter=new OpinionPresenter(this,this);
                }
                if(requestBody==null){
                    requestBody=new JsonObject();
                }
                // addProperty replaces an existing key, so a second submit with the reused body
                // sends only the latest content and phone.
                requestBody.addProperty("problemContent",content);
                requestBody.addProperty("userPhone",phone);
                presenter.submitOpinion(requestBody);
                break;
            default:
                break;
        }
    }


}
