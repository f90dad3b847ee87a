/*
 * Supplies UserModel from WithdrawalAccountModule. get() pulls an IRepositoryManager from the
 * provider and passes it through the static proxy to provideUserModel, which is checked for null.
 * The factory caches nothing, so each get() call constructs another UserModel, and any per-scope
 * reuse has to come from whatever wraps this factory.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalAccountUserModelFactory implements Factory<UserModel> {
  private final WithdrawalAccountModule module;

  /**
   * Queried once per get() call rather than in the constructor, so the manager is resolved only
   * when a model is needed.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> contextProvider;

  public WithdrawalAccountUserModelFactory(WithdrawalAccountModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, contextProvider.get());
  }

  public static WithdrawalAccountUserModelFactory create(
      WithdrawalAccountModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    return new WithdrawalAccountUserModelFactory(module, contextProvider);
  }

  /**
   * Static wrapper around provideUserModel. A null result makes Preconditions throw a
   * NullPointerException carrying the message below.
   */
  public static UserModel proxyProvideUserModel(
      WithdrawalAccountModule instance, IRepositoryManager repository) {
    return Preconditions.checkNotNull(
        instance.provideUserModel(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
