/*
 * View callbacks that show and hide loading, plus a success notice.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface SettingsContract {
    interface View2 extends IView {

        void showLoading();   // 显示进度条

        void hideLoading();   // 隐藏进度条
        void showSuccess();
    }
}
