/*
 * Wires the balance record activity to a presenter and a record adapter. build first requires a
 * view typed by the reward contract and the app-wide AppComponent. initialize then links the
 * providers: five that read AppComponent, a memoized user model built from the repository manager,
 * a memoized list of reward records, an adapter derived from that list's provider, and a presenter
 * taking the model and adapter. inject writes the presenter into mPresenter and the adapter into
 * the activity's adapter field. Both come from caches, so one component hands out one presenter
 * and one adapter. A new BalanceModule is created per build.
 */
package com.soltefen.user.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di2.BalanceModule;
import com.soltefen.user.di2.ProvideBalanceRecordAdapterFactory;
import com.soltefen.user.di2.ProvideBalanceRecordsFactory;
import com.soltefen.user.di2.ProvideBalanceUserModelFactory;
import com.soltefen.user.mvp.contract.RewardContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.RewardRecord;
import com.soltefen.user.mvp.presenter.BalanceRecordPresenter;
import com.soltefen.user.mvp.presenter.BalanceRecordPresenterFactory;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivityInjector;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that builds the presenter and adapter for the balance record screen and injects them.
 */
public final class DaggerBalanceRecordComponent implements BalanceRecordComponent {
    /**
     * Fixed view from the builder; every get returns it unchanged.
     */
    private Provider<RewardContract.View2> view;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<Application> application;
    private Provider<ImageLoader> imageLoader;
    private Provider<AppManager> appManager;
    private Provider<IRepositoryManager> repositoryManager;
    /**
     * Cached user model, created through the balance module from the repository manager provider.
     */
    private Provider<UserModel> userModel;
    /**
     * Cached record list; the adapter factory reads from this provider.
     */
    private Provider<List<RewardRecord>> records;
    /**
     * Cached, so the activity and the presenter share one adapter.
     */
    private Provider<BalanceRecordAdapter> adapter;
    private Provider<BalanceRecordPresenter> presenter;

    private DaggerBalanceRecordComponent(BalanceModule balanceModule, AppComponent appComponent, RewardContract.View2 view) {
        initialize(balanceModule, appComponent, view);
    }

    public static BalanceRecordComponent.Builder builder() {
        return new DaggerBalanceRecordComponent.Builder();
    }

    /**
     * Assignment order mirrors the dependency chain because factories capture provider references
     * at create time. repositoryManager comes before userModel, records before adapter, and
     * userModel and adapter before presenter. Moving a line earlier would store null and surface
     * as a failure only on first injection.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BalanceModule balanceModule, final AppComponent appComponent, RewardContract.View2 view) {
        this.view = InstanceFactory.create(view);
        // No caching here: each get goes back to AppComponent.
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.userModel = DoubleCheck.provider(ProvideBalanceUserModelFactory.create(balanceModule, repositoryManager));
        // Created on first demand, then kept for this component's life.
        this.records = DoubleCheck.provider(ProvideBalanceRecordsFactory.create(balanceModule));
        // The adapter factory gets the cached records provider, so any list it obtains is this
        // component's single record list.
        this.adapter = DoubleCheck.provider(ProvideBalanceRecordAdapterFactory.create(balanceModule, records));
        // The presenter factory holds the cached providers; the presenter itself is not built
        // until its first get.
        this.presenter = DoubleCheck.provider(BalanceRecordPresenterFactory.create(this.view, rxErrorHandler, application, imageLoader, appManager, userModel, adapter));
    }

    /**
     * Every activity injected through this component receives the same presenter and adapter.
     */
    @Override
    public void inject(BalanceRecordActivity activity) {
        this.injectBalanceRecord(activity);
    }

    @CanIgnoreReturnValue
    private BalanceRecordActivity injectBalanceRecord(BalanceRecordActivity instance) {
        // Creates and caches the presenter on first use; later injects reuse it.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenter.get());
        // Memoized provider, so this is the same adapter instance any other caller of it gets.
        BalanceRecordActivityInjector.injectAdapter(instance, this.adapter.get());
        return instance;
    }

    /**
     * Accumulates the two inputs build needs; each setter refuses null immediately.
     */
    private static final class Builder implements BalanceRecordComponent.Builder {
        private RewardContract.View2 view;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Interface method forwarding to setAppComponent; returns this builder.
         */
        @Override
        public BalanceRecordComponent.Builder appComponent(AppComponent appComponent) {
            return this.setAppComponent(appComponent);
        }

        /**
         * Fails with IllegalStateException when view or appComponent was never set. Otherwise it
         * makes a fresh BalanceModule and an independent component.
         */
        @Override
        public BalanceRecordComponent build() {
            Preconditions.checkBuilderRequirement(this.view, RewardContract.View2.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerBalanceRecordComponent(new BalanceModule(), this.appComponent, this.view);
        }

        @Override
        public BalanceRecordComponent.Builder view(RewardContract.View2 view) {
            return this.setView(view);
        }

        /**
         * Replaces any earlier view; null throws NullPointerException right away.
         */
        public Builder setView(RewardContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Provider over AppComponent.application(). It re-reads the value on every get and turns a
     * null answer into NullPointerException with the message shown.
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
     * Image loader counterpart, also uncached and null-checked.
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
     * App manager counterpart.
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
     * Error handler counterpart, consumed by the presenter factory.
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
     * Repository manager counterpart, consumed by the user model factory.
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
