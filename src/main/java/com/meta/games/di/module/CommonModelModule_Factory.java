/*
 * Supplies CommonModel instances by calling CommonModelModule.provideCommonModel with a repository
 * manager read from the provider on each request.
 */
package com.meta.games.di.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class CommonModelModule_Factory implements Factory<CommonModel> {
  private final CommonModelModule module;

  private final Provider<IRepositoryManager> provider;

  public CommonModelModule_Factory(CommonModelModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CommonModel get() {
    // Nothing is cached in this class: each get reads the provider again and asks the module for a
    // new model.
    return proxyProvideCommonModel(module, provider.get());
  }

  public static CommonModelModule_Factory create(CommonModelModule module,
      Provider<IRepositoryManager> provider) {
    return new CommonModelModule_Factory(module, provider);
  }

  public static CommonModel proxyProvideCommonModel(CommonModelModule instance,
      IRepositoryManager repositoryManager) {
    // A null from the module method fails with this message, because that method is not marked
    // nullable.
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
