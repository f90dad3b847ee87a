/*
 * Factory for BalanceRecordAdapter backed by BalanceModule: get() takes the current records list
 * from recordsProvider and passes it to the module's provideBalanceRecordAdapter. The static
 * create builds the factory, and the static proxy builds an adapter directly from a module and a
 * list. No adapter is kept, so each get() produces a new call into the module.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.RewardRecord;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ProvideBalanceRecordAdapterFactory implements Factory<BalanceRecordAdapter> {
    private final BalanceModule module;
    /**
     * Source of the List<RewardRecord> the adapter is built on; a fresh get() on it happens for
     * every adapter requested.
     */
    private final Provider<List<RewardRecord>> recordsProvider;

    public ProvideBalanceRecordAdapterFactory(BalanceModule module, Provider<List<RewardRecord>> recordsProvider) {
        this.module = module;
        this.recordsProvider = recordsProvider;
    }

    @Override
    public BalanceRecordAdapter get() {
        return provideAdapter();
    }

    public BalanceRecordAdapter provideAdapter() {
        return proxyProvideAdapter(module, recordsProvider.get());
    }

    public static ProvideBalanceRecordAdapterFactory create(BalanceModule module, Provider<List<RewardRecord>> recordsProvider) {
        return new ProvideBalanceRecordAdapterFactory(module, recordsProvider);
    }

    public static BalanceRecordAdapter proxyProvideAdapter(BalanceModule instance, List<RewardRecord> records) {
        // checkNotNull throws a NullPointerException with this message if the module returns a
        // null adapter.
        return Preconditions.checkNotNull(instance.provideBalanceRecordAdapter(records), "Cannot return null from a non-@Nullable @Provides method");
    }
}
