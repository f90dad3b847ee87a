/*
 * Static setter that stores a given WithdrawalAccountAdapter in an AccountWithdrawalActivity's
 * adapter field, doing one member-injection step from outside the activity.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.WithdrawalAccountAdapter;

/**
 * ================================================
 * 有关 {@link AccountWithdrawalActivity} 的注射器
 *
 * ================================================
 */

public final class AccountWithdrawalActivityInjector {

    /**
     * 注入 {@link WithdrawalAccountAdapter}
     */
    public static void injectAdapter(AccountWithdrawalActivity accountWithdrawalActivity, WithdrawalAccountAdapter withdrawalAccountAdapter) {
        // The field must stay visible within this package for this assignment to compile.
        accountWithdrawalActivity.withdrawalAccountAdapter = withdrawalAccountAdapter;
    }
}
