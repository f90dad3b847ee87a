/*
 * Builds SelectLevelPresenter instances for Dagger. It holds five providers, and each request
 * constructs a new presenter from the view provider. It then fills the error handler, application,
 * image loader and app manager through SelectLevelPresenterInjector, in that order. Nothing is
 * cached, so every request calls get on all five providers and returns a separate presenter.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.soltefen.task.mvp.contract.HomeContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements the raw Factory type, so get is typed as Object; code that wants the concrete
 * presenter type calls createPresenter instead.
 */
public final class SelectLevelPresenterFactory implements Factory {
    private final Provider<HomeContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    public SelectLevelPresenterFactory(Provider<HomeContract.View2> viewProvider,
                                       Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                       Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
                                       Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Delegates to createPresenter, so two calls never return the same instance.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * The view is the only constructor argument; the other four dependencies are assigned
     * afterwards, so they are still null while the SelectLevelPresenter constructor runs.
     */
    public SelectLevelPresenter createPresenter() {
        SelectLevelPresenter instance = new SelectLevelPresenter(viewProvider.get());
        SelectLevelPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        SelectLevelPresenterInjector.injectApplication(instance, applicationProvider.get());
        SelectLevelPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        SelectLevelPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point that matches the constructor. The providers are positional, so swapping
     * two arguments of the same generic shape would wire the wrong dependency.
     */
    public static SelectLevelPresenterFactory create(Provider<HomeContract.View2> viewProvider,
                                                     Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                                     Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
                                                     Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new SelectLevelPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
