/*
 * Implements the account withdrawal component: initialize wires a graph of providers once, and
 * inject later pulls a presenter and an adapter from it into the activity. App-wide objects come
 * from AppComponent through small provider classes that query it afresh on each get and reject
 * null. The user model, presenter, account list and adapter are wrapped in DoubleCheck, so each is
 * created on first use and then reused for the life of this component. The Builder is the only way
 * in, and it supplies its own new WithdrawalAccountModule.
 */
package com.soltefen.user.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di2.ProvideWithdrawalAccountListFactory;
import com.soltefen.user.di2.ProvideWithdrawalAdapterFactory;
import com.soltefen.user.di2.WithdrawalAccountModule;
import com.soltefen.user.di2.WithdrawalAccountUserModelFactory;
import com.soltefen.user.mvp.contract.ProfileContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalAccount;
import com.soltefen.user.mvp.presenter.AccountWithdrawalPresenter;
import com.soltefen.user.mvp.presenter.AccountWithdrawalPresenterFactory;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivityInjector;
import com.soltefen.user.mvp.ui.adapter.WithdrawalAccountAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAccountWithdrawalComponent implements AccountWithdrawalComponent {
    /**
     * Always yields the exact view object that was passed to the builder.
     */
    private Provider<ProfileContract.View2> view;

    private Provider<RxErrorHandler> rxErrorHandler;

    private Provider<Application> application;

    private Provider<ImageLoader> imageLoader;

    private Provider<AppManager> appManager;

    private Provider<IRepositoryManager> repositoryManager;

    private Provider<UserModel> userModel;

    private Provider<AccountWithdrawalPresenter> presenter;

    private Provider<List<WithdrawalAccount>> accounts;

    private Provider<WithdrawalAccountAdapter> adapter;

    private DaggerAccountWithdrawalComponent(WithdrawalAccountModule withdrawalAccountModuleParam, AppComponent appComponentParam, ProfileContract.View2 viewParam) {
        // The constructor only delegates: the provider graph is built now, but the objects
        // themselves are created on first get.
        initialize(withdrawalAccountModuleParam, appComponentParam, viewParam);
    }

    public static AccountWithdrawalComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because factories capture the provider fields as they are passed.
     * Each field must be set before any factory that takes it; moving userModel above
     * repositoryManager would hand it null.
     */
    private void initialize(final WithdrawalAccountModule withdrawalAccountModuleParam, final AppComponent appComponentParam, final ProfileContract.View2 viewParam) {
        // InstanceFactory wraps a non-null instance, and the builder has already rejected null.
        this.view = InstanceFactory.create(viewParam);
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
        this.application = new ApplicationProvider(appComponentParam);
        this.imageLoader = new ImageLoaderProvider(appComponentParam);
        this.appManager = new AppManagerProvider(appComponentParam);
        this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
        // Cached, so the model is built once and shared by everything this component creates.
        this.userModel = DoubleCheck.provider(WithdrawalAccountUserModelFactory.create(withdrawalAccountModuleParam, repositoryManager));
        // The presenter takes the view, four AppComponent objects and the cached model; the
        // repository manager reaches it only through the model.
        this.presenter = DoubleCheck.provider(AccountWithdrawalPresenterFactory.create(this.view, rxErrorHandler, application, imageLoader, appManager, userModel));
        // Cached, so every get on accounts returns the same list; the adapter factory receives
        // this provider.
        this.accounts = DoubleCheck.provider(ProvideWithdrawalAccountListFactory.create(withdrawalAccountModuleParam));
        this.adapter = DoubleCheck.provider(ProvideWithdrawalAdapterFactory.create(withdrawalAccountModuleParam, accounts));
    }

    @Override
    public void inject(AccountWithdrawalActivity accountWithdrawalActivity) {
        injectAccountWithdrawal(accountWithdrawalActivity);
    }

    /**
     * The return value exists for chaining and may be ignored, as the annotation states.
     */
    @CanIgnoreReturnValue
    private AccountWithdrawalActivity injectAccountWithdrawal(AccountWithdrawalActivity instance) {
        // The first call builds the presenter along with its user model. Injecting a second
        // activity from the same component hands it that same presenter and adapter.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        AccountWithdrawalActivityInjector.injectAdapter(instance, adapter.get());
        return instance;
    }

    /**
     * Each of these provider classes forwards get to one AppComponent method without caching; a
     * null result throws NullPointerException with the given message.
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
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the view and the AppComponent, and both setters reject null right away.
     */
    private static final class Builder implements AccountWithdrawalComponent.Builder {
        private ProfileContract.View2 view;

        private AppComponent appComponent;

        /**
         * The interface methods delegate to the public setters, so both paths apply the same null
         * check.
         */
        @Override
        public AccountWithdrawalComponent.Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }

        @Override
        public AccountWithdrawalComponent.Builder view(ProfileContract.View2 view) {
            return setView(view);
        }

        @Override
        public AccountWithdrawalComponent build() {
            // Throws IllegalStateException naming the missing type if view or appComponent was
            // never set.
            Preconditions.checkBuilderRequirement(view, ProfileContract.View2.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build creates a fresh module, so separate components never share module-cached
            // objects such as the list or the adapter.
            return new DaggerAccountWithdrawalComponent(
                    new WithdrawalAccountModule(), appComponent, view);
        }

        /**
         * Calling a setter again simply replaces the earlier value.
         */
        public Builder setView(ProfileContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }
}
