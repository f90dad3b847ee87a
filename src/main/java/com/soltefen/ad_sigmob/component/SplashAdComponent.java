/*
 * Declares the Dagger graph for SplashAdActivity, from which DaggerSplashAdComponent is generated.
 */
package com.soltefen.ad_sigmob.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.ad_sigmob.di.module.CommonModule;
import com.soltefen.ad_sigmob.mvp.contract.SplashAdContract;
import com.soltefen.ad_sigmob.mvp.ui.activity.SplashAdActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for the splash screen; it depends on the AppComponent and uses CommonModule.
 */
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {CommonModule.class}
)
public interface SplashAdComponent {

    // Assigns the presenter to the activity; one component always hands out the same presenter.
    void inject(SplashAdActivity splashAdActivity);

    @Component.Builder
    interface SplashAdComponentBuilder {

        /**
         * Makes the view injectable without a module method.
         */
        @BindsInstance
        SplashAdComponentBuilder view(SplashAdContract.View2 view);

        /**
         * Must be set before build, which otherwise fails.
         */
        SplashAdComponentBuilder appComponent(AppComponent appComponent);

        SplashAdComponent build();
    }
}
