/*
 * Supplies UserModel from WithdrawaRecordModule. get() obtains an IRepositoryManager from its
 * provider and routes it through the static proxy to provideUserModel, and a null result is
 * rejected there. The factory holds no instance, so every get() call returns a newly constructed
 * UserModel.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawaRecordUserModelFactory implements Factory<UserModel> {
  private final WithdrawaRecordModule module;

  /**
   * Asked for a manager on every get() call, never during construction, so the manager need exist
   * only when a model is actually requested.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> contextProvider;

  public WithdrawaRecordUserModelFactory(WithdrawaRecordModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, contextProvider.get());
  }

  public static WithdrawaRecordUserModelFactory create(
      WithdrawaRecordModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    return new WithdrawaRecordUserModelFactory(module, contextProvider);
  }

  /**
   * Static route to provideUserModel that works without a factory instance. A null return throws a
   * NullPointerException with the message below.
   */
  public static UserModel proxyProvideUserModel(
      WithdrawaRecordModule instance, IRepositoryManager repository) {
    return Preconditions.checkNotNull(
        instance.provideUserModel(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
