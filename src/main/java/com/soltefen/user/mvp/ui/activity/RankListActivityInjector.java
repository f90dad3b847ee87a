/*
 * Static setter that puts a given RankListAdapter into a RankListActivity's adapter field, as one
 * member-injection step.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.RankListAdapter;

/**
 * ================================================
 * 有关 {@link RankListActivity} 的注射器
 *
 * ================================================
 */

public final class RankListActivityInjector {

    /**
     * 注入 {@link RankListAdapter}
     */
    public static void injectAdapter(RankListActivity rankListActivity, RankListAdapter rankListAdapter) {
        // Plain assignment, so any earlier adapter is replaced.
        rankListActivity.adapter = rankListAdapter;
    }
}
