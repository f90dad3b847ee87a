/*
 * Dagger component for the set operator activity; it is activity-scoped and built on
 * UserCommonModule and the AppComponent dependency.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di2.UserCommonModule;
import com.soltefen.user.mvp.contract.TeamContract;
import com.soltefen.user.mvp.ui.activity.SetOperatorActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class, modules = UserCommonModule.class)
@ActivityScope
public interface SetOperatorComponent {
    void inject(SetOperatorActivity setOperatorActivity);


    @dagger.Component.Builder
    interface Builder {
        /**
         * Registers the caller's TeamContract.View2 object as a binding; build needs both it and
         * appComponent.
         */
        @BindsInstance
        SetOperatorComponent.Builder view(TeamContract.View2 view);

        SetOperatorComponent.Builder appComponent(AppComponent appComponent);

        SetOperatorComponent build();
    }
}
