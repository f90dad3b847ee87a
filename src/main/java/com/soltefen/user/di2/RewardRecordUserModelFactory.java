/*
 * Supplies UserModel from RewardRecordModule. get() pulls an IRepositoryManager from the provider
 * and passes it through the static proxy to provideUserModel, which is checked for null. No
 * instance is retained, so each get() call constructs a new UserModel.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardRecordUserModelFactory implements Factory<UserModel> {
  private final RewardRecordModule module;

  /**
   * Queried on each get() call rather than in the constructor, so the manager is obtained only
   * when a model is actually requested.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> contextProvider;

  public RewardRecordUserModelFactory(RewardRecordModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, contextProvider.get());
  }

  public static RewardRecordUserModelFactory create(
      RewardRecordModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    return new RewardRecordUserModelFactory(module, contextProvider);
  }

  /**
   * Static route to provideUserModel. A null result makes Preconditions throw a
   * NullPointerException with the message below.
   */
  public static UserModel proxyProvideUserModel(
      RewardRecordModule instance, IRepositoryManager repository) {
    return Preconditions.checkNotNull(
        instance.provideUserModel(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
