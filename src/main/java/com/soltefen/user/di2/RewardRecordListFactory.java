/*
 * Supplies List<RewardRecord> by calling RewardRecordModule.provideRewardRecordList through a
 * null-checking proxy. It has no dependencies beyond the module. Because the module returns a new
 * ArrayList on every call, an unscoped use of this factory would produce a separate empty list on
 * each get().
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.RewardRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RewardRecordListFactory implements Factory<List<RewardRecord>> {
  private final RewardRecordModule module;

  public RewardRecordListFactory(RewardRecordModule module) {
    this.module = module;
  }

  @Override
  public List<RewardRecord> get() {
    return proxyProvideRewardRecordList(module);
  }

  public static RewardRecordListFactory create(RewardRecordModule module) {
    return new RewardRecordListFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below if provideRewardRecordList returns null.
   */
  public static List<RewardRecord> proxyProvideRewardRecordList(RewardRecordModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRewardRecordList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
