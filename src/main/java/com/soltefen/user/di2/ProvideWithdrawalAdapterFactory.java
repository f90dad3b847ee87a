/*
 * Factory for WithdrawalAccountAdapter backed by WithdrawalAccountModule: get() asks
 * accountsProvider for the accounts list and passes it to the module's
 * provideWithdrawalAccountAdapter. The static create builds the factory, and the static proxy
 * builds an adapter from a module and a list the caller already has. No adapter is cached, so each
 * get() queries the provider and calls the module again.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.WithdrawalAccount;
import com.soltefen.user.mvp.ui.adapter.WithdrawalAccountAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ProvideWithdrawalAdapterFactory implements Factory<WithdrawalAccountAdapter> {
    private final WithdrawalAccountModule module;
    /**
     * Supplies the accounts list the adapter is built on; whether successive adapters share one
     * list depends on this provider's scoping.
     */
    private final Provider<List<WithdrawalAccount>> accountsProvider;

    public ProvideWithdrawalAdapterFactory(WithdrawalAccountModule module, Provider<List<WithdrawalAccount>> accountsProvider) {
        this.module = module;
        this.accountsProvider = accountsProvider;
    }

    @Override
    public WithdrawalAccountAdapter get() {
        return provideAdapter();
    }

    public WithdrawalAccountAdapter provideAdapter() {
        return proxyProvideAdapter(module, accountsProvider.get());
    }

    public static ProvideWithdrawalAdapterFactory create(WithdrawalAccountModule module, Provider<List<WithdrawalAccount>> accountsProvider) {
        return new ProvideWithdrawalAdapterFactory(module, accountsProvider);
    }

    public static WithdrawalAccountAdapter proxyProvideAdapter(WithdrawalAccountModule instance, List<WithdrawalAccount> accounts) {
        // A null adapter from the module raises a NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(instance.provideWithdrawalAccountAdapter(accounts), "Cannot return null from a non-@Nullable @Provides method");
    }
}
