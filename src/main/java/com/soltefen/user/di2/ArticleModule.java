/*
 * Dagger module for an article list screen: it supplies a UserModel over the injected
 * IRepositoryManager, an empty List of Article, and an ArticleListAdapter that Dagger builds from
 * that list.
 */
package com.soltefen.user.di2;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.Article;
import com.soltefen.user.mvp.ui.adapter.ArticleListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class ArticleModule {
    /**
     * 提供模块的 {@link UserModel}
     */
    @Provides
    @ActivityScope
    public UserModel provideUserModel(IRepositoryManager manager) {
        return new UserModel(manager);
    }

    @Provides
    @ActivityScope
    public ArticleListAdapter provideArticleListAdapter(List<Article> articles) {
        return new ArticleListAdapter(articles);
    }

    /**
     * Starts empty; under Dagger's activity scoping, the adapter and any other injection of
     * List<Article> in the same component get this one list object.
     */
    @Provides
    @ActivityScope
    public List<Article> provideArticleList() {
        return new ArrayList<>();
    }
}
