/*
 * Dagger module that supplies an AdCsjModel built on the repository manager, marked ActivityScope
 * so a component with that scope reuses one instance.
 */
package com.soltefen.ad_sigmob.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.ad_sigmob.mvp.model.AdCsjModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AdCsjModule {

    @ActivityScope
    @Provides
    public AdCsjModel provideAdCsjModel(IRepositoryManager repositoryManager) {
        return new AdCsjModel(repositoryManager);
    }

}
