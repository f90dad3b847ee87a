/*
 * Shows the phone-and-SMS-code login form and forwards its two actions to the NewLoginPresenter
 * owned by the host activity. Requesting a code and logging in both validate the phone number
 * first. The countdown on the code button never starts on its own; it runs only when
 * startCountDown is called, and stopCountDown and onDestroyView end it.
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
 * The login tab: phone number and SMS code.
 */
public class NewLoginFragment extends Fragment {
    private EditText phoneEdit;
    private EditText codeEdit;
    private CountdownButton codeButton;

    public static NewLoginFragment newInstance() {
        return new NewLoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_login, container, false);
        phoneEdit = view.findViewById(R.id.et_phone_number);
        codeEdit = view.findViewById(R.id.et_verify_code);
        codeButton = new CountdownButton((TextView) view.findViewById(R.id.tv_get_verify_code));
        codeButton.setOnCountdownClickListener(v -> {
            String phone = phoneEdit.getText().toString().trim();
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            // Sends "mobilelogin" as the event string, the same one the login call uses below,
            // with the last two arguments null.
            presenter().sendSmsCode(phone, "mobilelogin", null, null);
        });
        view.findViewById(R.id.btn_login).setOnClickListener(v -> {
            String phone = phoneEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号");
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入验证码");
            } else {
                presenter().login("mobilelogin", phone, code, null, null);
            }
        });
        return view;
    }

    /**
     * The presenter is fetched on each click rather than stored. requireActivity throws if the
     * fragment is detached, and the host must be a NewLoginActivity or the cast fails.
     */
    private NewLoginPresenter presenter() {
        return ((NewLoginActivity) requireActivity()).getLoginPresenter();
    }

    public void startCountDown() {
        codeButton.startCountdown();
    }

    public void stopCountDown() {
        codeButton.stopCountdown();
    }

    @Override
    public void onDestroyView() {
        // codeButton wraps a view from this layout, so its countdown is stopped when that view is
        // destroyed.
        codeButton.stopCountdown();
        super.onDestroyView();
    }
}
