/*
 * Factory that supplies a UserModel from ActivityModelModule: get() fetches an IRepositoryManager
 * from integrationProvider and passes it to the module's provideUserModel. create wraps the
 * constructor, and the static proxy serves callers already holding a module and manager. Every
 * get() runs the chain again, as the factory stores no result.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideUserModelFactory implements Factory<UserModel> {
    private final ActivityModelModule module;
    private final Provider<IRepositoryManager> integrationProvider;

    public ProvideUserModelFactory(ActivityModelModule module, Provider<IRepositoryManager> integrationProvider) {
        this.module = module;
        this.integrationProvider = integrationProvider;
    }

    @Override
    public UserModel get() {
        return provideUserModel();
    }

    public UserModel provideUserModel() {
        // integrationProvider.get() is called each time, so the manager used follows that
        // provider's scoping.
        return proxyProvideUserModel(module, integrationProvider.get());
    }

    public static ProvideUserModelFactory create(ActivityModelModule module, Provider<IRepositoryManager> integrationProvider) {
        return new ProvideUserModelFactory(module, integrationProvider);
    }

    public static UserModel proxyProvideUserModel(ActivityModelModule instance, IRepositoryManager manager) {
        // A null UserModel from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideUserModel(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
