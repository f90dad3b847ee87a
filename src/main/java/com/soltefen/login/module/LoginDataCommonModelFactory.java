/*
 * Supplies CommonModel objects by calling LoginDataModule.provideCommonModel with a repository
 * manager taken from the given provider. It holds no cached value: each get() asks the provider
 * again and calls the module again. Any one-per-scope behaviour must come from a wrapper such as
 * DoubleCheck.
 */
package com.soltefen.login.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class LoginDataCommonModelFactory implements Factory<CommonModel> {
  private final LoginDataModule module;

  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public LoginDataCommonModelFactory(LoginDataModule module,
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommonModel get() {
    return provideCommonModel();
  }

  public CommonModel provideCommonModel() {
    // The repository manager is read from the provider on every call, not once at construction.
    return proxyProvideCommonModel(module, repositoryManagerProvider.get());
  }

  public static LoginDataCommonModelFactory create(LoginDataModule module,
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LoginDataCommonModelFactory(module, repositoryManagerProvider);
  }

  public static CommonModel proxyProvideCommonModel(LoginDataModule module,
      IRepositoryManager repositoryManager) {
    // A null returned by the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCommonModel(repositoryManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
