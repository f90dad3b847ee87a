/*
 * Dagger component for the subordinate list activity; it is activity-scoped, with
 * SubordinateListModule bindings and AppComponent as its dependency.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di2.SubordinateListModule;
import com.soltefen.user.mvp.contract.WithdrawContract;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class, modules = SubordinateListModule.class)
@ActivityScope
public interface SubordinateListComponent {
    void inject(SubordinateListActivity subordinateListActivity);


    @dagger.Component.Builder
    interface Builder {
        /**
         * Makes this WithdrawContract.View2 object injectable as-is; both it and appComponent must
         * be set before build.
         */
        @BindsInstance
        SubordinateListComponent.Builder view(WithdrawContract.View2 view);

        SubordinateListComponent.Builder appComponent(AppComponent appComponent);

        SubordinateListComponent build();
    }
}
