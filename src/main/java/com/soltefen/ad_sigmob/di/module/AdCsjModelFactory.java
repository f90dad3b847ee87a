/*
 * Dagger factory that builds an AdCsjModel by calling AdCsjModule's provider method with an
 * IRepositoryManager taken from the given Provider. get and createInstance both go through the
 * static proxy method. The factory keeps no instance itself, so each get call produces a new
 * model.
 */
package com.soltefen.ad_sigmob.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.ad_sigmob.mvp.model.AdCsjModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdCsjModelFactory implements Factory<AdCsjModel> {
  private final AdCsjModule module;

  private final Provider<IRepositoryManager> appComponentProvider;

  public AdCsjModelFactory(AdCsjModule module, Provider<IRepositoryManager> appComponentProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public AdCsjModel get() {
    return createInstance();
  }

  public AdCsjModel createInstance() {
    return proxyProvideAdCsjModel(module, appComponentProvider.get());
  }

  public static AdCsjModelFactory create(AdCsjModule module,
      Provider<IRepositoryManager> appComponentProvider) {
    return new AdCsjModelFactory(module, appComponentProvider);
  }

  public static AdCsjModel proxyProvideAdCsjModel(
      AdCsjModule instance, IRepositoryManager repositoryManager) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideAdCsjModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
