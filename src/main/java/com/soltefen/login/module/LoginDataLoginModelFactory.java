/*
 * Supplies LoginModel objects by calling LoginDataModule.provideLoginModel with a repository
 * manager taken from the given provider. Nothing is cached, so every get() makes a fresh provider
 * call and a fresh module call. Reuse within a scope has to come from wrapping this factory in a
 * caching provider.
 */
package com.soltefen.login.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginDataLoginModelFactory implements Factory<LoginModel> {
  private final LoginDataModule module;

  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public LoginDataLoginModelFactory(LoginDataModule module,
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LoginModel get() {
    return provideLoginModel();
  }

  public LoginModel provideLoginModel() {
    // The provider is consulted at call time, so the factory can be created before the repository
    // manager is available.
    return proxyProvideLoginModel(module, repositoryManagerProvider.get());
  }

  public static LoginDataLoginModelFactory create(LoginDataModule module,
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LoginDataLoginModelFactory(module, repositoryManagerProvider);
  }

  public static LoginModel proxyProvideLoginModel(LoginDataModule module,
      IRepositoryManager repositoryManager) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(repositoryManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
