/*
 * Factory that yields a List<RewardRecord> by calling provideBalanceRecords() on its
 * BalanceModule; get() routes through provideRecords() to the static proxy, which also works
 * without a factory instance.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.RewardRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ProvideBalanceRecordsFactory implements Factory<List<RewardRecord>>{
    private final BalanceModule module;

    public ProvideBalanceRecordsFactory(BalanceModule module) {
        this.module = module;
    }

    @Override
    public List<RewardRecord> get() {
        return provideRecords();
    }

    public List<RewardRecord> provideRecords() {
        return proxyProvideRecords(module);
    }

    public static ProvideBalanceRecordsFactory create(BalanceModule module) {
        return new ProvideBalanceRecordsFactory(module);
    }

    public static List<RewardRecord> proxyProvideRecords(BalanceModule instance) {
        // A null list from the module becomes a NullPointerException carrying this message rather
        // than a null result.
        return Preconditions.checkNotNull(instance.provideBalanceRecords(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
