/*
 * Supplies UserModel from RankModule. get() resolves an IRepositoryManager and sends it through
 * the static proxy to provideUserModel, which is checked for null. Nothing is memoized, so each
 * get() call yields a separately built UserModel.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RankUserModelFactory implements Factory<UserModel> {
  private final RankModule module;

  /**
   * Consulted once per get() call, never during construction, so the manager is looked up only
   * when a model is needed.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> contextProvider;

  public RankUserModelFactory(RankModule module, Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, contextProvider.get());
  }

  public static RankUserModelFactory create(
      RankModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    return new RankUserModelFactory(module, contextProvider);
  }

  /**
   * Static path usable without an instance. A null from provideUserModel throws a
   * NullPointerException with the given message.
   */
  public static UserModel proxyProvideUserModel(
      RankModule instance, IRepositoryManager repository) {
    return Preconditions.checkNotNull(
        instance.provideUserModel(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
