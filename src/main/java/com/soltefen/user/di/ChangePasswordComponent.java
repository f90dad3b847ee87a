/*
 * Activity-scoped Dagger component that injects the change password activity, using
 * ChatModelModule bindings and the shared objects from AppComponent.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di2.ChatModelModule;
import com.soltefen.user.mvp.contract.SettingsContract;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ChatModelModule.class)
@ActivityScope
public interface ChangePasswordComponent {
    void inject(ChangePasswordActivity changePasswordActivity);


    @dagger.Component.Builder
    interface Builder {
        /**
         * Binds this SettingsContract.View2 instance for injection; build throws unless both it
         * and appComponent were set.
         */
        @BindsInstance
        ChangePasswordComponent.Builder view(SettingsContract.View2 view);

        ChangePasswordComponent.Builder appComponent(AppComponent appComponent);

        ChangePasswordComponent build();
    }
}
