/*
 * Creates SubordinateListAdapter for Dagger from SubordinateListModule and a provider of
 * List<UserReward>. get() resolves the list first, then hands it to the static proxy, which calls
 * provideSubordinateListAdapter and rejects null. Nothing is cached, so each get() call constructs
 * another adapter.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.UserReward;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SubordinateListAdapterFactory implements Factory<SubordinateListAdapter> {
  private final SubordinateListModule module;

  /**
   * Resolved on every get() call. Under the module's ActivityScope list binding, it yields the
   * single list shared within the component.
   */
  private final Provider<List<UserReward>> listProvider;

  public SubordinateListAdapterFactory(SubordinateListModule module,  Provider<List<UserReward>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public SubordinateListAdapter get() {
    return proxyProvideSubordinateListAdapter(module, listProvider.get());
  }

  public static SubordinateListAdapterFactory create(
      SubordinateListModule module,  Provider<List<UserReward>> listProvider) {
    return new SubordinateListAdapterFactory(module, listProvider);
  }

  /**
   * Static wrapper around provideSubordinateListAdapter. A null adapter causes a
   * NullPointerException carrying the message below.
   */
  public static SubordinateListAdapter proxyProvideSubordinateListAdapter(
      SubordinateListModule instance, List<UserReward> list) {
    return Preconditions.checkNotNull(
        instance.provideSubordinateListAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
