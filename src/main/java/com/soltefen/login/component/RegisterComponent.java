/*
 * Dagger component with activity scope that injects RegisterActivity and ForgotPasswordActivity
 * from one graph built on AppComponent and LoginFlowModule. Both activities are served by the same
 * RegisterView binding.
 */
package com.soltefen.login.component;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.login.module.LoginFlowModule;
import com.soltefen.login.mvp.contract.RegisterContract;
import com.soltefen.login.mvp.ui.activity.ForgotPasswordActivity;
import com.soltefen.login.mvp.ui.activity.RegisterActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = LoginFlowModule.class
)
public interface RegisterComponent{

    void injectRegisterActivity(RegisterActivity activity);

    void injectForgotPasswordActivity(ForgotPasswordActivity activity);

    @Component.Builder
    interface RegisterComponentBuilder{

        /**
         * Required before build(). The given view becomes the only RegisterView this component
         * hands out.
         */
        @BindsInstance
        RegisterComponentBuilder view(RegisterContract.RegisterView view);

        RegisterComponentBuilder appComponent(AppComponent appComponent);

        RegisterComponent build();
    }
}
