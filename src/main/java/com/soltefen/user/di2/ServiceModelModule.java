/*
 * Dagger module for a service screen, supplying an activity-scoped CommonModel and UserModel that
 * are both built from the injected IRepositoryManager.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

@Module
public class ServiceModelModule {

    @Provides
    @ActivityScope
    public CommonModel provideCommonModel(IRepositoryManager manager) {
        return new CommonModel(manager);
    }

    /**
     * Takes the same IRepositoryManager binding as provideCommonModel, so both models share
     * whichever manager instance the graph provides.
     */
    @Provides
    @ActivityScope
    public UserModel provideUserModel(IRepositoryManager manager) {
        return new UserModel(manager);
    }
}
