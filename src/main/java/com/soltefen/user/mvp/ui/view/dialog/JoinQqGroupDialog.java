/*
 * Confirm dialog set up entirely in its constructor: a fixed title, a message with the group
 * number appended, and one positive button. The button dismisses first, then calls the optional
 * join listener.
 */
package com.soltefen.user.mvp.ui.view.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;

/**
 * Shows the QQ group to join; the button tells the listener.
 */
public class JoinQqGroupDialog extends PublicConfirmDialog {
    private OnJoinListener listener;

    public JoinQqGroupDialog(String qqGroup) {
        title = "加入QQ群";
        message = "QQ群号：" + qqGroup;
        setPositiveButton("加入", new OnButtonClickListener<View>() {
            @Override
            public void onClick(DialogFragment dialog, View v) {
                dialog.dismiss();
                // The listener is read at click time, so it may be set after construction. With
                // none set, the button only dismisses.
                if (listener != null) listener.onJoin();
            }
        });
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public JoinQqGroupDialog setOnJoinListener(OnJoinListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnJoinListener {
        void onJoin();
    }
}
