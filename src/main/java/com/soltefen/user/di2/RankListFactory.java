/*
 * Supplies List<Rank> by calling RankModule.provideRanks through a static proxy that rejects null.
 * The binding needs no other dependency, so the module is the only stored field, and each get()
 * call invokes the module again.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.Rank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RankListFactory implements Factory<List<Rank>> {
  private final RankModule module;

  public RankListFactory(RankModule module) {
    this.module = module;
  }

  @Override
  public List<Rank> get() {
    return proxyProvideRankList(module);
  }

  public static RankListFactory create(RankModule module) {
    return new RankListFactory(module);
  }

  /**
   * A null list from provideRanks causes Preconditions to throw a NullPointerException carrying
   * the message below.
   */
  public static List<Rank> proxyProvideRankList(RankModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRanks(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
