/*
 * Lets the user edit their stored user name and save it to the server. initData shows the saved
 * name and loads the user id from preferences. The save button checks the text, builds a JSON body
 * and hands it to a presenter made on first use, which reports back through onSuccess or
 * onFailure. On an accepted reply the sent name is stored locally, other screens are told through
 * EventBus, and the screen closes with RESULT_OK.
 */
package com.renmera.com.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.DefaultBean;
import com.qq.e.R;

import unnamed.BackHomeEvent;
import unnamed.PrefsUtils;
import unnamed.CommonUtils;
import unnamed.UpdateUserNamePresenter;
import unnamed.UserNameView;
import org.greenrobot.eventbus.EventBus;

public class UpdateUserNameActivity extends BaseActivity implements UserNameView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.et_username)
    public EditText etUsername;
    public int userId;
    public UpdateUserNamePresenter userNamePresenter;
    /**
     * Name from the most recent save request; onSuccess stores this value.
     */
    public String sentUserName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_nickname;
    }

    @Override
    public void initData() {
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("修改用户名");
        String userName = PrefsUtils.getString("userName", activityContext);
        if (!TextUtils.isEmpty(userName)) {
            etUsername.setText(userName);
            // Puts the cursor after the last character of the shown name.
            etUsername.setSelection(userName.length());
        }
        userId = PrefsUtils.getInt("userId", activityContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                String userName = etUsername.getText().toString().trim();
                // The text is trimmed first, so a name of only spaces is rejected as well.
                if (TextUtils.isEmpty(userName)) {
                    Toast.makeText(activityContext, "用户名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Made on the first save and reused for later taps.
                if (userNamePresenter == null) {
                    userNamePresenter = new UpdateUserNamePresenter(this, this);
                }
                // Body sent to the server: nickName holds the trimmed text and userId the id read
                // in initData.
                JsonObject object = new JsonObject();
                sentUserName = userName;
                object.addProperty("nickName", userName);
                object.addProperty("userId", userId);
                userNamePresenter.updateUserName(object);
                break;
        }
    }


    @Override
    public void onSuccess(DefaultBean bean) {
        // handleResponse must return true and the reply's data must be non-null; otherwise the
        // screen stays open.
        if (CommonUtils.handleResponse(activityContext, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            if (bean.getData()!= null){
                // The stored name is the one that was sent, whatever the field holds by now.
                PrefsUtils.putString(activityContext, "userName", sentUserName);
                // Tells other listeners that the name changed before this screen closes.
                EventBus.getDefault().post(new BackHomeEvent(3));
                setResult(Activity.RESULT_OK);
                finish();
            }

        }
    }

    @Override
    public void onFailure(String msg) {

    }
}
