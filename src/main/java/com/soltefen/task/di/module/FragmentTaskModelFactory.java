/*
 * Dagger Factory that yields a TaskModel by calling FragmentModule.provideTaskModel with a
 * repository manager taken fresh from the provider on each get. The factory does no caching
 * itself, so each get call constructs a new TaskModel. Keeping one instance per scope is left to
 * whatever wraps this factory.
 */
package com.soltefen.task.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.task.mvp.model.TaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentTaskModelFactory implements Factory<TaskModel> {
  private final FragmentModule module;

  private final Provider<IRepositoryManager> provider;

  public FragmentTaskModelFactory(FragmentModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TaskModel get() {
    return proxyProvideTaskModel(module, provider.get());
  }

  public static FragmentTaskModelFactory create(FragmentModule module, Provider<IRepositoryManager> provider) {
    return new FragmentTaskModelFactory(module, provider);
  }

  public static TaskModel proxyProvideTaskModel(FragmentModule instance, IRepositoryManager repositoryManager) {
    // If the provider method returns null, Dagger's checkNotNull throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideTaskModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
