/*
 * Dagger component for the article list activity: it is activity-scoped and backed by
 * ArticleModule, with AppComponent supplying shared objects.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di2.ArticleModule;
import com.soltefen.user.mvp.contract.ArticleContract;
import com.soltefen.user.mvp.ui.activity.ArticleListActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ArticleModule.class)
@ActivityScope
public interface ArticleListComponent {
    void inject(ArticleListActivity articleListActivity);


    @dagger.Component.Builder
    interface Builder {
        /**
         * Binds the supplied ArticleContract.View2 instance itself; if it or appComponent is left
         * out, build fails.
         */
        @BindsInstance
        ArticleListComponent.Builder view(ArticleContract.View2 view);

        ArticleListComponent.Builder appComponent(AppComponent appComponent);

        ArticleListComponent build();
    }
}
