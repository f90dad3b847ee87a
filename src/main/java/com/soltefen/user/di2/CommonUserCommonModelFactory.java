/*
 * Builds CommonModel objects from CommonUserModule for Dagger. get() pulls an IRepositoryManager
 * from the stored provider and hands it to the static proxy. The proxy calls the module's
 * provideCommonModel and refuses a null result. Nothing is cached here, so each get() call returns
 * a newly built model.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class CommonUserCommonModelFactory implements Factory<CommonModel> {
  private final CommonUserModule module;

  /**
   * Read lazily, once per get() call and never in the constructor, so the repository manager does
   * not have to exist when the factory is created.
   */
  private final Provider<com.jess.arms.integration.IRepositoryManager> contextProvider;

  public CommonUserCommonModelFactory(CommonUserModule module, Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonModel get() {
    return proxyProvideCommonModel(module, contextProvider.get());
  }

  public static CommonUserCommonModelFactory create(
      CommonUserModule module,  Provider<com.jess.arms.integration.IRepositoryManager> contextProvider) {
    return new CommonUserCommonModelFactory(module, contextProvider);
  }

  /**
   * Static route that needs no factory instance. If provideCommonModel returns null, Preconditions
   * throws a NullPointerException carrying the message below.
   */
  public static CommonModel proxyProvideCommonModel(
      CommonUserModule instance, IRepositoryManager repository) {
    return Preconditions.checkNotNull(
        instance.provideCommonModel(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
