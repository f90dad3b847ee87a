/*
 * Produces RegisterPresenter instances, each wired to a RegisterView through its constructor and
 * given the remaining six collaborators by direct field assignment. The providers are captured
 * once when the factory is built and queried again on every get, so repeated calls yield distinct
 * presenters. ForgotPasswordActivity implements RegisterView and calls sendSmsCode and
 * resetPassword on this same presenter type.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.login.mvp.contract.RegisterContract;
import com.soltefen.login.mvp.model.LoginModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a RegisterPresenter with the view, then sets its injected fields from the providers.
 */
public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
    /**
     * viewProvider supplies the RegisterView the presenter reports to; the other six fill
     * presenter fields.
     */
    private final Provider<RegisterContract.RegisterView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<CommonModel> commonModelProvider;
    private final Provider<LoginModel> loginModelProvider;

    public RegisterPresenterFactory(Provider<RegisterContract.RegisterView> viewProvider,
                                    Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                    Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
                                    Provider<CommonModel> commonModelProvider, Provider<LoginModel> loginModelProvider) {
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.commonModelProvider = commonModelProvider;
        this.loginModelProvider = loginModelProvider;
    }

    @Override
    public RegisterPresenter get() {
        // The presenter is constructed with the view first. The six field writes below cannot
        // happen until the object exists, and the constructor cannot see them.
        RegisterPresenter instance = new RegisterPresenter(viewProvider.get());
        // Each provider is asked once per get. If one throws, get fails and no presenter is
        // returned.
        instance.errorHandler = errorHandlerProvider.get();
        instance.application = applicationProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
        instance.appManager = appManagerProvider.get();
        instance.commonModel = commonModelProvider.get();
        instance.loginModel = loginModelProvider.get();
        return instance;
    }

    /**
     * Convenience factory method that takes the providers in constructor order.
     */
    public static RegisterPresenterFactory create(Provider<RegisterContract.RegisterView> viewProvider,
                                                  Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                                  Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
                                                  Provider<CommonModel> commonModelProvider, Provider<LoginModel> loginModelProvider) {
        return new RegisterPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider,
                appManagerProvider, commonModelProvider, loginModelProvider);
    }
}
