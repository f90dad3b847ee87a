/*
 * Produces TransferRecordPresenter objects by passing a BindContract.View2 to the constructor,
 * then setting the error handler, application, image loader, app manager, user model and a
 * TransferRecordAdapter through TransferRecordPresenterInjector. The seven providers are captured
 * in the constructor and read only inside createPresenter, one get() each per presenter. So the
 * adapter a presenter receives is whatever adapterProvider yields at the moment that presenter is
 * created.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.BindContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.TransferRecordAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TransferRecordPresenterFactory implements Factory {
    private final Provider<BindContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<UserModel> userModelProvider;
    /**
     * Supplies the list adapter the presenter fills. Whether presenters share one adapter depends
     * on this provider, not on this factory.
     */
    private final Provider<TransferRecordAdapter> adapterProvider;

    public TransferRecordPresenterFactory(Provider<BindContract.View2> viewProvider,
                                          Provider<RxErrorHandler> errorHandlerProvider,
                                          Provider<Application> applicationProvider,
                                          Provider<ImageLoader> imageLoaderProvider,
                                          Provider<AppManager> appManagerProvider,
                                          Provider<UserModel> userModelProvider,
                                          Provider<TransferRecordAdapter> adapterProvider) {
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.userModelProvider = userModelProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public Object get() {
        // Untyped because Factory is implemented raw; createPresenter returns the same object
        // typed as TransferRecordPresenter.
        return createPresenter();
    }

    public TransferRecordPresenter createPresenter() {
        TransferRecordPresenter presenter =  new TransferRecordPresenter(viewProvider.get());
        TransferRecordPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        TransferRecordPresenterInjector.injectApplication(presenter, applicationProvider.get());
        TransferRecordPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        TransferRecordPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        TransferRecordPresenterInjector.injectUserModel(presenter, userModelProvider.get());
        // The adapter is injected last; like every field set here, it stays null until its
        // injector call has run.
        TransferRecordPresenterInjector.injectAdapter(presenter, adapterProvider.get());
        return presenter;
    }

    /**
     * Static counterpart of the constructor, taking the providers in the same order.
     */
    public static TransferRecordPresenterFactory create(Provider<BindContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<UserModel> userModelProvider, Provider<TransferRecordAdapter> adapterProvider) {
        return new TransferRecordPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider);
    }
}
