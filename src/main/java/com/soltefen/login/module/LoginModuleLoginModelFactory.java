/*
 * Supplies LoginModel objects by calling LoginModule.provideLoginModel with a repository manager
 * read from the given provider. It has no cache of its own: repeated get() calls repeat both the
 * provider lookup and the module call, so one-per-scope reuse must come from a wrapper.
 */
package com.soltefen.login.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleLoginModelFactory implements Factory<LoginModel> {
  private final LoginModule module;

  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public LoginModuleLoginModelFactory(LoginModule module,
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LoginModel get() {
    return provideLoginModel();
  }

  public LoginModel provideLoginModel() {
    // The repository manager is resolved anew on every request.
    return proxyProvideLoginModel(module, repositoryManagerProvider.get());
  }

  public static LoginModuleLoginModelFactory create(LoginModule module,
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LoginModuleLoginModelFactory(module, repositoryManagerProvider);
  }

  public static LoginModel proxyProvideLoginModel(LoginModule module,
      IRepositoryManager repositoryManager) {
    // A null model from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(repositoryManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
