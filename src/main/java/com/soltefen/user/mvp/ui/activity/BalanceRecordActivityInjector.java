/*
 * Static setter that puts a given BalanceRecordAdapter into a BalanceRecordActivity's adapter
 * field, as one member-injection step.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

/**
 * ================================================
 * 有关 {@link BalanceRecordActivity} 的注射器
 *
 * ================================================
 */

public final class BalanceRecordActivityInjector {

    /**
     * 注入 {@link BalanceRecordAdapter}
     */
    public static void injectAdapter(BalanceRecordActivity balanceRecordActivity, BalanceRecordAdapter adapter) {
        // Plain assignment, so any earlier adapter is replaced.
        balanceRecordActivity.adapter = adapter;
    }
}
