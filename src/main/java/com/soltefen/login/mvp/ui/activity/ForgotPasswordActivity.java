/*
 * Lets a user reset the login password. One button requests an SMS code for the typed phone
 * number; another submits the number, the code and the new password to the RegisterPresenter. The
 * presenter answers through onCodeSent and onCodeFailed, which start or stop the countdown on the
 * code button. mPresenter must be injected by setupActivityComponent before either button is
 * clicked.
 */
package com.soltefen.login.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.login.R;
import com.soltefen.login.component.RegisterComponentImpl;
import com.soltefen.login.mvp.contract.RegisterContract;
import com.soltefen.login.mvp.presenter.RegisterPresenter;

import me.jessyan.armscomponent.commonres.helper.CountdownButton;

/**
 * Sets a new login password with an SMS code sent to the account's phone.
 */
public class ForgotPasswordActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.RegisterView {
    private CountdownButton codeButton;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        RegisterComponentImpl.builder().appComponent(appComponent).view(this).build().injectForgotPasswordActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forgot_password;
    }

    /**
     * Reads a field by view id and trims it. The id must belong to an EditText, or the cast throws
     * ClassCastException.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        codeButton = new CountdownButton(findViewById(R.id.tv_get_verify_code));
        codeButton.setOnCountdownClickListener(v -> {
            // The code is requested only for a number that passes RegexUtils.isMobileSimple, with
            // "changepwd" as its event string.
            if (!RegexUtils.isMobileSimple(text(R.id.et_phone_number))) {
                showMessage("请输入正确的手机号");
                return;
            }
            mPresenter.sendSmsCode(text(R.id.et_phone_number), "changepwd", null, null);
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Checks run in order and stop at the first failure: number format, then a non-empty
            // code, then a password of at least 6 characters after trimming. So "  12345 " is
            // rejected as a password.
            if (!RegexUtils.isMobileSimple(text(R.id.et_phone_number))) {
                showMessage("请输入正确的手机号");
            } else if (TextUtils.isEmpty(text(R.id.et_verify_code))) {
                showMessage("请输入验证码");
            } else if (text(R.id.et_login_password).length() < 6) {
                showMessage("密码至少6位");
            } else {
                mPresenter.resetPassword(text(R.id.et_phone_number), text(R.id.et_verify_code), text(R.id.et_login_password));
            }
        });
    }

    @Override
    public void onCodeSent(String destination) {
        codeButton.startCountdown();
    }

    @Override
    public void onCodeFailed(String destination) {
        codeButton.stopCountdown();
    }

    @Override
    public void onRegisterSuccess() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(message)) ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown before the activity is torn down.
        codeButton.stopCountdown();
        super.onDestroy();
    }
}
