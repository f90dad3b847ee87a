/*
 * Declares the Dagger component for SplashActivity, with ModelModule as its module. Its nested
 * builder takes the splash view and the AppComponent, and build returns a component whose inject
 * method fills the activity.
 */
package com.meta.games.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.meta.games.di.module.ModelModule;
import com.meta.games.mvp.contract.SplashContract;
import com.meta.games.mvp.ui.activity.SplashActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for SplashActivity, built on top of the AppComponent.
 */
@ActivityScope
@Component(modules = {ModelModule.class}, dependencies = {AppComponent.class})
public interface SplashActivityComponent {

    void inject(SplashActivity activity);

    @Component.Builder
    interface SplashActivityComponentBuilder {
        @BindsInstance
        SplashActivityComponentBuilder view(SplashContract.View2 view);

        SplashActivityComponentBuilder appComponent(AppComponent appComponent);

        SplashActivityComponent build();
    }
}
