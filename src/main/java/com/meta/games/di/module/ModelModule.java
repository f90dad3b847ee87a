package com.meta.games.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.meta.games.mvp.model.MainModel;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * Supplies CommonModel and MainModel, both built on the same IRepositoryManager, each scoped to the activity.
 */
@Module
public class ModelModule {

    /**
     * Same binding as in CommonModelModule; a component must install only one of the two, since
     * Dagger rejects duplicate bindings.
     */
    @ActivityScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
        return new CommonModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public MainModel provideMainModel(IRepositoryManager repositoryManager) {
        return new MainModel(repositoryManager);
    }
}
