package com.soltefen.user.mvp.ui.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.WithdrawalAccount;

/**
 * Asks for the real name and ID number of a withdrawal account's owner.
 */
public class RealNameDialog extends DialogFragment {
    private WithdrawalAccount account;
    private OnSubmitListener listener;

    /** The no-argument form is the one the system uses to restore the dialog. */
    public RealNameDialog() {
    }

    /** The account is kept in the arguments, so a restored dialog still hands on its id. */
    public RealNameDialog(WithdrawalAccount account) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("account", account);
        setArguments(arguments);
    }

    public RealNameDialog setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        account = (WithdrawalAccount) requireArguments().getSerializable("account");
        View view = inflater.inflate(R.layout.dialog_real_name, container, false);
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String name = ((EditText) view.findViewById(R.id.et_real_name)).getText().toString().trim();
            String number = ((EditText) view.findViewById(R.id.et_id_number)).getText().toString().trim();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
                ToastUtils.showShort("请填写姓名和身份证号");
                return;
            }
            dismiss();
            if (listener != null) listener.onSubmit(account == null ? 0 : account.getId(), name, number);
        });
        return view;
    }

    public interface OnSubmitListener {
        void onSubmit(long id, String name, String number);
    }
}
