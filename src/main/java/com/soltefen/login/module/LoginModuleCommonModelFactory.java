/*
 * Supplies CommonModel objects by calling LoginModule.provideCommonModel with a repository manager
 * read from the given provider. It stores no result, so each get() calls the provider again and
 * produces whatever the module returns. Keeping one instance per scope is left to a caching
 * wrapper around this factory.
 */
package com.soltefen.login.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class LoginModuleCommonModelFactory implements Factory<CommonModel> {
  private final LoginModule module;

  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public LoginModuleCommonModelFactory(LoginModule module,
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommonModel get() {
    return provideCommonModel();
  }

  public CommonModel provideCommonModel() {
    // The repository manager is resolved lazily, once for each model request.
    return proxyProvideCommonModel(module, repositoryManagerProvider.get());
  }

  public static LoginModuleCommonModelFactory create(LoginModule module,
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LoginModuleCommonModelFactory(module, repositoryManagerProvider);
  }

  public static CommonModel proxyProvideCommonModel(LoginModule module,
      IRepositoryManager repositoryManager) {
    // A null model from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCommonModel(repositoryManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
