/*
 * Dagger module that builds a TaskModel and a ToolModel over the injected repository manager, each
 * scoped with FragmentScope.
 */
package com.soltefen.task.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.task.mvp.model.TaskModel;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.ToolModel;

@Module
public class FragmentModule {

    @FragmentScope
    @Provides
    public TaskModel provideTaskModel(IRepositoryManager repositoryManager) {
        return new TaskModel(repositoryManager);
    }

    /**
     * Both models wrap the same IRepositoryManager that the component supplies.
     */
    @FragmentScope
    @Provides
    public ToolModel provideToolModel(IRepositoryManager repositoryManager) {
        return new ToolModel(repositoryManager);
    }
}
