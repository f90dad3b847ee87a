/*
 * Declares the activity-scoped graph that supplies AdRewardVideoActivity with its collaborators.
 * Shared services come from AppComponent and the model comes from TaskModule. The caller must give
 * the builder both the View2 and the AppComponent before build().
 */
package com.soltefen.task.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.task.di.module.TaskModule;
import com.soltefen.task.mvp.contract.AdRewardContract;
import com.soltefen.task.mvp.ui.activity.AdRewardVideoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {TaskModule.class}, dependencies = AppComponent.class)
public interface AdRewardVideoComponent {
    void inject(AdRewardVideoActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AdRewardContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        AdRewardVideoComponent build();

    }

}
