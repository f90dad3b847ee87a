/*
 * Dagger module that binds CommonModel and UserModel, each created on the injected
 * IRepositoryManager. Both bindings are FragmentScope, so within one fragment-scoped component
 * each type is built once and then shared.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

@Module
public class FragmentCommonModule {
    @FragmentScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
        return new CommonModel(repositoryManager);
    }

    @FragmentScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
}
