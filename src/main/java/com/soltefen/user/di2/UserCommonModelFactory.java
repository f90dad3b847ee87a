/*
 * Produces CommonModel from UserCommonModule for Dagger. get() resolves an IRepositoryManager from
 * the provider and passes it to the static proxy, which calls provideCommonModel and refuses null.
 * The factory stores no result, so each get() call constructs a new CommonModel.
 */
package com.soltefen.user.di2;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class UserCommonModelFactory implements Factory<CommonModel> {
  private final UserCommonModule module;

  /**
   * Read lazily inside get(), once per call, so no manager is needed when the factory is created.
   */
  private final Provider<IRepositoryManager> contextProvider;

  public UserCommonModelFactory(UserCommonModule module,  Provider<IRepositoryManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonModel get() {
    return proxyProvideCommonModel(module, contextProvider.get());
  }

  public static UserCommonModelFactory create(
      UserCommonModule module, Provider<IRepositoryManager> contextProvider) {
    return new UserCommonModelFactory(module, contextProvider);
  }

  /**
   * Static wrapper around provideCommonModel. A null return raises a NullPointerException carrying
   * the message below.
   */
  public static CommonModel proxyProvideCommonModel(
      UserCommonModule instance, IRepositoryManager repository) {
    return Preconditions.checkNotNull(
        instance.provideCommonModel(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
