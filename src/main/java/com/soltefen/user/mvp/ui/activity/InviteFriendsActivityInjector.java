/*
 * Static setter that hands an ImageLoader to an InviteFriendsActivity by writing its
 * package-visible imageLoader field.
 */
package com.soltefen.user.mvp.ui.activity;

import com.jess.arms.http.imageloader.ImageLoader;

/**
 * ================================================
 * 有关 {@link InviteFriendsActivity} 的注射器
 *
 * ================================================
 */

public final class InviteFriendsActivityInjector {

    /**
     * 注入 {@link ImageLoader}
     */
    public static void injectImageLoader(InviteFriendsActivity activity, ImageLoader imageLoader) {
        // Plain assignment, so any earlier loader is replaced.
        activity.imageLoader = imageLoader;
    }
}
