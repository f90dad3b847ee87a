/*
 * Dagger module that builds a fragment-scoped UserModel from the injected IRepositoryManager, so
 * one UserModel is shared within each fragment-scoped component.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentUserModelModule {

    /**
     * 模块的 {@link UserModel}
     */
    @Provides
    @FragmentScope
    public UserModel provideUserModel(IRepositoryManager manager) {
        return new UserModel(manager);
    }
}
