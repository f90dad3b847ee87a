/*
 * Dagger module that binds UserModel and CommonModel, each built on the injected
 * IRepositoryManager. Both bindings are ActivityScope, so an activity-scoped component reuses one
 * instance of each type.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

@Module
public class UserCommonModule {

    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
        return new CommonModel(repositoryManager);
    }
}
