/*
 * Factory that yields a List<WithdrawalAccount> by calling provideWithdrawalAccountList() on the
 * WithdrawalAccountModule it holds. get() goes through provideAccounts() to the static proxy,
 * which callers may also use with just a module instance; nothing is cached, so each get() calls
 * the module again.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.WithdrawalAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ProvideWithdrawalAccountListFactory implements Factory<List<WithdrawalAccount>> {
    private final WithdrawalAccountModule module;

    public ProvideWithdrawalAccountListFactory(WithdrawalAccountModule module) {
        this.module = module;
    }

    @Override
    public List<WithdrawalAccount> get() {
        return provideAccounts();
    }

    public List<WithdrawalAccount> provideAccounts() {
        return proxyProvideAccounts(module);
    }

    public static ProvideWithdrawalAccountListFactory create(WithdrawalAccountModule module) {
        return new ProvideWithdrawalAccountListFactory(module);
    }

    public static List<WithdrawalAccount> proxyProvideAccounts(WithdrawalAccountModule instance) {
        // checkNotNull throws a NullPointerException with this message if the module returns a
        // null list.
        return Preconditions.checkNotNull(instance.provideWithdrawalAccountList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
