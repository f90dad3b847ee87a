/*
 * Dagger module for a profile screen that builds one activity-scoped UserModel per component from
 * the injected IRepositoryManager.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileUserModelModule {

    /**
     * 提供模块的 {@link UserModel}
     */
    @Provides
    @ActivityScope
    public UserModel provideUserModel(IRepositoryManager manager) {
        return new UserModel(manager);
    }
}
