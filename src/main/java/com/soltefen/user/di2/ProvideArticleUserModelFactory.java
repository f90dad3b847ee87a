/*
 * Factory that produces a UserModel from ArticleModule: get() pulls an IRepositoryManager from
 * integrationProvider and passes it to the module's provideUserModel. create wraps the
 * constructor, and the static proxy lets code with a manager in hand call the module without a
 * factory. Each get() repeats the whole chain, since no instance is cached here.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideArticleUserModelFactory implements Factory<UserModel>{
    private final ArticleModule module;
    private final Provider<IRepositoryManager> integrationProvider;

    public ProvideArticleUserModelFactory(ArticleModule module, Provider<IRepositoryManager> integrationProvider) {
        this.module = module;
        this.integrationProvider = integrationProvider;
    }

    @Override
    public UserModel get() {
        return provideUserModel();
    }

    public UserModel provideUserModel() {
        // integrationProvider.get() runs on every call, so whether the same IRepositoryManager
        // comes back depends on how that provider is scoped.
        return proxyProvideUserModel(module, integrationProvider.get());
    }

    public static ProvideArticleUserModelFactory create(ArticleModule module, Provider<IRepositoryManager> integrationProvider) {
        return new ProvideArticleUserModelFactory(module, integrationProvider);
    }

    public static UserModel proxyProvideUserModel(ArticleModule instance, IRepositoryManager manager) {
        // A null UserModel from the module is turned into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideUserModel(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
