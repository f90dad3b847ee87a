/*
 * Builds TransferRecordAdapter for Dagger from TransferRecordModule and a provider of
 * List<TransferRecord>. get() resolves the list and passes it through the static proxy to
 * provideTransferRecordAdapter, which must not return null. Since nothing is cached, each get()
 * call creates a new adapter.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.TransferRecord;
import com.soltefen.user.mvp.ui.adapter.TransferRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TransferRecordAdapterFactory implements Factory<TransferRecordAdapter> {
  private final TransferRecordModule module;

  /**
   * Resolved inside get(). With the module's FragmentScope list binding, this is the one list
   * instance shared within a fragment-scoped component.
   */
  private final Provider<List<TransferRecord>> listProvider;

  public TransferRecordAdapterFactory(TransferRecordModule module, Provider<List<TransferRecord>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public TransferRecordAdapter get() {
    return proxyProvideTransferRecordAdapter(module, listProvider.get());
  }

  public static TransferRecordAdapterFactory create(
      TransferRecordModule module, Provider<List<TransferRecord>> listProvider) {
    return new TransferRecordAdapterFactory(module, listProvider);
  }

  /**
   * Static wrapper around provideTransferRecordAdapter. A null adapter raises a
   * NullPointerException with the message below.
   */
  public static TransferRecordAdapter proxyProvideTransferRecordAdapter(
      TransferRecordModule instance, List<TransferRecord> list) {
    return Preconditions.checkNotNull(
        instance.provideTransferRecordAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
