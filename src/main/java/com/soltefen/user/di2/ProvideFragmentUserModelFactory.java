/*
 * Factory that supplies a UserModel from FragmentUserModelModule: get() pulls an
 * IRepositoryManager from integrationProvider and passes it to the module's provideUserModel.
 * create wraps the constructor, and the static proxy serves callers already holding a module and
 * manager. Each get() reruns both steps, since the factory keeps no instance.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFragmentUserModelFactory implements Factory<UserModel>{
    private final FragmentUserModelModule module;
    /**
     * Queried on every call; the manager each call receives follows the scoping of this provider.
     */
    private final Provider<IRepositoryManager> integrationProvider;

    public ProvideFragmentUserModelFactory(FragmentUserModelModule module, Provider<IRepositoryManager> integrationProvider) {
        this.module = module;
        this.integrationProvider = integrationProvider;
    }

    @Override
    public UserModel get() {
        return provideUserModel();
    }

    public UserModel provideUserModel() {
        return proxyProvideUserModel(module, integrationProvider.get());
    }

    public static ProvideFragmentUserModelFactory create(FragmentUserModelModule module, Provider<IRepositoryManager> integrationProvider) {
        return new ProvideFragmentUserModelFactory(module, integrationProvider);
    }

    public static UserModel proxyProvideUserModel(FragmentUserModelModule instance, IRepositoryManager manager) {
        // A null UserModel from the module turns into a NullPointerException with this message
        // instead of being returned.
        return Preconditions.checkNotNull(instance.provideUserModel(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
