/*
 * Dagger factory that builds a CommonModel by calling CommonModule's provider method with an
 * IRepositoryManager read from the given Provider. get and createInstance both route through the
 * static proxy method. The factory stores no instance, so each get yields a new model.
 */
package com.soltefen.ad_sigmob.di.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class CommonModelFactory implements Factory<CommonModel> {
  private final CommonModule module;

  private final Provider<IRepositoryManager> appComponentProvider;

  public CommonModelFactory(CommonModule module, Provider<IRepositoryManager> appComponentProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public CommonModel get() {
    return createInstance();
  }

  public CommonModel createInstance() {
    return proxyProvideCommonModel(module, appComponentProvider.get());
  }

  public static CommonModelFactory create(CommonModule module,
      Provider<IRepositoryManager> appComponentProvider) {
    return new CommonModelFactory(module, appComponentProvider);
  }

  public static CommonModel proxyProvideCommonModel(
      CommonModule instance, IRepositoryManager repositoryManager) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
