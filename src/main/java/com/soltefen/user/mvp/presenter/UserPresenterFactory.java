/*
 * Assembles UserPresenter instances. The AccountContract.View2 goes to the constructor, and
 * UserPresenterInjector then writes in the error handler, application, image loader, app manager,
 * UserModel and CommonModel. The constructor only stores the providers, and each is read once per
 * presenter built. So every get() produces a separate presenter with its own set of fetched
 * dependencies.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.AccountContract;
import com.soltefen.user.mvp.model.UserModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements Factory {
    private final Provider<AccountContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<UserModel> userModelProvider;
    /**
     * CommonModel is what UserPresenter.checkVersion uses to fetch version data, while UserModel
     * serves the profile request.
     */
    private final Provider<CommonModel> commonModelProvider;

    public UserPresenterFactory(Provider<AccountContract.View2> viewProvider,
                                Provider<RxErrorHandler> errorHandlerProvider,
                                Provider<Application> applicationProvider,
                                Provider<ImageLoader> imageLoaderProvider,
                                Provider<AppManager> appManagerProvider,
                                Provider<UserModel> userModelProvider,
                                Provider<CommonModel> commonModelProvider) {
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.userModelProvider = userModelProvider;
        this.commonModelProvider = commonModelProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public UserPresenter createPresenter() {
        // UserPresenter's lifecycle methods read userModel and errorHandler, so these injector
        // calls have to finish before the presenter is attached to a lifecycle.
        UserPresenter presenter =  new UserPresenter(viewProvider.get());
        UserPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        UserPresenterInjector.injectApplication(presenter, applicationProvider.get());
        UserPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        UserPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        UserPresenterInjector.injectUserModel(presenter, userModelProvider.get());
        UserPresenterInjector.injectCommonModel(presenter, commonModelProvider.get());
        return presenter;
    }

    /**
     * Static form of the constructor; the arguments keep the constructor's order, with
     * commonModelProvider last.
     */
    public static UserPresenterFactory create(Provider<AccountContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<UserModel> userModelProvider, Provider<CommonModel> commonModelProvider) {
        return new UserPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, commonModelProvider);
    }
}
