/*
 * Activity-scoped Dagger component that injects the settings activity using CommonUserModule and
 * objects from AppComponent.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di2.CommonUserModule;
import com.soltefen.user.mvp.contract.TransLogContract;
import com.soltefen.user.mvp.ui.activity.SettingActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class, modules = CommonUserModule.class)
@ActivityScope
public interface SettingComponent {
    void inject(SettingActivity settingActivity);


    @dagger.Component.Builder
    interface Builder {
        /**
         * Binds the given TransLogContract.View2 instance; build fails if it or appComponent is
         * missing.
         */
        @BindsInstance
        SettingComponent.Builder view(TransLogContract.View2 view);

        SettingComponent.Builder appComponent(AppComponent appComponent);

        SettingComponent build();
    }
}
