/*
 * Supplies List<TransferRecord> by calling TransferRecordModule.provideTransferRecordList through
 * a proxy that rejects null. It depends only on the module. Every get() call invokes the module,
 * which returns a new empty ArrayList, so sharing one list relies on the binding's scope.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.TransferRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class TransferRecordListFactory implements Factory<List<TransferRecord>> {
  private final TransferRecordModule module;

  public TransferRecordListFactory(TransferRecordModule module) {
    this.module = module;
  }

  @Override
  public List<TransferRecord> get() {
    return proxyProvideTransferRecordList(module);
  }

  public static TransferRecordListFactory create(TransferRecordModule module) {
    return new TransferRecordListFactory(module);
  }

  /**
   * If provideTransferRecordList returns null, Preconditions throws a NullPointerException
   * carrying the message below.
   */
  public static List<TransferRecord> proxyProvideTransferRecordList(TransferRecordModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTransferRecordList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
