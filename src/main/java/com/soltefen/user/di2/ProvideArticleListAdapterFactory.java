/*
 * Factory for ArticleListAdapter backed by ArticleModule: get() asks articlesProvider for the
 * article list and hands it to the module's provideArticleListAdapter. The static create builds a
 * factory, and the static proxy method builds an adapter for callers that already hold a list.
 * Nothing is cached here, so each get() queries the provider and calls the module again.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.Article;
import com.soltefen.user.mvp.ui.adapter.ArticleListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ProvideArticleListAdapterFactory implements Factory<ArticleListAdapter> {
    private final ArticleModule module;
    /**
     * Supplies the list the adapter is built on; whether repeated calls return the same list
     * depends on how this provider is scoped.
     */
    private final Provider<List<Article>> articlesProvider;

    public ProvideArticleListAdapterFactory(ArticleModule module, Provider<List<Article>> articlesProvider) {
        this.module = module;
        this.articlesProvider = articlesProvider;
    }

    @Override
    public ArticleListAdapter get() {
        return provideAdapter();
    }

    public ArticleListAdapter provideAdapter() {
        return proxyProvideAdapter(module, articlesProvider.get());
    }

    public static ProvideArticleListAdapterFactory create(ArticleModule module, Provider<List<Article>> articlesProvider) {
        return new ProvideArticleListAdapterFactory(module, articlesProvider);
    }

    public static ArticleListAdapter proxyProvideAdapter(ArticleModule instance, List<Article> articles) {
        // A null adapter from the module raises a NullPointerException carrying this message
        // instead of being returned.
        return Preconditions.checkNotNull(instance.provideArticleListAdapter(articles), "Cannot return null from a non-@Nullable @Provides method");
    }
}
