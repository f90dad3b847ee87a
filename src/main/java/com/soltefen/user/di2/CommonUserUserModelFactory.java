/*
 * Supplies UserModel from CommonUserModule. get() reads the IRepositoryManager provider and passes
 * the manager through the static proxy to provideUserModel. The factory holds no instance, so
 * every get() call constructs a new UserModel, and any reuse per scope must come from whatever
 * wraps this factory.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonUserUserModelFactory implements Factory<UserModel> {
  private final CommonUserModule module;

  /**
   * Queried on every get() call rather than at construction, so the manager is resolved only when
   * a UserModel is requested.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> contextProvider;

  public CommonUserUserModelFactory(CommonUserModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, contextProvider.get());
  }

  public static CommonUserUserModelFactory create(
      CommonUserModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    return new CommonUserUserModelFactory(module, contextProvider);
  }

  /**
   * Wraps provideUserModel so that a null return becomes a NullPointerException with the message
   * below, instead of passing null on to the injection site.
   */
  public static UserModel proxyProvideUserModel(
      CommonUserModule instance, IRepositoryManager repository) {
    return Preconditions.checkNotNull(
        instance.provideUserModel(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
