/*
 * Supplies UserModel from SubordinateListModule. get() obtains an IRepositoryManager from the
 * provider and routes it through the static proxy to provideUserModel, whose result is
 * null-checked. The factory keeps no instance, so each get() call returns a newly constructed
 * UserModel.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubordinateUserModelFactory implements Factory<UserModel> {
  private final SubordinateListModule module;

  /**
   * Resolved once per get() call, not at construction, so the manager must be available only when
   * a model is requested.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> contextProvider;

  public SubordinateUserModelFactory(SubordinateListModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, contextProvider.get());
  }

  public static SubordinateUserModelFactory create(
      SubordinateListModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    return new SubordinateUserModelFactory(module, contextProvider);
  }

  /**
   * Static path to provideUserModel that needs no factory instance. A null return throws a
   * NullPointerException with the message below.
   */
  public static UserModel proxyProvideUserModel(
      SubordinateListModule instance, IRepositoryManager repository) {
    return Preconditions.checkNotNull(
        instance.provideUserModel(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
