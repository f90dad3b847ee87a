/*
 * Preset confirm dialog asking a logged-out user to sign in. Cancel only dismisses, while submit
 * dismisses and then calls RouterUtils.navigateToLogin with the dialog's context.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;

/**
 * 用户未登录提示
 */
public class PublicNoLoginDialog extends PublicConfirmDialog {

    public PublicNoLoginDialog() {
        super();
        title = "温馨提示";
        message = "您还未登陆，是否前往登录?";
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
                // context is the inherited field filled in onCreateView, so it is already set by
                // the time a button can be clicked.
                RouterUtils.navigateToLogin(context);
            }
        });
    }

}
