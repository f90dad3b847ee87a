/*
 * Builds RewardRecordAdapter for Dagger from RewardRecordModule and a provider of
 * List<RewardRecord>. get() resolves the list and passes it through the static proxy to
 * provideRewardRecordAdapter, which must not return null. The factory caches nothing, so each
 * get() call creates a new adapter.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.RewardRecord;
import com.soltefen.user.mvp.ui.adapter.RewardRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RewardRecordAdapterFactory implements Factory<RewardRecordAdapter> {
  private final RewardRecordModule module;

  /**
   * Resolved inside get(). When the list binding is ActivityScope, this returns the same list
   * instance that is injected elsewhere in that component.
   */
  private final Provider<List<RewardRecord>> listProvider;

  public RewardRecordAdapterFactory(RewardRecordModule module, Provider<List<RewardRecord>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RewardRecordAdapter get() {
    return proxyProvideRewardRecordAdapter(module, listProvider.get());
  }

  public static RewardRecordAdapterFactory create(
      RewardRecordModule module,  Provider<List<RewardRecord>> listProvider) {
    return new RewardRecordAdapterFactory(module, listProvider);
  }

  /**
   * Static wrapper around provideRewardRecordAdapter. A null return raises a NullPointerException
   * carrying the message below.
   */
  public static RewardRecordAdapter proxyProvideRewardRecordAdapter(
      RewardRecordModule instance, List<RewardRecord> list) {
    return Preconditions.checkNotNull(
        instance.provideRewardRecordAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
