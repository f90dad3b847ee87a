/*
 * Screen for entering an operator phone number and binding it through SetOperatorPresenter,
 * optionally guarded by an SMS code. initData prefills the number from the "operator" extra. It
 * also reads the operator SMS verify status from the cached AppConfigInfo, which decides both
 * whether the code row is shown and whether submitOperator demands a code. The get-code button
 * runs through CountdownButton to requestVerifyCode, which checks the number before calling
 * setOperator. The View2 callbacks disableVerifyCode and enableVerifyCode start and stop the
 * countdown. Confirm checks the inputs and calls bindOperator, and onSuccess closes the screen.
 */
package com.soltefen.user.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.di.DaggerSetOperatorComponent;
import com.soltefen.user.mvp.contract.TeamContract;
import com.soltefen.user.mvp.presenter.SetOperatorPresenter;
import me.jessyan.armscomponent.commonres.helper.CountdownButton;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;

public class SetOperatorActivity extends BaseActivity<SetOperatorPresenter> implements TeamContract.View2 {
    @BindView(R.id.et_operator)
    EditText etOperator;
    @BindView(R.id.rl_verify_code)
    RelativeLayout rlVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;

    /**
     * Wraps tvGetVerifyCode and is built in initData, so it is null until then; that is why the
     * countdown callbacks check it for null.
     */
    private CountdownButton verifyCodeButton;

    //   1=需要手机验证管理员  0=不需要
    private int verifyStatus;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetOperatorComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle saveInstanceState) {
        return R.layout.activity_set_operator;
    }

    @Override
    public void initData(@Nullable Bundle saveInstanceState) {
        // With no extras the operator field stays empty; a missing "operator" key gives null,
        // which setText shows as empty text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String operator = bundle.getString("operator");
            etOperator.setText(operator);
        }

        // With no cached config, verifyStatus keeps its default 0, so the code row is hidden and
        // submitOperator asks for no code.
        AppConfigInfo configInfo = ConfigCache.getInstance().getConfig();
        if (null != configInfo) {
            this.verifyStatus = configInfo.getOperatorSmsVerifyStatus();
        }
        // Only the value 1 shows the code row; any other value, such as 0 or 2, hides it with GONE
        // so it takes no layout space.
        if (verifyStatus == 1) {
            rlVerifyCode.setVisibility(View.VISIBLE);
        } else {
            rlVerifyCode.setVisibility(View.GONE);
        }

        verifyCodeButton = new CountdownButton(tvGetVerifyCode);
        verifyCodeButton.setOnCountdownClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerifyCode();
            }
        });
    }

    private void requestVerifyCode() {
        String operator = etOperator.getText().toString();
        // RegexUtils' simple mobile check also rejects an empty string, so this one test covers
        // both messages; submitOperator only rejects empty input.
        if (!RegexUtils.isMobileSimple(operator)) {
            etOperator.requestFocus();
            showMessage("手机号不能为空/不可用!");
            return;
        }
        // Sends the number with the fixed tag "mobilelogin". The countdown is not started here,
        // only when disableVerifyCode is called back.
        mPresenter.setOperator(operator, "mobilelogin");
    }

    @OnClick({R.id.ibtn_clear_operator, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_clear_operator:
                // Clears the existing Editable in place rather than replacing the text.
                etOperator.getText().clear();
                break;
            case R.id.btn_confirm:
                submitOperator();
                break;
        }
    }

    private void submitOperator() {
        String operator = etOperator.getText().toString();
        if (TextUtils.isEmpty(operator)) {
            etOperator.requestFocus();
            showMessage("操作员不能为空!");
            return;
        }
        // Stays null when verification is off, so bindOperator gets null rather than whatever the
        // hidden code field holds.
        String smsVerify = null;
        if (verifyStatus == 1) {
            smsVerify = etVerifyCode.getText().toString();
            if (TextUtils.isEmpty(smsVerify)) {
                etVerifyCode.requestFocus();
                showMessage("验证码不能为空!");
                return;
            }
        }
        // Reached only after both checks pass, so a failed check leaves the keyboard open for
        // correcting the input.
        hideKeyboard();
        mPresenter.bindOperator(operator, smsVerify);
    }

    public void hideKeyboard() {
        // Hides only when the soft input is showing, so calling this with the keyboard closed does
        // nothing.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /**
     * ======MVP ui=====
     */

    @Override
    public void disableVerifyCode() {
        // Starts the countdown on the get-code button; before initData has run there is no button
        // and the call is skipped.
        if (null != verifyCodeButton) {
            verifyCodeButton.startCountdown();
        }
    }

    @Override
    public void enableVerifyCode() {
        if (null != verifyCodeButton) {
            verifyCodeButton.stopCountdown();
        }
    }

    @Override
    public void onSuccess() {
        // A successful bind simply finishes the screen through killMyself.
        killMyself();
    }

    private LoadingDialog loadingDialog;

    /**
     * Builds the dialog on first use and reuses it afterwards, so every showLoading and
     * hideLoading pair shares one instance. A hideLoading before any showLoading still builds the
     * dialog only to dismiss it.
     */
    private void setLoadingVisible(boolean visible) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(SetOperatorActivity.this);
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (visible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    @Override
    public void hideLoading() {
        setLoadingVisible(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
