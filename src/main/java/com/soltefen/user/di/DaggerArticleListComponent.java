/*
 * Wires the article list activity to a presenter and a list adapter. After the builder receives
 * the view and AppComponent, build runs initialize. It links AppComponent-backed providers to a
 * memoized user model, a memoized article list, an adapter built from that list's provider, and a
 * presenter given the model and adapter providers. inject places the presenter in mPresenter and
 * the adapter in the activity's adapter field. Both are cached, so any adapter the presenter draws
 * from its provider is the same object the activity receives. Each build creates its own
 * ArticleModule and therefore its own list, adapter and presenter.
 */
package com.soltefen.user.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di2.ArticleModule;
import com.soltefen.user.di2.ProvideArticleListAdapterFactory;
import com.soltefen.user.di2.ProvideArticleListFactory;
import com.soltefen.user.di2.ProvideArticleUserModelFactory;
import com.soltefen.user.mvp.contract.ArticleContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.Article;
import com.soltefen.user.mvp.presenter.ArticleListPresenter;
import com.soltefen.user.mvp.presenter.ArticleListPresenterFactory;
import com.soltefen.user.mvp.ui.activity.ArticleListActivity;
import com.soltefen.user.mvp.ui.activity.ArticleListActivityInjector;
import com.soltefen.user.mvp.ui.adapter.ArticleListAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that builds the presenter and adapter for the article list screen and injects them.
 */
public final class DaggerArticleListComponent implements ArticleListComponent {
    /**
     * Holds the builder's view; get always yields that object.
     */
    private Provider<ArticleContract.View2> view;
    private Provider<RxErrorHandler> rxErrorHandler;
    private Provider<Application> application;
    private Provider<ImageLoader> imageLoader;
    private Provider<AppManager> appManager;
    private Provider<IRepositoryManager> repositoryManager;
    /**
     * Built by the article module from the shared repository manager provider, and cached after
     * first use.
     */
    private Provider<UserModel> userModel;
    /**
     * Single cached list; the adapter factory draws from this provider.
     */
    private Provider<List<Article>> articles;
    /**
     * Cached, so the presenter and the activity are handed one adapter instance.
     */
    private Provider<ArticleListAdapter> adapter;
    private Provider<ArticleListPresenter> presenter;

    private DaggerArticleListComponent(ArticleModule articleModule, AppComponent appComponent, ArticleContract.View2 view) {
        initialize(articleModule, appComponent, view);
    }

    public static ArticleListComponent.Builder builder() {
        return new DaggerArticleListComponent.Builder();
    }

    /**
     * Order is required because a factory keeps the provider references passed to create. articles
     * must be assigned before the adapter factory, and userModel and adapter before the presenter
     * factory. Swapping them would capture a still-null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ArticleModule articleModule, final AppComponent appComponent, ArticleContract.View2 view) {
        this.view = InstanceFactory.create(view);
        // AppComponent-backed, uncached providers; every get re-queries AppComponent.
        this.rxErrorHandler = new RxErrorHandlerProvider(appComponent);
        this.application = new ApplicationProvider(appComponent);
        this.imageLoader = new ImageLoaderProvider(appComponent);
        this.appManager = new AppManagerProvider(appComponent);
        this.repositoryManager = new RepositoryManagerProvider(appComponent);
        this.userModel = DoubleCheck.provider(ProvideArticleUserModelFactory.create(articleModule, repositoryManager));
        // The list and adapter are created on their first get and then reused for the life of this
        // component.
        this.articles = DoubleCheck.provider(ProvideArticleListFactory.create(articleModule));
        this.adapter = DoubleCheck.provider(ProvideArticleListAdapterFactory.create(articleModule, articles));
        // Receives the cached adapter provider rather than an adapter, so the presenter itself is
        // not built until its own first get.
        this.presenter = DoubleCheck.provider(ArticleListPresenterFactory.create(this.view, rxErrorHandler, application, imageLoader, appManager, userModel, adapter));
    }

    /**
     * All activities injected by this component share its presenter and adapter.
     */
    @Override
    public void inject(ArticleListActivity activity) {
        this.injectArticleList(activity);
    }

    @CanIgnoreReturnValue
    private ArticleListActivity injectArticleList(ArticleListActivity instance) {
        // The presenter is fetched first; any adapter it requests comes from the same cache that
        // supplies the next line.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenter.get());
        // Returns the cached adapter, the same instance any other caller of this provider
        // obtained.
        ArticleListActivityInjector.injectAdapter(instance, this.adapter.get());
        return instance;
    }

    /**
     * Gathers the view and AppComponent; the setters refuse null, and build refuses absence.
     */
    private static final class Builder implements ArticleListComponent.Builder {
        private ArticleContract.View2 view;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Delegates to setAppComponent and returns this same builder typed as the interface.
         */
        @Override
        public ArticleListComponent.Builder appComponent(AppComponent appComponent) {
            return this.setAppComponent(appComponent);
        }

        /**
         * Checks view and then appComponent, throwing IllegalStateException for the first one
         * missing. Each successful call yields a brand-new graph.
         */
        @Override
        public ArticleListComponent build() {
            Preconditions.checkBuilderRequirement(this.view, ArticleContract.View2.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerArticleListComponent(new ArticleModule(), this.appComponent, this.view);
        }

        @Override
        public ArticleListComponent.Builder view(ArticleContract.View2 view) {
            return this.setView(view);
        }

        /**
         * Overwrites any earlier view; a null argument fails immediately with
         * NullPointerException.
         */
        public Builder setView(ArticleContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Reads the application from AppComponent on every get; a null answer throws
     * NullPointerException with the message shown instead of reaching the presenter.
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
     * Uncached image loader lookup, null-checked the same way.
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
     * Uncached app manager lookup.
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
     * Uncached error handler lookup for the presenter factory.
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
     * Repository manager lookup; the user model factory holds this instance.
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
