/*
 * Dagger module with the same two bindings as LoginDataModule: a CommonModel and a LoginModel,
 * each built from IRepositoryManager and scoped to the activity component.
 */
package com.soltefen.login.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

@Module
public class LoginFlowModule{


    @ActivityScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
        // Creates a new model on every call. The once-per-component rule comes from the scope
        // annotation on this method.
        return new CommonModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public LoginModel provideLoginModel(IRepositoryManager repositoryManager) {
        return new LoginModel(repositoryManager);
    }
}
