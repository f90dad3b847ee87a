/*
 * View callbacks for a text message, loading, receiving a QR code string and an add-success
 * notice.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface PasswordContract {
    interface View2 extends IView {
        void showMessage(String message);

        void showLoading();   // 显示进度条
        void setQrCode(String qrCode);
        void onAddSuccess();
    }
}
