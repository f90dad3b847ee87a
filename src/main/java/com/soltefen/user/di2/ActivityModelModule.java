/*
 * Dagger module for activity-scoped graphs that supplies a CommonModel and a UserModel, each built
 * around the IRepositoryManager that Dagger injects as its sole constructor argument.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

@Module
public class ActivityModelModule {

    @Provides
    @ActivityScope
    public CommonModel provideCommonModel(IRepositoryManager manager) {
        return new CommonModel(manager);
    }

    /**
     * 提供模块的 {@link UserModel}
     */
    @Provides
    @ActivityScope
    public UserModel provideUserModel(IRepositoryManager manager) {
        return new UserModel(manager);
    }
}
