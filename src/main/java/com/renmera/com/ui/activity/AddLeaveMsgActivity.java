/*
 * Lets a logged-in user post a message tied to the unionKey from the launching intent. Tapping
 * tv_add checks the stored userId and rejects empty text. It then packs userId, content and
 * unionKey into a JsonObject and passes it to LeaveMsgPresenter.submit. The presenter reports back
 * through onSubmitResult, which closes the screen with RESULT_OK only when the response code is
 * 200.
 */
package com.renmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.DefaultNewBean;

import unnamed.LeaveMsgPresenter;
import unnamed.LeaveMsgView;
import unnamed.PrefsUtils;
import unnamed.ShareDialogs;
import unnamed.ViewHelper;

public class AddLeaveMsgActivity extends BaseActivity<LeaveMsgPresenter> implements LeaveMsgView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(com.bun.miitmdid.R.id.content)
    public NestedScrollView content;
    /**
     * Read once in initData; if the extra is absent it stays null, and Gson writes it into the
     * request as a JSON null.
     */
    public String unionKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        ViewHelper.applyRadiusAndElevation(activityContext,content, 10, 7);
        unionKey = getIntent().getStringExtra("unionKey");
        presenter = new LeaveMsgPresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_leave_msg;
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                //添加
                int userId = PrefsUtils.getInt("userId", activityContext);
                // Any userId below 1 counts as logged out. For example, 0 sends the user to
                // LoginActivity and nothing is submitted.
                if (userId < 1) {
                    ShareDialogs.showToast(activityContext,"请先登录");
                    startActivity(new Intent(activityContext, LoginActivity.class));
                    return;
                }
                String content = etContent.getText().toString();
                // isEmpty rejects only zero-length text, so a message made only of spaces is still
                // sent.
                if (TextUtils.isEmpty(content)) {
                    ShareDialogs.showToast(activityContext,"留言内容不能为空");
                    return;
                }
                final JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("userId", userId);
                jsonObject.addProperty("content", content);
                jsonObject.addProperty("unionKey", unionKey);
                presenter.submit(jsonObject);
                break;
        }
    }

    /**
     * 留言提交结果
     */
    @Override
    public void onSubmitResult(DefaultNewBean bean) {
        // Any other code leaves the screen open, and this method shows nothing.
        if (bean.getCode() == 200) {
            ShareDialogs.showToast(activityContext,"留言成功");
            setResult(RESULT_OK);
            finish();
        }
    }
}
