/*
 * Supplies CommonModel objects by calling LoginFlowModule.provideCommonModel with a repository
 * manager taken from the given provider. It caches nothing. RegisterComponentImpl wraps it in
 * DoubleCheck, which is how a single CommonModel per component comes about.
 */
package com.soltefen.login.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class LoginFlowCommonModelFactory implements Factory<CommonModel> {
  private final LoginFlowModule module;

  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  public LoginFlowCommonModelFactory(LoginFlowModule module,
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommonModel get() {
    return provideCommonModel();
  }

  public CommonModel provideCommonModel() {
    // The repository manager provider is called on every invocation, so it is asked again for each
    // new model.
    return proxyProvideCommonModel(module, repositoryManagerProvider.get());
  }

  public static LoginFlowCommonModelFactory create(LoginFlowModule module,
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LoginFlowCommonModelFactory(module, repositoryManagerProvider);
  }

  public static CommonModel proxyProvideCommonModel(LoginFlowModule module,
      IRepositoryManager repositoryManager) {
    // A null return from the module method becomes a NullPointerException with this message, so a
    // null model never reaches the presenter.
    return Preconditions.checkNotNull(
        module.provideCommonModel(repositoryManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
