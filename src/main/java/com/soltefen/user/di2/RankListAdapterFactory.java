/*
 * Creates RankListAdapter for Dagger from RankModule and a provider of List<Rank>. get() first
 * resolves the list, then passes it to the static proxy, which calls provideRankListAdapter and
 * rejects null. No adapter is cached, so every get() call constructs a new one.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.Rank;
import com.soltefen.user.mvp.ui.adapter.RankListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RankListAdapterFactory implements Factory<RankListAdapter> {
  private final RankModule module;

  /**
   * Resolved on each get() call. Which list instance the adapter receives depends on how this
   * provider is scoped.
   */
  private final Provider<List<Rank>> listProvider;

  public RankListAdapterFactory(RankModule module, Provider<List<Rank>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RankListAdapter get() {
    return proxyProvideRankListAdapter(module, listProvider.get());
  }

  public static RankListAdapterFactory create(
      RankModule module, Provider<List<Rank>> listProvider) {
    return new RankListAdapterFactory(module, listProvider);
  }

  /**
   * Static route to provideRankListAdapter. A null adapter raises a NullPointerException with the
   * message below.
   */
  public static RankListAdapter proxyProvideRankListAdapter(
      RankModule instance, List<Rank> list) {
    return Preconditions.checkNotNull(
        instance.provideRankListAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
