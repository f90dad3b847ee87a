/*
 * Static setter that puts a given RewardRecordAdapter into a RewardRecordActivity's adapter field,
 * as one member-injection step.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.RewardRecordAdapter;

/**
 * ================================================
 * 有关 {@link RewardRecordActivity} 的注射器
 *
 * ================================================
 */

public final class RewardRecordActivityInjector {

    /**
     * 注入 {@link RewardRecordAdapter}
     */
    public static void injectAdapter(RewardRecordActivity rewardRecordActivity, RewardRecordAdapter adapter) {
        // Plain assignment, so any earlier adapter is replaced.
        rewardRecordActivity.adapter = adapter;
    }
}
