/*
 * Static setter that puts a given SubordinateListAdapter into a SubordinateListActivity's adapter
 * field, as one member-injection step.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

/**
 * ================================================
 * 有关 {@link SubordinateListActivity} 的注射器
 *
 * ================================================
 */

public final class SubordinateListActivityInjector {

    /**
     * 注入 {@link SubordinateListAdapter}
     */
    public static void injectAdapter(SubordinateListActivity subordinateListActivity, SubordinateListAdapter adapter) {
        // Plain assignment, so any earlier adapter is replaced.
        subordinateListActivity.adapter = adapter;
    }
}
