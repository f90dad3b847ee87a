/* Stand-in for MVPArms (com.jess.arms): the application-wide objects every screen's component depends on. */
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * MVPArms's AppComponent also exposes the OkHttpClient, Gson, cache directory, cache factory and
 * an executor.
 */
public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Cache<String, Object> extras();
}
