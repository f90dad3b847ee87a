/*
 * Produces CommonModel from FragmentCommonModule for Dagger. get() resolves an IRepositoryManager
 * from the provider and forwards it to the static proxy, which invokes the module's
 * provideCommonModel and checks the result for null. No result is stored, so two get() calls yield
 * two separate models.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class FragmentCommonModelFactory implements Factory<CommonModel> {
  private final FragmentCommonModule module;

  /**
   * Resolved lazily inside get(). Each call asks the provider again instead of reusing a manager
   * captured in the constructor.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> contextProvider;

  public FragmentCommonModelFactory(FragmentCommonModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonModel get() {
    return proxyProvideCommonModel(module, contextProvider.get());
  }

  public static FragmentCommonModelFactory create(
      FragmentCommonModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    return new FragmentCommonModelFactory(module, contextProvider);
  }

  /**
   * Callable without a factory instance. A null from provideCommonModel makes Preconditions throw
   * a NullPointerException with the message below.
   */
  public static CommonModel proxyProvideCommonModel(
      FragmentCommonModule instance, IRepositoryManager repository) {
    return Preconditions.checkNotNull(
        instance.provideCommonModel(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
