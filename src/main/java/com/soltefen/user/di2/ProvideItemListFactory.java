/*
 * Factory that yields a List<Item> by calling provideWithdrawaRecordList() on the
 * WithdrawaRecordModule it holds; get() goes through provideItems() to the static proxy, which
 * callers can also use with a module instance.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.Item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ProvideItemListFactory implements Factory<List<Item>> {
    private final WithdrawaRecordModule module;

    public ProvideItemListFactory(WithdrawaRecordModule module) {
        this.module = module;
    }

    @Override
    public List<Item> get() {
        return provideItems();
    }

    public List<Item> provideItems() {
        return proxyProvideItems(module);
    }

    public static ProvideItemListFactory create(WithdrawaRecordModule module) {
        return new ProvideItemListFactory(module);
    }

    public static List<Item> proxyProvideItems(WithdrawaRecordModule instance) {
        // If the module returns null, a NullPointerException with this message is thrown.
        return Preconditions.checkNotNull(instance.provideWithdrawaRecordList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
