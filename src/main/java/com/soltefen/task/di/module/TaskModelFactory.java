/*
 * Dagger Factory that yields a TaskModel through TaskModule.provideTaskModel, pulling the
 * repository manager from the provider on each get. Each call constructs a new model, and any
 * scoping happens outside this class.
 */
package com.soltefen.task.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.task.mvp.model.TaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModelFactory implements Factory<TaskModel> {
  private final TaskModule module;

  private final Provider<IRepositoryManager> provider;

  public TaskModelFactory(TaskModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TaskModel get() {
    return proxyProvideTaskModel(module, provider.get());
  }

  public static TaskModelFactory create(TaskModule module, Provider<IRepositoryManager> provider) {
    return new TaskModelFactory(module, provider);
  }

  public static TaskModel proxyProvideTaskModel(TaskModule instance, IRepositoryManager repositoryManager) {
    // If the provider method returns null, Dagger's checkNotNull throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideTaskModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
