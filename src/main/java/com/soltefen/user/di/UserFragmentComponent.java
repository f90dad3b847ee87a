/*
 * Dagger component for the user fragment; it is fragment-scoped and combines FragmentCommonModule
 * with the shared objects from AppComponent.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di2.FragmentCommonModule;
import com.soltefen.user.mvp.contract.AccountContract;
import com.soltefen.user.mvp.ui.fragment.UserFragment;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class, modules = FragmentCommonModule.class)
@FragmentScope
public interface UserFragmentComponent {
    void inject(UserFragment userFragment);


    @dagger.Component.Builder
    interface Builder {
        /**
         * The AccountContract.View2 passed here becomes an injectable binding; build requires both
         * it and appComponent.
         */
        @BindsInstance
        UserFragmentComponent.Builder view(AccountContract.View2 view);

        UserFragmentComponent.Builder appComponent(AppComponent appComponent);

        UserFragmentComponent build();
    }
}
