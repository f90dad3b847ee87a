/*
 * Sets SplashActivity's package-private imageLoader field from a static method, so code in this
 * package can fill the field without being the activity.
 */
package com.meta.games.mvp.ui.activity;

import com.jess.arms.http.imageloader.ImageLoader;

public final class SplashActivityInjector {

    public static void injectImageLoader(SplashActivity injectable, ImageLoader imageLoader) {
        injectable.imageLoader = imageLoader;
    }


}
