/*
 * Creates WithdrawaRecordAdapter for Dagger from WithdrawaRecordModule and a provider of
 * List<Item>. get() resolves the list and hands it to the static proxy, which calls
 * provideWithdrawaRecordAdapter and rejects null. No adapter is retained, so each get() call
 * constructs a new one.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.Item;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WithdrawaRecordAdapterFactory implements Factory<WithdrawaRecordAdapter> {
  private final WithdrawaRecordModule module;

  /**
   * Resolved inside get(). Under the module's ActivityScope list binding, it returns the single
   * List<Item> shared within the component.
   */
  private final Provider<List<Item>> listProvider;

  public WithdrawaRecordAdapterFactory(WithdrawaRecordModule module,  Provider<List<Item>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WithdrawaRecordAdapter get() {
    return proxyProvideWithdrawaRecordAdapter(module, listProvider.get());
  }

  public static WithdrawaRecordAdapterFactory create(
      WithdrawaRecordModule module,  Provider<List<Item>> listProvider) {
    return new WithdrawaRecordAdapterFactory(module, listProvider);
  }

  /**
   * Static wrapper around provideWithdrawaRecordAdapter. A null adapter causes a
   * NullPointerException carrying the message below.
   */
  public static WithdrawaRecordAdapter proxyProvideWithdrawaRecordAdapter(
      WithdrawaRecordModule instance, List<Item> list) {
    return Preconditions.checkNotNull(
        instance.provideWithdrawaRecordAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
