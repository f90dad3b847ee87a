/*
 * Factory that supplies a UserModel from ProfileUserModelModule: get() fetches an
 * IRepositoryManager from integrationProvider and hands it to the module's provideUserModel. The
 * static create builds the factory, and the static proxy lets callers with both inputs skip it. No
 * instance is kept, so every get() calls the module again.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideProfileUserModelFactory implements Factory<UserModel>{
    private final ProfileUserModelModule module;
    /**
     * Read once per get(); stored unchecked, so a null provider surfaces as a NullPointerException
     * only when get() runs.
     */
    private final Provider<IRepositoryManager> integrationProvider;

    public ProvideProfileUserModelFactory(ProfileUserModelModule module, Provider<IRepositoryManager> integrationProvider) {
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

    public static ProvideProfileUserModelFactory create(ProfileUserModelModule module, Provider<IRepositoryManager> integrationProvider) {
        return new ProvideProfileUserModelFactory(module, integrationProvider);
    }

    public static UserModel proxyProvideUserModel(ProfileUserModelModule instance, IRepositoryManager manager) {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null.
        return Preconditions.checkNotNull(instance.provideUserModel(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
