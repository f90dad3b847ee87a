/*
 * Supplies UserModel from UserCommonModule. get() fetches an IRepositoryManager from the provider
 * and sends it through the static proxy to provideUserModel, which must not return null. Nothing
 * is cached here, so every get() call builds a fresh UserModel.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCommonUserModelFactory implements Factory<UserModel> {
  private final UserCommonModule module;

  /**
   * Resolved on each get() call instead of in the constructor, so the manager is looked up only
   * when a model is requested.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> contextProvider;

  public UserCommonUserModelFactory(UserCommonModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, contextProvider.get());
  }

  public static UserCommonUserModelFactory create(
      UserCommonModule module, Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    return new UserCommonUserModelFactory(module, contextProvider);
  }

  /**
   * Static path to provideUserModel. A null result makes Preconditions throw a
   * NullPointerException with the message below.
   */
  public static UserModel proxyProvideUserModel(
      UserCommonModule instance, IRepositoryManager repository) {
    return Preconditions.checkNotNull(
        instance.provideUserModel(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
