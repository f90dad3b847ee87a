/*
 * Declares the fragment-scoped graph that injects TaskFragment, using FragmentModule for its
 * models and AppComponent for shared services. Both the TaskContract.View2 and the AppComponent
 * are required before build().
 */
package com.soltefen.task.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.task.di.module.FragmentModule;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.ui.fragment.TaskFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = {FragmentModule.class}, dependencies = {AppComponent.class})
public interface TaskComponent {
    void inject(TaskFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance directly into the graph.
         */
        @BindsInstance
        TaskComponent.Builder view(TaskContract.View2 view);

        TaskComponent.Builder appComponent(AppComponent appComponent);

        TaskComponent build();
    }
}
