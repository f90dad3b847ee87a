/*
 * Supplies MainModel instances through ModelModule.provideMainModel, reading a repository manager
 * from the provider on every get.
 */
package com.meta.games.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.meta.games.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_MainModelFactory implements Factory<MainModel> {
  private final ModelModule module;

  private final Provider<IRepositoryManager> provider;

  public ModelModule_MainModelFactory(ModelModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainModel get() {
    // Each call reads the provider afresh and gets a new model from the module.
    return proxyProvideMainModel(module, provider.get());
  }

  public static ModelModule_MainModelFactory create(ModelModule module, Provider<IRepositoryManager> provider) {
    return new ModelModule_MainModelFactory(module, provider);
  }

  public static MainModel proxyProvideMainModel(ModelModule instance, IRepositoryManager repositoryManager) {
    // Throws with the given message if the module method returns null, since that method is not
    // marked nullable.
    return Preconditions.checkNotNull(instance.provideMainModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
