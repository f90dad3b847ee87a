/*
 * Dagger module that provides a new TaskModel over the injected repository manager, scoped with
 * ActivityScope.
 */
package com.soltefen.task.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.task.mvp.model.TaskModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskModule {

    @ActivityScope
    @Provides
    public TaskModel provideTaskModel(IRepositoryManager repositoryManager) {
        return new TaskModel(repositoryManager);
    }

}
