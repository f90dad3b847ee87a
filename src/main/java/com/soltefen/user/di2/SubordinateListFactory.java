/*
 * Supplies List<UserReward> via SubordinateListModule.provideSubordinateList, passed through a
 * proxy that rejects null. The module is the only dependency. Each get() call invokes the module
 * again, and the module returns a new empty ArrayList each time.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.UserReward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SubordinateListFactory implements Factory<List<UserReward>> {
  private final SubordinateListModule module;

  public SubordinateListFactory(SubordinateListModule module) {
    this.module = module;
  }

  @Override
  public List<UserReward> get() {
    return proxyProvideSubordinateList(module);
  }

  public static SubordinateListFactory create(SubordinateListModule module) {
    return new SubordinateListFactory(module);
  }

  /**
   * A null list from provideSubordinateList makes Preconditions throw a NullPointerException with
   * the message below.
   */
  public static List<UserReward> proxyProvideSubordinateList(SubordinateListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSubordinateList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
