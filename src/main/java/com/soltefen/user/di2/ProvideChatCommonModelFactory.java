/*
 * Factory that supplies a CommonModel from ChatModelModule: get() takes an IRepositoryManager from
 * integrationProvider and passes it to the module's provideCommonModel. The static create builds
 * the factory, and the static proxy lets code holding a module and manager call it directly. No
 * result is stored, so every get() calls the module again.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class ProvideChatCommonModelFactory implements Factory<CommonModel> {
    private final ChatModelModule module;
    /**
     * Queried once per get(); the constructor stores it unchecked, so a null here surfaces as a
     * NullPointerException only when get() runs.
     */
    private final Provider<IRepositoryManager> integrationProvider;

    public ProvideChatCommonModelFactory(ChatModelModule module, Provider<IRepositoryManager> integrationProvider) {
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

    public static ProvideChatCommonModelFactory create(ChatModelModule module, Provider<IRepositoryManager> integrationProvider) {
        return new ProvideChatCommonModelFactory(module, integrationProvider);
    }

    public static CommonModel proxyProvideCommonModel(ChatModelModule instance, IRepositoryManager manager) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideCommonModel(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
