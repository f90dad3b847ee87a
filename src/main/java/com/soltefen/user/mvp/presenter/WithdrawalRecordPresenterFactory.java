/*
 * Creates WithdrawalRecordPresenter objects. The RealNameContract.View2 from viewProvider goes to
 * the constructor, which also sets hasLoaded to false and pageIndex to 0.
 * WithdrawalRecordPresenterInjector then writes the error handler, application, image loader, app
 * manager, user model and WithdrawaRecordAdapter. Providers are stored untouched in the
 * constructor and each is read once per createPresenter call, so every presenter is new and starts
 * with fresh paging state.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.RealNameContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawalRecordPresenterFactory implements Factory {
    private final Provider<RealNameContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<UserModel> userModelProvider;
    /**
     * Source of the adapter the presenter fills with withdrawal records. It is fetched anew for
     * each presenter, and whether that yields a shared instance depends on the provider.
     */
    private final Provider<WithdrawaRecordAdapter> adapterProvider;

    public WithdrawalRecordPresenterFactory(Provider<RealNameContract.View2> viewProvider,
                                            Provider<RxErrorHandler> errorHandlerProvider,
                                            Provider<Application> applicationProvider,
                                            Provider<ImageLoader> imageLoaderProvider,
                                            Provider<AppManager> appManagerProvider,
                                            Provider<UserModel> userModelProvider,
                                            Provider<WithdrawaRecordAdapter> adapterProvider) {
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
        return createPresenter();
    }

    public WithdrawalRecordPresenter createPresenter() {
        WithdrawalRecordPresenter presenter =  new WithdrawalRecordPresenter(viewProvider.get());
        WithdrawalRecordPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        WithdrawalRecordPresenterInjector.injectApplication(presenter, applicationProvider.get());
        WithdrawalRecordPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        WithdrawalRecordPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        WithdrawalRecordPresenterInjector.injectUserModel(presenter, userModelProvider.get());
        // Injected last. loadData touches the adapter only inside the response callback, and
        // loadData can only be called once this wiring has finished.
        WithdrawalRecordPresenterInjector.injectAdapter(presenter, adapterProvider.get());
        return presenter;
    }

    /**
     * Static shortcut that keeps the constructor's parameter order.
     */
    public static WithdrawalRecordPresenterFactory create(Provider<RealNameContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<UserModel> userModelProvider, Provider<WithdrawaRecordAdapter> adapterProvider) {
        return new WithdrawalRecordPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider);
    }
}
