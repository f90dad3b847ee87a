/*
 * View callbacks NewLoginPresenter fires for SMS code results, login, registration and a newer app
 * version; the code callbacks receive the mobile number.
 */
package com.soltefen.login.mvp.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;

public interface NewLoginContract {
    interface NewLoginView extends IView {
        void onCodeSent(String destination);
        void onCodeFailed(String destination);
        void onLoginSuccess();
        void onRegisterSuccess();
        void showUpdate(VersionInfo appInfo);
    }
}
