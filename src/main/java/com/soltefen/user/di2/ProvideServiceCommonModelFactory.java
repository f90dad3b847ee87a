/*
 * Factory that supplies a CommonModel from ServiceModelModule: get() takes an IRepositoryManager
 * from integrationProvider and passes it to the module's provideCommonModel. create wraps the
 * constructor, and the static proxy serves code that already holds a module and manager. The
 * factory caches nothing, so each get() builds through the module again.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class ProvideServiceCommonModelFactory implements Factory<CommonModel> {
    private final ServiceModelModule module;
    /**
     * Queried on every get(); whether the same manager returns each time depends on this
     * provider's scoping.
     */
    private final Provider<IRepositoryManager> integrationProvider;

    public ProvideServiceCommonModelFactory(ServiceModelModule module, Provider<IRepositoryManager> integrationProvider) {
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

    public static ProvideServiceCommonModelFactory create(ServiceModelModule module, Provider<IRepositoryManager> integrationProvider) {
        return new ProvideServiceCommonModelFactory(module, integrationProvider);
    }

    public static CommonModel proxyProvideCommonModel(ServiceModelModule instance, IRepositoryManager manager) {
        // A null CommonModel from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideCommonModel(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
