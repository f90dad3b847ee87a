/*
 * Static setter that puts a given ArticleListAdapter into an ArticleListActivity's adapter field,
 * as one member-injection step.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.ArticleListAdapter;

/**
 * ================================================
 * 有关 {@link ArticleListActivity} 的注射器
 *
 * ================================================
 */

public final class ArticleListActivityInjector {

    /**
     * 注入 {@link ArticleListAdapter}
     */
    public static void injectAdapter(ArticleListActivity articleListActivity, ArticleListAdapter adapter) {
        // Plain assignment, so any earlier adapter is replaced.
        articleListActivity.adapter = adapter;
    }
}
