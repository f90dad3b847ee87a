/*
 * Supplies UserModel through FragmentCommonModule. get() fetches the IRepositoryManager from its
 * provider and routes it through the static proxy to provideUserModel, which must not return null.
 * The factory itself keeps no instance, so each get() call builds a fresh UserModel.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentUserModelFactory implements Factory<UserModel> {
  private final FragmentCommonModule module;

  /**
   * Asked for a manager on each get() call. Because it is not resolved at construction, the
   * manager only has to be available when a model is actually requested.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> contextProvider;

  public FragmentUserModelFactory(FragmentCommonModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, contextProvider.get());
  }

  public static FragmentUserModelFactory create(
      FragmentCommonModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    return new FragmentUserModelFactory(module, contextProvider);
  }

  /**
   * Static wrapper around provideUserModel. A null result throws a NullPointerException carrying
   * the text below.
   */
  public static UserModel proxyProvideUserModel(
      FragmentCommonModule instance, IRepositoryManager repository) {
    return Preconditions.checkNotNull(
        instance.provideUserModel(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
