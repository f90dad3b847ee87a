/*
 * Supplies LoginModel objects by calling LoginFlowModule.provideLoginModel with the repository
 * manager from the given provider. Every get() repeats both calls. RegisterComponentImpl wraps
 * this factory in DoubleCheck, which limits it to one LoginModel per component instance.
 */
package com.soltefen.login.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginFlowLoginModelFactory implements Factory<LoginModel> {
  private final LoginFlowModule module;

  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public LoginFlowLoginModelFactory(LoginFlowModule module,
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LoginModel get() {
    return provideLoginModel();
  }

  public LoginModel provideLoginModel() {
    // The repository manager is fetched when a model is requested, not when the factory is
    // created.
    return proxyProvideLoginModel(module, repositoryManagerProvider.get());
  }

  public static LoginFlowLoginModelFactory create(LoginFlowModule module,
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LoginFlowLoginModelFactory(module, repositoryManagerProvider);
  }

  public static LoginModel proxyProvideLoginModel(LoginFlowModule module,
      IRepositoryManager repositoryManager) {
    // A null from provideLoginModel throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(repositoryManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
