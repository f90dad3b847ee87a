/*
 * Screen that resets either the login or the pay password, chosen by the string resource passed to
 * start. initData reads the title and phone from the Intent and sets up the code button to start a
 * countdown and request an SMS with a purpose tag. It also sets up confirm to check the code and
 * the password length before calling setPayPassword or changePassword. The presenter reports
 * success through showSuccess, which closes the screen. onDestroy stops the countdown so its timer
 * no longer updates the view.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.di.DaggerChangePasswordComponent;
import com.soltefen.user.mvp.contract.SettingsContract;
import com.soltefen.user.mvp.presenter.ChangePasswordPresenter;

import me.jessyan.armscomponent.commonres.helper.CountdownButton;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;

/**
 * Sets a new login or pay password (the title says which) with an SMS code sent to the user's
 * phone.
 */
public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements SettingsContract.View2 {
    /**
     * Holds a string resource id, not text. It also serves as the mode flag that isPayPassword
     * reads.
     */
    private int title;
    private String phone;
    private CountdownButton codeButton;
    private LoadingDialog loadingDialog;

    public static void start(Activity activity, @StringRes int title, String phone) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class).putExtra("title", title).putExtra("phone", phone));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangePasswordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    /**
     * Only the exact pay-password resource id selects pay mode. Any other id, including the login
     * default used when the extra is missing, means the login password.
     */
    private boolean isPayPassword() {
        return title == R.string.user_change_pay_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title = getIntent().getIntExtra("title", R.string.user_change_login_password);
        phone = getIntent().getStringExtra("phone");
        setTitle(title);
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        codeButton = new CountdownButton(findViewById(R.id.tv_get_verify_code));
        codeButton.setOnCountdownClickListener(v -> {
            // The countdown starts before the request, so the button is disabled at once and taps
            // during the countdown can't ask for more codes.
            codeButton.startCountdown();
            // The purpose tag sent with the SMS request follows the mode: "editPayPwd" for the pay
            // password, "resetpwd" for login.
            mPresenter.sendSmsCode(phone, isPayPassword() ? "editPayPwd" : "resetpwd");
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String code = ((EditText) findViewById(R.id.et_verify_code)).getText().toString().trim();
            // The code is trimmed but the password is not, so spaces count toward its length.
            String password = ((EditText) findViewById(R.id.et_password)).getText().toString();
            if (TextUtils.isEmpty(code)) {
                showMessage("请输入验证码");
            } else if (password.length() < 6) {
                showMessage("密码至少6位");
            } else if (isPayPassword()) {
                mPresenter.setPayPassword(code, password);
            } else {
                // The login reset sends the phone from the Intent, while the pay-password call
                // takes only the code and password.
                mPresenter.changePassword(phone, code, password);
            }
        });
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void showSuccess() {
        killMyself();
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels any running timer so its ticks stop reaching a finishing activity.
        codeButton.stopCountdown();
        super.onDestroy();
    }
}
