/*
 * Factory that supplies a CommonModel from ActivityModelModule: get() fetches an
 * IRepositoryManager from integrationProvider and hands it to the module's provideCommonModel. The
 * static create builds the factory, while the static proxy lets callers with a module and manager
 * invoke it without one. Nothing is cached, so each get() calls the module anew.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class ProvideCommonModelFactory implements Factory<CommonModel> {
    private final ActivityModelModule module;
    /**
     * Read on every get(); constructor stores it without a null check, so a null provider fails
     * when get() is first called.
     */
    private final Provider<IRepositoryManager> integrationProvider;

    public ProvideCommonModelFactory(ActivityModelModule module, Provider<IRepositoryManager> integrationProvider) {
        this.module = module;
        this.integrationProvider = integrationProvider;
    }

    @Override
    public CommonModel get() {
        return provideCommonModel();
    }

    public CommonModel provideCommonModel() {
        return proxyProvideCommonModel(module, integrationProvider.get());
    }

    public static ProvideCommonModelFactory create(ActivityModelModule module, Provider<IRepositoryManager> integrationProvider) {
        return new ProvideCommonModelFactory(module, integrationProvider);
    }

    public static CommonModel proxyProvideCommonModel(ActivityModelModule instance, IRepositoryManager manager) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(instance.provideCommonModel(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
