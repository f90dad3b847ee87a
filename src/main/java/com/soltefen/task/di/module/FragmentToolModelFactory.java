/*
 * Dagger Factory that yields a ToolModel by calling FragmentModule.provideToolModel with a
 * repository manager taken fresh from the provider on each get. The factory does no caching
 * itself, so each get call constructs a new ToolModel. Keeping one instance per scope is left to
 * whatever wraps this factory.
 */
package com.soltefen.task.di.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.ToolModel;

public final class FragmentToolModelFactory implements Factory<ToolModel> {
  private final FragmentModule module;

  private final Provider<IRepositoryManager> provider;

  public FragmentToolModelFactory(FragmentModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ToolModel get() {
    return proxyProvideToolModel(module, provider.get());
  }

  public static FragmentToolModelFactory create(FragmentModule module, Provider<IRepositoryManager> provider) {
    return new FragmentToolModelFactory(module, provider);
  }

  public static ToolModel proxyProvideToolModel(FragmentModule instance, IRepositoryManager repositoryManager) {
    // If the provider method returns null, Dagger's checkNotNull throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideToolModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
