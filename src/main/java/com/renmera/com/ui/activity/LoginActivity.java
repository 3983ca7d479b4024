/*
 * Phone-number login with a verification code. Two text watchers switch the login and get-code
 * buttons between an enabled look (not pressed, clickable) and a disabled look (pressed, not
 * clickable) as the inputs change. Tapping tv_get_code validates the number, sends eventCode 17
 * through requestAuth and starts a 60-second CodeCountdown that locks that button. login validates
 * the agreement box and both fields, then sends eventCode 18. A successful onLoginResult stores
 * the user id, posts BackHomeEvent(2) and closes the screen.
 */
package com.renmera.com.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.LoginBean;

import unnamed.BackHomeEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.CommonUtils;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.PrefsUtils;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.et_phone)
    public EditText         etPhone;
    @BindView(R.id.et_code)
    public EditText         etCode;
    @BindView(R.id.tv_get_code)
    public TextView         tvGetCode;
    @BindView(com.bun.miitmdid.R.id.checkbox)
    public CheckBox         checkbox;
    @BindView(R.id.bt_login)
    public TextView         btLogin;
    /**
     * Created in initData with a 60 000 ms span and 1 000 ms ticks. It is started by each code
     * request and cancelled in onDestroy.
     */
    public CodeCountdown countDownTimer;

    /**
     * One JsonObject is created on first use and reused for every request. addProperty replaces
     * keys of the same name, and keys added earlier, such as regId, stay in place for later
     * requests.
     */
    public JsonObject params;


    @Override
    public void initData() {

        // Pressed plus not clickable is the disabled look used throughout, so the button starts
        // disabled until the watchers see valid input.
        btLogin.setPressed(true);
        btLogin.setClickable(false);
        countDownTimer = new CodeCountdown(60 * 1000, 1000);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etPhone.getText().toString().length() != 11) {
                    if (etCode.getText().toString().length() < 4) {
                        btLogin.setPressed(true);
                        btLogin.setClickable(false);
                    } else {
                        btLogin.setPressed(false);
                        btLogin.setClickable(true);
                    }
                }else {
                    // With 11 characters in the phone field, login is enabled once the code has 4
                    // or more characters.
                    if (etCode.getText().toString().length() >= 4) {
                        btLogin.setPressed(false);
                        btLogin.setClickable(true);
                    }
                    // During the countdown the button text reads like "42 s", so the 's' check
                    // stops this watcher from unlocking the button mid-countdown. After onFinish
                    // the text has no 's', and typing can unlock it.
                    if (!tvGetCode.getText().toString().contains("s")) {
                        tvGetCode.setPressed(false);
                        tvGetCode.setClickable(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Login is enabled only when the phone has exactly 11 characters and the code has
                // at least 4. For example, an 11-character phone with code "123" stays disabled,
                // and typing a fourth character enables it.
                if (etCode.getText().toString().length() < 4 || etPhone.getText().toString().length() != 11) {
                    btLogin.setPressed(true);
                    btLogin.setClickable(false);
                } else {
                    btLogin.setPressed(false);
                    btLogin.setClickable(true);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    // eventCode 17 requests a verification code, 18 submits the login
    public final void requestAuth(int eventCode, String phone, String code) {
        // The presenter and params are created lazily, so requestAuth works whichever of the two
        // events comes first.
        if (presenter == null) {
            presenter = new LoginPresenter(this, this);
        }
        if (params == null) {
            params = new JsonObject();
        }
        if (eventCode == 17) {
            params.addProperty("userPhone", phone);
            presenter.sendCode(params);
        } else if (eventCode == 18) {
            params.addProperty("userPhone", phone);
            params.addProperty("verifyCode", code);
            // Login adds deviceType "0" and deviceToken from preferences. regId and phoneBrand 1
            // are added only when a stored vivo_regId is non-empty.
            params.addProperty("deviceType","0");
            String vivoRegId = PrefsUtils.getString("vivo_regId", activityContext);
            if (!TextUtils.isEmpty(vivoRegId)) {
                params.addProperty("regId", vivoRegId);
                params.addProperty("phoneBrand", 1);
            }
            params.addProperty("deviceToken", PrefsUtils.getString("deviceToken", activityContext));

            presenter.login(params);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void showError(String msg) {

    }

    @Override
    public void onLoginResult(LoginBean loginBean) {
        if (CommonUtils.handleResponse(activityContext,loginBean.getCode(),loginBean.getMsg(),loginBean.getHttpStatus())) {
            // Only when handleResponse returns true is the data stored under "userId", the key
            // LeaveMsgRecordActivity reads to decide comment ownership.
            PrefsUtils.put(activityContext, "userId", loginBean.getData());
            EventBus.getDefault().post(new BackHomeEvent(2));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from writing to tvGetCode after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }


    public void login(View view) {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Checks run in order: agreement box, empty phone, empty code, phone length, code length.
        // The first failure shows a toast and returns.
        if (!checkbox.isChecked()) {
            Toast.makeText(activityContext, "请先勾选隐私协议", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activityContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(activityContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (phone.length() != 11) {
                Toast.makeText(activityContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (code.length() < 4) {
                Toast.makeText(activityContext, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                return;
            } else {
                requestAuth(18, phone, code);
            }
        }
        // The keyboard hides only after the request is sent, because every failing check returns
        // before this line.
        CommonUtils.hideKeyboard(etCode);
    }

    @Override
    public void onStop() {
        CommonUtils.hideKeyboard(etPhone);
        CommonUtils.hideKeyboard(etCode);
        super.onStop();

    }


    @OnClick({ R.id.iv_back, R.id.tv_get_code })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                CommonUtils.hideKeyboard(etPhone);
                CommonUtils.hideKeyboard(etCode);
                break;
            case R.id.tv_get_code:
                // The number is checked for emptiness, then for 11 characters, then with
                // CommonUtils.isValidPhone. For example, "12345" fails the length test and shows a
                // toast without sending a request.
                String phone2 = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone2)) {
                    Toast.makeText(activityContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (phone2.length() != 11) {
                        Toast.makeText(activityContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        if (!CommonUtils.isValidPhone(phone2)) {
                            Toast.makeText(activityContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        requestAuth(17, phone2, "");
                        // The countdown starts right after the request is handed to the presenter,
                        // without waiting for its reply.
                        countDownTimer.start();
                    }
                }

                break;

        }
    }

    public void readUser(View view) {
        UserAgreementActivity.start(activityContext, 0);
    }

    public void readPrevate(View view) {
        UserAgreementActivity.start(activityContext, 1);

    }

    public class CodeCountdown extends CountDownTimer {
        public CodeCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // At the end, the button looks enabled again and its text no longer contains 's',
            // which the phone watcher relies on.
            tvGetCode.setPressed(false);
            tvGetCode.setText("再次获取");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long l) {
            tvGetCode.setPressed(true);
            tvGetCode.setClickable(false);
            // Integer division shows whole seconds left; for example, 42 600 ms displays "42 s".
            tvGetCode.setText(l / 1000 + " s");
        }
    }

}
