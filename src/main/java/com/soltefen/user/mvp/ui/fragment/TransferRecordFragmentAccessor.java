/*
 * Assigns a TransferRecordFragment's adapter field from outside the fragment, relying on package
 * access.
 */
package com.soltefen.user.mvp.ui.fragment;

import com.soltefen.user.mvp.ui.adapter.TransferRecordAdapter;

public final class TransferRecordFragmentAccessor {
  public static void setAdapter(TransferRecordFragment fragment, TransferRecordAdapter adapter) {
    fragment.adapter=adapter;
  }
}
