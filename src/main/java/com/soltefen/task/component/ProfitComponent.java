/*
 * Declares the fragment-scoped graph that injects ProfitFragment and depends on AppComponent for
 * shared services. The builder must receive both an ExchangeContract.View2 and the AppComponent
 * before build().
 */
package com.soltefen.task.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.task.di.module.EmptyModule;
import com.soltefen.task.mvp.contract.ExchangeContract;
import com.soltefen.task.mvp.ui.fragment.ProfitFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = {EmptyModule.class}, dependencies = {AppComponent.class})
public interface ProfitComponent {
    void inject(ProfitFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The bound view is the one the presenter is constructed with.
         */
        @BindsInstance
        ProfitComponent.Builder view(ExchangeContract.View2 view);

        ProfitComponent.Builder appComponent(AppComponent appComponent);

        ProfitComponent build();
    }
}
