/*
 * Supplies UserModel from TransferRecordModule. get() pulls an IRepositoryManager from its
 * provider and passes it through the static proxy to provideUserModel, and a null result is
 * rejected there. No instance is held, so two get() calls yield two separate UserModel objects.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferRecordUserModelFactory implements Factory<UserModel> {
  private final TransferRecordModule module;

  /**
   * Asked for a manager on each get() call rather than at construction, so the manager is resolved
   * only when a model is needed.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> contextProvider;

  public TransferRecordUserModelFactory(TransferRecordModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, contextProvider.get());
  }

  public static TransferRecordUserModelFactory create(
      TransferRecordModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    return new TransferRecordUserModelFactory(module, contextProvider);
  }

  /**
   * Static route to provideUserModel. A null from the module throws a NullPointerException with
   * the message below.
   */
  public static UserModel proxyProvideUserModel(
      TransferRecordModule instance, IRepositoryManager repository) {
    return Preconditions.checkNotNull(
        instance.provideUserModel(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
