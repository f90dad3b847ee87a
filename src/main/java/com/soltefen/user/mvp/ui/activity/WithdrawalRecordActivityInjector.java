/*
 * Static setter that puts a given WithdrawaRecordAdapter into a WithdrawalRecordActivity's adapter
 * field, as one member-injection step.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

/**
 * ================================================
 * 有关 {@link WithdrawalRecordActivity} 的注射器
 *
 * ================================================
 */

public final class WithdrawalRecordActivityInjector {

    /**
     * 注入 {@link WithdrawaRecordAdapter}
     */
    public static void injectAdapter(WithdrawalRecordActivity withdrawalRecordActivity, WithdrawaRecordAdapter adapter) {
        // Plain assignment, so any earlier adapter is replaced.
        withdrawalRecordActivity.adapter = adapter;
    }
}
