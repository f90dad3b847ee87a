package com.meta.games.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meta.games.di.module.CommonModelModule;
import com.meta.games.mvp.contract.MainContract;
import com.meta.games.mvp.ui.activity.Main1Activity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for Main1Activity that draws shared objects from the AppComponent.
 */
@ActivityScope
@Component(modules = {CommonModelModule.class}, dependencies = {AppComponent.class})
public interface MainActivityComponent {
    void inject(Main1Activity activity);

    // build() requires both the view instance and the AppComponent.
    @Component.Builder
    interface MainActivityComponentBuilder {
        @BindsInstance
        MainActivityComponentBuilder view(MainContract.View2 view);

        MainActivityComponentBuilder appComponent(AppComponent appComponent);

        MainActivityComponent build();
    }
}
