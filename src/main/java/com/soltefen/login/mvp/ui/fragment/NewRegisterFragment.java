/*
 * Builds the register form and hands its input to the login presenter owned by the hosting
 * NewLoginActivity. The code button and the register button each read and validate the fields on
 * click, and only valid input reaches the presenter; a failed check shows one short toast and
 * stops. The click itself never starts the countdown: startCountdown and resetCountdown are public
 * so the countdown can be driven from outside once the send request has an outcome.
 */
package com.soltefen.login.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.soltefen.login.R;
import com.soltefen.login.mvp.presenter.NewLoginPresenter;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;

import me.jessyan.armscomponent.commonres.helper.CountdownButton;

/**
 * The register tab: phone number, SMS code, password and an optional invite code.
 */
public class NewRegisterFragment extends Fragment {
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    private EditText inviteEdit;
    private CountdownButton codeButton;

    public static NewRegisterFragment newInstance() {
        return new NewRegisterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_register, container, false);
        phoneEdit = view.findViewById(R.id.et_phone_number);
        codeEdit = view.findViewById(R.id.et_verify_code);
        passwordEdit = view.findViewById(R.id.et_login_password);
        inviteEdit = view.findViewById(R.id.et_invite_code);
        // The text view is wrapped so the countdown can take over its label; the wrapper is kept
        // in a field because startCountdown, resetCountdown and onDestroyView all act on it later.
        codeButton = new CountdownButton((TextView) view.findViewById(R.id.tv_get_verify_code));
        codeButton.setOnCountdownClickListener(v -> {
            String phone = phoneEdit.getText().toString().trim();
            // A number that fails the simple mobile check never reaches the presenter, so no code
            // is requested for it.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            // The "register" type and the two null arguments are passed as they stand; the
            // countdown starts only through startCountdown.
            presenter().sendSmsCode(phone, "register", null, null);
        });
        view.findViewById(R.id.btn_register).setOnClickListener(v -> {
            String phone = phoneEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            // The password is not trimmed, so leading or trailing spaces count toward the six
            // characters.
            String password = passwordEdit.getText().toString();
            // Checks run in order phone, code, password, and only the first failure is reported.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号");
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入验证码");
            } else if (password.length() < 6) {
                ToastUtils.showShort("密码至少6位");
            } else {
                // The invite code is optional: an empty field is passed as an empty string.
                presenter().register(phone, code, password, "", inviteEdit.getText().toString().trim(), "", "", 0);
            }
        });
        return view;
    }

    private NewLoginPresenter presenter() {
        // Throws IllegalStateException when detached and ClassCastException under any other
        // activity, so the fragment works only inside NewLoginActivity.
        return ((NewLoginActivity) requireActivity()).getLoginPresenter();
    }

    public void startCountdown(String authCodeType) {
        codeButton.startCountdown();
    }

    public void resetCountdown(String authCodeType) {
        codeButton.stopCountdown();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the view goes, so nothing keeps ticking on a button that is
        // no longer shown.
        codeButton.stopCountdown();
        super.onDestroyView();
    }
}
