/*
 * Dagger module that builds a CommonModel and a LoginModel from the app's IRepositoryManager. Both
 * bindings are @ActivityScope, so a component using this module creates each model at most once.
 */
package com.soltefen.login.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

@Module
public class LoginDataModule{


    @ActivityScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
        // Each call returns a new object. Sharing comes from the component's scoping, not from
        // this method.
        return new CommonModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public LoginModel provideLoginModel(IRepositoryManager repositoryManager) {
        return new LoginModel(repositoryManager);
    }
}
