/*
 * Dagger module that provides a CommonModel wrapping the repository manager, marked ActivityScope
 * so a component of that scope reuses one instance.
 */
package com.soltefen.ad_sigmob.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

@Module
public class CommonModule {

    @ActivityScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
        return new CommonModel(repositoryManager);
    }

}
