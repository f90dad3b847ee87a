/*
 * Creates AddWithdrawalModePresenter objects. The PasswordContract.View2 from the first provider
 * goes to the constructor, and AddWithdrawalModePresenterInjector then writes the error handler,
 * application, image loader, app manager, CommonModel and UserModel into the new presenter.
 * Providers are stored unread when the factory is built, and each is queried once per created
 * presenter. So every get() returns a new instance wired to whatever the providers hand out at
 * that moment.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.PasswordContract;
import com.soltefen.user.mvp.model.UserModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddWithdrawalModePresenterFactory implements Factory {
    private final Provider<PasswordContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    /**
     * The presenter is given two models, the shared CommonModel and the user module's UserModel,
     * each through its own provider.
     */
    private final Provider<CommonModel> commonModelProvider;
    private final Provider<UserModel> userModelProvider;

    public AddWithdrawalModePresenterFactory(Provider<PasswordContract.View2> viewProvider,
                                             Provider<RxErrorHandler> errorHandlerProvider,
                                             Provider<Application> applicationProvider,
                                             Provider<ImageLoader> imageLoaderProvider,
                                             Provider<AppManager> appManagerProvider,
                                             Provider<CommonModel> commonModelProvider,
                                             Provider<UserModel> userModelProvider) {
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.commonModelProvider = commonModelProvider;
        this.userModelProvider = userModelProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public AddWithdrawalModePresenter createPresenter() {
        // Only the view is known at construction. The other six values arrive afterwards, in the
        // order below, so nothing in the constructor can use them.
        AddWithdrawalModePresenter presenter =  new AddWithdrawalModePresenter(viewProvider.get());
        AddWithdrawalModePresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        AddWithdrawalModePresenterInjector.injectApplication(presenter, applicationProvider.get());
        AddWithdrawalModePresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        AddWithdrawalModePresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        AddWithdrawalModePresenterInjector.injectCommonModel(presenter, commonModelProvider.get());
        AddWithdrawalModePresenterInjector.injectUserModel(presenter, userModelProvider.get());
        return presenter;
    }

    /**
     * Same as calling the constructor; it lets wiring code create the factory through a static
     * method.
     */
    public static AddWithdrawalModePresenterFactory create(Provider<PasswordContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<CommonModel> commonModelProvider, Provider<UserModel> userModelProvider) {
        return new AddWithdrawalModePresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider, userModelProvider);
    }
}
