/*
 * Declares the Dagger graph for IncomeStatisticsFragment. The caller passes the fragment's
 * TransferContract.View2 and the shared AppComponent to the builder, then calls inject to fill the
 * fragment's fields from FragmentUserModelModule bindings under fragment scope.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.user.di2.FragmentUserModelModule;
import com.soltefen.user.mvp.contract.TransferContract;
import com.soltefen.user.mvp.ui.fragment.IncomeStatisticsFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger component that injects {@link IncomeStatisticsFragment}.
 */
@FragmentScope
@Component(
  modules = FragmentUserModelModule.class,
  dependencies = {
      com.jess.arms.di.component.AppComponent.class
  }
)
public interface IncomeStatisticsComponent {
  void inject(IncomeStatisticsFragment fragment);

  @Component.Builder
  interface Builder  {
    /**
     * Binds this exact instance into the graph, so module providers can take a View2 as a
     * parameter.
     */
    @BindsInstance
    IncomeStatisticsComponent.Builder view(TransferContract.View2 view);

    IncomeStatisticsComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    IncomeStatisticsComponent build();
  }
}
