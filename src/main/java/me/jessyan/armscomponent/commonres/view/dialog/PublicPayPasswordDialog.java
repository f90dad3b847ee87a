/*
 * Shows a dialog fragment for entering a payment password in a PwdEditText, with cancel and
 * confirm buttons sharing one click handler. Cancel dismisses the dialog. Confirm checks that the
 * typed text has the length the edit box reports, and only then hands the fragment and the
 * password to the registered listener. The dialog does not close itself after a successful
 * confirm, so the listener decides whether to dismiss it.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.view.PwdEditText;

/**
 * 输入支付密码弹窗
 */
public class PublicPayPasswordDialog extends DialogFragment {

    /**
     * Protected so subclasses can fill them before the view is built; empty values keep the
     * layout's text.
     */
    protected String title;
    protected String message;
    private DialogFragment dialogFragment;

    private TextView titleView;
    private TextView messageView;
    private PwdEditText passwordEdit;
    private Button cancelButton;
    private Button confirmButton;

    /**
     * May be null; confirm clicks then do nothing, not even the length check.
     */
    private PasswordConfirmListener confirmListener;

    public void setConfirmListener(PasswordConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogFragment = this;
        View contentView = inflater.inflate(R.layout.public_dialog_pay_password, container);
        titleView = contentView.findViewById(R.id.tv_title);
        messageView = contentView.findViewById(R.id.tv_content);
        passwordEdit = contentView.findViewById(R.id.et_pwd_edit);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        confirmButton = contentView.findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        passwordEdit.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String pwd) {
            }
        });
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);    // 无标题

        return contentView;
    }

    @Override
    public void onResume() {
        // Stretches the dialog window to full width and wraps its height each time the fragment
        // resumes.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
        super.onResume();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_cancel) {
                dismiss();
            } else if (id == R.id.btn_confirm) {
                String pwd = passwordEdit.getText().toString();
                if (confirmListener != null) {
                    // Text of any other length than getTextLength() is rejected with a toast
                    // naming the required count, and the listener is not called. For example, 4
                    // characters against a length of 6 shows the 6-digit hint.
                    if (pwd.length() != passwordEdit.getTextLength()) {
                        ToastUtils.showShort("请输入%d位密码!", passwordEdit.getTextLength());
                        return;
                    }
                    // Passes this fragment so the listener can dismiss it after handling the
                    // password.
                    confirmListener.onConfirm(dialogFragment, pwd);
                }
            }
        }
    };

    public interface PasswordConfirmListener {
        void onConfirm(DialogFragment dialogFragment, String passwrod);
    }
}
