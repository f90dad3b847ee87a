/*
 * Preset confirm dialog for an insufficient-balance prompt. The constructor fills the inherited
 * title and message fields and gives both buttons handlers that only dismiss the dialog.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import me.jessyan.armscomponent.commonres.R;

/**
 * 账户余额不足提示弹窗
 */
public class PublicNoBalanceDialog extends PublicConfirmDialog {

    /**
     * Set at construction, so they are in place before onCreateView reads them.
     */
    public PublicNoBalanceDialog() {
        super();
        title = "温馨提示";
        message = "您的余额不足，是否前往充值?";
        putButtonListener(R.id.btnCancel, new OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View v) {
                dialog.dismiss();
            }
        });
        putButtonListener(R.id.btnSubmit, new OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View v) {
                dialog.dismiss();
            }
        });
    }
}
