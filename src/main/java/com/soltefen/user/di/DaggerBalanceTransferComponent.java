/*
 * Wires the balance transfer activity to its presenter. The builder needs an exchange-contract
 * view and the app-wide AppComponent; build then runs initialize. initialize connects five
 * AppComponent lookups, a cached common model and a cached user model (both produced by the
 * service module from the repository manager), and a cached presenter taking the view, those
 * lookups and the two models. inject assigns that presenter to the activity's mPresenter field.
 * Since the module is newly created per build, separate components never share models or
 * presenters.
 */
package com.soltefen.user.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di2.ProvideServiceCommonModelFactory;
import com.soltefen.user.di2.ProvideServiceUserModelFactory;
import com.soltefen.user.di2.ServiceModelModule;
import com.soltefen.user.mvp.contract.ExchangeContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.BalanceTransferPresenter;
import com.soltefen.user.mvp.presenter.BalanceTransferPresenterFactory;
import com.soltefen.user.mvp.ui.activity.BalanceTransferActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that builds the presenter for the balance transfer screen and injects it.
 */
public final class DaggerBalanceTransferComponent implements BalanceTransferComponent {
    /**
     * Holds the builder's view instance; get hands back that same object each time.
     */
    private Provider<ExchangeContract.View2> view;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<Application> application;
    private Provider<ImageLoader> imageLoader;
    private Provider<AppManager> appManager;
    /**
     * Both service-module model factories read from this single provider.
     */
    private Provider<IRepositoryManager> repositoryManager;
    private Provider<CommonModel> commonModel;
    private Provider<UserModel> userModel;
    /**
     * Cached, so repeated injects on one component share a presenter.
     */
    private Provider<BalanceTransferPresenter> presenter;

    /**
     * Reached only through Builder.build, after both inputs have been checked.
     */
    private DaggerBalanceTransferComponent(ServiceModelModule serviceModelModule, AppComponent appComponent, ExchangeContract.View2 view) {
        initialize(serviceModelModule, appComponent, view);
    }

    /**
     * A new builder per call.
     */
    public static BalanceTransferComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Steps run in dependency order because every factory stores the provider objects handed to
     * create: the repository manager before the models, and the models and lookups before the
     * presenter. Reordering would capture a null field and fail later, at the first presenter
     * request.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ServiceModelModule serviceModelModule, final AppComponent appComponent, ExchangeContract.View2 view) {
        this.view = InstanceFactory.create(view);
        // The AppComponent lookups are uncached; each get calls AppComponent afresh.
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        // Each model is made once, on first demand, and reused for the rest of this component's
        // life.
        this.commonModel = DoubleCheck.provider(ProvideServiceCommonModelFactory.create(serviceModelModule, repositoryManager));
        this.userModel = DoubleCheck.provider(ProvideServiceUserModelFactory.create(serviceModelModule, repositoryManager));
        // Receives the cached model providers, so any model the presenter factory obtains is the
        // component's single common model or user model.
        this.presenter = DoubleCheck.provider(BalanceTransferPresenterFactory.create(this.view, rxErrorHandler, application, imageLoader, appManager, commonModel, userModel));
    }

    /**
     * Several activities may be injected; they all share this component's presenter.
     */
    @Override
    public void inject(BalanceTransferActivity activity) {
        this.injectBalanceTransfer(activity);
    }

    @CanIgnoreReturnValue
    private BalanceTransferActivity injectBalanceTransfer(BalanceTransferActivity instance) {
        // The first get builds and caches the presenter; later injects get the cached one.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenter.get());
        return instance;
    }

    /**
     * Requires the view and AppComponent; null values are refused as soon as they are set, and
     * unset values at build.
     */
    private static final class Builder implements BalanceTransferComponent.Builder {
        private ExchangeContract.View2 view;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Forwards to setAppComponent and returns this builder as the interface type.
         */
        @Override
        public BalanceTransferComponent.Builder appComponent(AppComponent appComponent) {
            return this.setAppComponent(appComponent);
        }

        /**
         * Throws IllegalStateException if view or appComponent was never provided. Every
         * successful call builds a separate graph with its own ServiceModelModule.
         */
        @Override
        public BalanceTransferComponent build() {
            Preconditions.checkBuilderRequirement(this.view, ExchangeContract.View2.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerBalanceTransferComponent(new ServiceModelModule(), this.appComponent, this.view);
        }

        @Override
        public BalanceTransferComponent.Builder view(ExchangeContract.View2 view) {
            return this.setView(view);
        }

        /**
         * A second call overwrites the first view; null is rejected at once with
         * NullPointerException.
         */
        public Builder setView(ExchangeContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Reads AppComponent.application() anew on each get; a null result raises NullPointerException
     * with the text shown rather than reaching the presenter.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return provide();
        }

        public Application provide() {
            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Likewise for the image loader.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return provide();
        }

        public ImageLoader provide() {
            return Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Likewise for the app manager.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return provide();
        }

        public AppManager provide() {
            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Likewise for the error handler.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return provide();
        }

        public RxErrorHandler provide() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Likewise for the repository manager, which both model factories hold.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return provide();
        }

        public IRepositoryManager provide() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
