/*
 * Wraps each AppComponent getter in a Provider lambda for the wiring in this package. Nothing is
 * cached here: every get() calls the AppComponent again, and a null result throws
 * NullPointerException with NOT_NULL as its message. Callers that want a single instance wrap
 * these providers, as DaggerRewardRecordComponent does with DoubleCheck.
 */
package com.soltefen.user.di;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The app-wide objects a component takes from its AppComponent; each get() asks the AppComponent
 * again and rejects a null answer.
 */
final class AppComponentProviders {
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Holds only static factories, so it is never instantiated.
     */
    private AppComponentProviders() {
    }

    static Provider<RxErrorHandler> rxErrorHandler(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
    }

    static Provider<Application> application(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
    }

    static Provider<ImageLoader> imageLoader(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL);
    }

    static Provider<AppManager> appManager(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
    }

    static Provider<IRepositoryManager> repositoryManager(AppComponent appComponent) {
        return () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
    }
}
