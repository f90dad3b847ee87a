/*
 * Builds AccountWithdrawalPresenter instances from six Providers. The view goes to the
 * constructor, and the error handler, application, image loader, app manager and user model are
 * then set through AccountWithdrawalPresenterInjector. The providers are only stored here and are
 * read when a presenter is built, so each get() or createPresenter() call asks every provider once
 * and returns a fresh presenter. Construction has to come before the injector calls, because those
 * calls write fields of the new instance.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.ProfileContract;
import com.soltefen.user.mvp.model.UserModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountWithdrawalPresenterFactory implements Factory {
    private final Provider<ProfileContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<UserModel> userModelProvider;

    public AccountWithdrawalPresenterFactory(Provider<ProfileContract.View2> viewProvider,
                                             Provider<RxErrorHandler> errorHandlerProvider,
                                             Provider<Application> applicationProvider,
                                             Provider<ImageLoader> imageLoaderProvider,
                                             Provider<AppManager> appManagerProvider,
                                             Provider<UserModel> userModelProvider) {
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.userModelProvider = userModelProvider;
    }

    /**
     * Factory is implemented without a type argument, so get() returns Object; callers that need
     * the typed presenter use createPresenter().
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public AccountWithdrawalPresenter createPresenter() {
        // The view is the only constructor argument. The other dependencies are assigned to fields
        // after the object exists, so they are still null while the constructor runs.
        AccountWithdrawalPresenter presenter =  new AccountWithdrawalPresenter(viewProvider.get());
        AccountWithdrawalPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        AccountWithdrawalPresenterInjector.injectApplication(presenter, applicationProvider.get());
        AccountWithdrawalPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        AccountWithdrawalPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        AccountWithdrawalPresenterInjector.injectUserModel(presenter, userModelProvider.get());
        return presenter;
    }

    /**
     * Static shortcut with the same parameter order as the constructor. It does no checking of its
     * own, so a null provider only fails later, when createPresenter calls it.
     */
    public static AccountWithdrawalPresenterFactory create(Provider<ProfileContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<UserModel> userModelProvider) {
        return new AccountWithdrawalPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider);
    }
}
