/*
 * Wires the add-withdrawal-mode activity to its presenter. A caller gets a Builder, supplies the
 * view and the app-wide AppComponent, and calls build, which runs initialize once to chain the
 * providers. Five providers read AppComponent getters, two memoized models share the repository
 * manager, and a memoized presenter takes all of them plus the view. inject then stores that
 * presenter in the activity's mPresenter field. Every build makes a new ActivityModelModule and a
 * new graph, so separate builds never share a presenter or model.
 */
package com.soltefen.user.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di2.ActivityModelModule;
import com.soltefen.user.di2.ProvideCommonModelFactory;
import com.soltefen.user.di2.ProvideUserModelFactory;
import com.soltefen.user.mvp.contract.PasswordContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.AddWithdrawalModePresenter;
import com.soltefen.user.mvp.presenter.AddWithdrawalModePresenterFactory;
import com.soltefen.user.mvp.ui.activity.AddWithdrawalModeActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that builds the presenter for the add-withdrawal-mode screen and injects it.
 */
public final class DaggerAddWithdrawalModeComponent implements AddWithdrawalModeComponent {
    /**
     * Wraps the instance given to the builder; every get returns that same view object.
     */
    private Provider<PasswordContract.View2> view;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<Application> application;
    private Provider<ImageLoader> imageLoader;
    private Provider<AppManager> appManager;
    /**
     * One provider feeds both model factories, so the common and user models are built from the
     * same repository manager source.
     */
    private Provider<IRepositoryManager> repositoryManager;
    private Provider<CommonModel> commonModel;
    private Provider<UserModel> userModel;
    /**
     * Memoized, so every inject on this component receives one and the same presenter.
     */
    private Provider<AddWithdrawalModePresenter> presenter;

    /**
     * Private: instances come only from Builder.build, which has already rejected a missing view
     * or app component.
     */
    private DaggerAddWithdrawalModeComponent(ActivityModelModule activityModelModule, AppComponent appComponent, PasswordContract.View2 view) {
        initialize(activityModelModule, appComponent, view);
    }

    /**
     * Each call returns a new, empty builder.
     */
    public static AddWithdrawalModeComponent.Builder builder() {
        return new DaggerAddWithdrawalModeComponent.Builder();
    }

    /**
     * Fields are assigned in dependency order because each factory stores the provider objects it
     * is given at creation. repositoryManager must exist before the two model factories, and all
     * six inputs before the presenter factory. Otherwise a factory would hold a null provider and
     * fail only once the presenter is first requested.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ActivityModelModule activityModelModule, AppComponent appComponent, PasswordContract.View2 view) {
        this.view = InstanceFactory.create(view);
        // These five providers are not cached; each get calls AppComponent again and null-checks
        // the answer.
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        // DoubleCheck keeps the first value produced, so each model is created at most once per
        // component, on first demand rather than here.
        this.commonModel = DoubleCheck.provider(ProvideCommonModelFactory.create(activityModelModule, repositoryManager));
        this.userModel = DoubleCheck.provider(ProvideUserModelFactory.create(activityModelModule, repositoryManager));
        // The presenter factory receives the memoized model providers, so any model it obtains is
        // the single cached common model or user model.
        this.presenter = DoubleCheck.provider(AddWithdrawalModePresenterFactory.create(this.view, rxErrorHandler, application, imageLoader, appManager, commonModel, userModel));
    }

    /**
     * May be called for several activities; all of them get the presenter held by this component.
     */
    @Override
    public void inject(AddWithdrawalModeActivity activity) {
        this.injectAddWithdrawalMode(activity);
    }

    @CanIgnoreReturnValue
    private AddWithdrawalModeActivity injectAddWithdrawalMode(AddWithdrawalModeActivity instance) {
        // The first presenter.get() creates the presenter and caches it; later calls and later
        // injects reuse that instance.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenter.get());
        return instance;
    }

    /**
     * Collects the two required inputs; the setters reject null at once, and build rejects a value
     * never set.
     */
    private static final class Builder implements AddWithdrawalModeComponent.Builder {
        private PasswordContract.View2 view;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Interface-facing alias for setAppComponent, so chains started from the component
         * interface still reach this builder.
         */
        @Override
        public AddWithdrawalModeComponent.Builder appComponent(AppComponent appComponent) {
            return this.setAppComponent(appComponent);
        }

        /**
         * Throws IllegalStateException if view or appComponent is unset. Repeated calls each build
         * a fresh module and component, giving separate presenters.
         */
        @Override
        public AddWithdrawalModeComponent build() {
            Preconditions.checkBuilderRequirement(this.view, PasswordContract.View2.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerAddWithdrawalModeComponent(new ActivityModelModule(), this.appComponent, this.view);
        }

        @Override
        public AddWithdrawalModeComponent.Builder view(PasswordContract.View2 view) {
            return this.setView(view);
        }

        /**
         * A later call replaces the earlier view; null throws NullPointerException here instead of
         * at build.
         */
        public Builder setView(PasswordContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Bridges AppComponent.application() to Provider. Nothing is cached, and a null result throws
     * NullPointerException carrying the message below rather than flowing into the presenter.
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
     * Same bridge for the image loader, fetched fresh on every get.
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
     * Same bridge for the app manager.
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
     * Same bridge for the error handler passed to the presenter factory.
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
     * Same bridge for the repository manager; both model factories hold this one instance.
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
