/*
 * Runs the phone-number login screen. It validates the typed account and password and hands them
 * to the injected presenter. A switch control flips the layout between password and verify-code
 * mode. WeChat authorization results posted on the event bus are also handled here. initData asks
 * the presenter to log out before anything else, so opening this screen ends any earlier session.
 * Each resume passes this class to the app manager's killAll and may show an update dialog from
 * the cached version info. Leaving with back takes two presses within two seconds.
 */
package com.soltefen.login.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.login.R;
import com.soltefen.login.R2;
import com.soltefen.login.component.LoginComponentImpl;
import com.soltefen.login.mvp.contract.LoginContract;
import com.soltefen.login.mvp.presenter.LoginPresenter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.entity.WeixinAuthEvent;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonsdk.utils.StatusBarUtils;

import org.simple.eventbus.Subscriber;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R2.id.til_phone_number)
    TextInputLayout etPhoneNumber;
    @BindView(R2.id.til_password)
    TextInputLayout etPassword;
    @Inject
    AppManager appManager;
    private Context context;
    private LoadingDialog loadingDialog;
    /**
     * Time in milliseconds of the last back press that only showed the exit hint. It starts at 0,
     * so the first press always shows the hint.
     */
    private long lastBackPressTime;
    private PublicVersionUpdateDialog updateDialog;
    /**
     * Only showVersionUpdateDialog sets this. While it stays null, onResume never shows the update
     * dialog.
     */
    private VersionInfo versionInfo;
    @BindView(R2.id.tv_login_type)
    TextView tv_login_type;
    @BindView(R2.id.tv_switch_login_type)
    TextView tv_switch_login_type;
    @BindView(R2.id.rl_verify_code)
    RelativeLayout rl_verify_code;
    private String loginType = "pwd";//pwd为密码登录 code为验证码登录

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LoginComponentImpl.builder()
                .appComponent(appComponent).view(this)
                .build().injectLoginActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Kept so onLoginSuccess can navigate with it.
        context = this;
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setLightStatusBar(this,true);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            handleIntentExtras(bundle);
        }
        // Called on every creation, so any stored session is cleared before the user logs in
        // again.
        mPresenter.logout();
    }

    private void handleIntentExtras(Bundle bundle) {
    }

    @OnClick({R2.id.btn_login,
            R2.id.tv_register_account,
            R2.id.tv_forgot_pwd, R2.id.tv_switch_login_type})
    public void onViewClicked(View v) {
        // One handler serves all four bound views. The clicked view's id picks the action.
        int id = v.getId();
        if (id == R.id.tv_register_account) {
            ArmsUtils.startActivity(RegisterActivity.class);
        } else if (id == R.id.tv_forgot_pwd) {
            ArmsUtils.startActivity(ForgotPasswordActivity.class);
        } else if (id == R.id.btn_login) {

            login();
        }else if(id==R.id.tv_switch_login_type){
            // Code mode hides the password field and shows the verify-code row. The two labels
            // swap, so tv_switch_login_type always names the mode the next tap will switch to.
            if(loginType == "pwd"){
                loginType = "code";
                tv_login_type.setText("验证码登录");
                tv_switch_login_type.setText("账号密码登录");
                etPassword.setVisibility(View.GONE);
                rl_verify_code.setVisibility(View.VISIBLE);
            }else{
                loginType = "pwd";
                tv_login_type.setText("账号密码登录");
                tv_switch_login_type.setText("验证码登录");
                etPassword.setVisibility(View.VISIBLE);
                rl_verify_code.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks the phone field first, then the password. It focuses the first empty field and
     * toasts, so each tap shows at most one error. When both are filled, it passes the two strings
     * plus two nulls to the presenter.
     */
    private void login() {
        String strPhoneNumber = etPhoneNumber.getEditText().getText().toString();
        if (TextUtils.isEmpty(strPhoneNumber)) {
            etPhoneNumber.requestFocus();
            showMessage("帐号不能为空!");
            return;
        }
        String password = etPassword.getEditText().getText().toString();
        if (TextUtils.isEmpty(password)) {
            etPassword.requestFocus();
            showMessage("密码不能为空!");
            return;
        }
        // Reached only after both fields pass the checks.
        hideKeyboard();
        mPresenter.login(strPhoneNumber, password, null,null);
    }

    /**
     * 隐藏键盘
     */

    public void hideKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @Subscriber
    private void onEventMainThread(WeixinAuthEvent event) {
        // Only event type 1 is acted on; any other type is logged and ignored.
        Log.i("wxlogin", "收到eventbus请求 type:" + event.getType() + "~errcode:" + event.getErrCode());
        switch (event.getType()) {
            case 1:
                switch (event.getErrCode()) {
                    // An errCode of 0 sends the returned code to the presenter's third-party login
                    // under the platform tag "app_weixin". The codes -2 and -4 only toast a cancel
                    // or refusal message, and any other code is toasted as is.
                    case 0:
                        showMessage("授权成功~~");
                        mPresenter.loginThirdParty("", "app_weixin", event.getCode());
                        break;
                    case -2:
                        showMessage("用户取消~~");
                        break;
                    case -4:
                        showMessage("用户拒绝授权~~");
                        break;
                    default:
                        showMessage("错误代码:" + event.getErrCode());
                        break;
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets its new extras through the same handler that initData uses.
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            handleIntentExtras(bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first start, so activities opened since then are also
        // handed to killAll.
        appManager.killAll(LoginActivity.class);
        int versionCode = AppUtils.getAppVersionCode();
        // All three conditions must hold. For example, installed code 5 against remote code 6 with
        // updateStatus 1 shows the dialog. The same codes with status 0 do not, and neither does
        // remote code 5.
        if(versionInfo != null && versionCode < versionInfo.getVersionCode() && versionInfo.getUpdateStatus() == 1){
            showVersionUpdateDialog(versionInfo);
        }
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a press at 10000 ms after one at 9000 ms (gap 1000) exits. A gap of exactly
        // 2000 also exits. A gap of 2001 shows the hint again and restarts the window from the new
        // press.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            ArmsUtils.makeText(getApplicationContext(), "再按一次退出" + ArmsUtils.getString(getApplicationContext(), R.string.public_app_name));
            lastBackPressTime = currentTimeMillis;
            return;
        }
        super.onBackPressed();
    }

    //版本更新
    public void showVersionUpdateDialog(VersionInfo versionInfo) {
        // Caches the info for onResume and reuses a single dialog, only updating its data. The
        // dialog is shown only when not already visible, so repeated calls do not stack dialogs.
        this.versionInfo = versionInfo;
        if (updateDialog == null) {
            updateDialog = new PublicVersionUpdateDialog(versionInfo);
        } else {
            updateDialog.setVersionInfo(versionInfo);
        }
        if (updateDialog != null && !updateDialog.isVisible()) {
            updateDialog.show(getSupportFragmentManager(), "versionUpdateDialog");
        }
    }

    @Override
    public void onLoginSuccess() {
        // Finishing after navigating keeps this screen off the back stack behind the main screen.
        RouterUtils.navigate(context, "/app/Main1Activity");
        this.killMyself();
    }

    /**
     * Creates the loading dialog lazily once and reuses it. A hide before any show still creates
     * it, only to dismiss it.
     */
    private void toggleLoading(boolean show) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        toggleLoading(true);
    }

    @Override
    public void hideLoading() {
        toggleLoading(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null-content strings are dropped without a toast.
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }

    @Override
    public void onBindRequired() {

    }

    @Override
    public void killMyself() {
        this.finish();
    }
}
