/*
 * Supplies CommonModel instances through ModelModule.provideCommonModel, reading a repository
 * manager from the provider on every get.
 */
package com.meta.games.di.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class ModelModule_CommonModelFactory implements Factory<CommonModel> {
  private final ModelModule module;

  private final Provider<IRepositoryManager> provider;

  public ModelModule_CommonModelFactory(ModelModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CommonModel get() {
    // Each call builds a separate model, and nothing is kept between calls in this class.
    return proxyProvideCommonModel(module, provider.get());
  }

  public static ModelModule_CommonModelFactory create(ModelModule module,
      Provider<IRepositoryManager> provider) {
    return new ModelModule_CommonModelFactory(module, provider);
  }

  public static CommonModel proxyProvideCommonModel(ModelModule instance,
      IRepositoryManager repositoryManager) {
    // Throws with the given message if the module method returns null, since that method is not
    // marked nullable.
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
