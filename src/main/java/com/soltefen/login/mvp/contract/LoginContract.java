/*
 * View callbacks LoginPresenter fires once a login's user fetch succeeds; onBindRequired only
 * follows a third-party status of 1.
 */
package com.soltefen.login.mvp.contract;

import com.jess.arms.mvp.IView;

public interface LoginContract {
    interface LoginView extends IView {
        void onLoginSuccess();
        void onBindRequired();
    }
}
