/*
 * Dagger component with activity scope that injects the login activities, taking framework
 * services from AppComponent and the two models from LoginModule. Three of its inject methods
 * accept a LoginActivity and one accepts a WxLoginActivity. Its builder must receive a view and
 * the AppComponent before build().
 */
package com.soltefen.login.component;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.login.module.LoginModule;
import com.soltefen.login.mvp.contract.LoginContract;
import com.soltefen.login.mvp.ui.activity.LoginActivity;
import com.soltefen.login.mvp.ui.activity.WxLoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = LoginModule.class
)
public interface LoginComponent{

    void injectLoginActivity(LoginActivity activity);

    void injectEnterVerifyCodeActivity(LoginActivity activity);

    void injectAccountLoginActivity(LoginActivity activity);

    void injectWxLoginActivity(WxLoginActivity activity);

    @Component.Builder
    interface Builder{

        /**
         * Bound as an instance, so every request for LoginContract.LoginView in this component
         * gets this same object.
         */
        @BindsInstance
        Builder view(LoginContract.LoginView view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
