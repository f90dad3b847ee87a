/*
 * Dagger module that gives the login component a CommonModel and a LoginModel, each created from
 * the shared IRepositoryManager and kept once per activity-scoped component.
 */
package com.soltefen.login.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

@Module
public class LoginModule{


    @ActivityScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
        // Returns a new instance on every call. Any reuse depends on the component honouring
        // @ActivityScope.
        return new CommonModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public LoginModel provideLoginModel(IRepositoryManager repositoryManager) {
        return new LoginModel(repositoryManager);
    }
}
