/*
 * View callbacks RegisterPresenter fires for SMS code results, given the mobile number, and for a
 * completed registration.
 */
package com.soltefen.login.mvp.contract;

import com.jess.arms.mvp.IView;

public interface RegisterContract {
    interface RegisterView extends IView {
        void onCodeSent(String destination);
        void onCodeFailed(String destination);
        void onRegisterSuccess();
    }
}
