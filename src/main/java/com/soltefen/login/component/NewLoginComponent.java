/*
 * Dagger component with activity scope that injects NewLoginActivity, using AppComponent for
 * shared services and LoginDataModule for the models.
 */
package com.soltefen.login.component;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.login.module.LoginDataModule;
import com.soltefen.login.mvp.contract.NewLoginContract;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = LoginDataModule.class
)
public interface NewLoginComponent{

    void injectNewLoginActivity(NewLoginActivity activity);

    @Component.Builder
    interface Builder{

        /**
         * The view passed here is the object that this component supplies wherever a NewLoginView
         * is needed.
         */
        @BindsInstance
        Builder view(NewLoginContract.NewLoginView view);

        Builder appComponent(AppComponent appComponent);

        NewLoginComponent build();
    }
}
