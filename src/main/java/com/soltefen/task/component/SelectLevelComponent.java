/*
 * Declares the activity-scoped graph that injects SelectLevelActivity, with shared services coming
 * from AppComponent. A HomeContract.View2 and the AppComponent must both be supplied before
 * build().
 */
package com.soltefen.task.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.task.di.module.SpareModule;
import com.soltefen.task.mvp.contract.HomeContract;
import com.soltefen.task.mvp.ui.activity.SelectLevelActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {SpareModule.class}, dependencies = {AppComponent.class})
public interface SelectLevelComponent {
    // Call this on a built component to give the activity its presenter.
    void inject(SelectLevelActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SelectLevelComponent.Builder view(HomeContract.View2 view);

        SelectLevelComponent.Builder appComponent(AppComponent appComponent);

        SelectLevelComponent build();
    }
}
