/*
 * Factory that yields a List<Article> by calling provideArticleList() on the ArticleModule it
 * holds; get() goes through provideArticles() to the static proxy, which callers can also use
 * directly with a module instance.
 */
package com.soltefen.user.di2;

import com.soltefen.user.mvp.model.entity.Article;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ProvideArticleListFactory implements Factory<List<Article>> {
    private final ArticleModule module;

    public ProvideArticleListFactory(ArticleModule module) {
        this.module = module;
    }

    @Override
    public List<Article> get() {
        return provideArticles();
    }

    public List<Article> provideArticles() {
        return proxyProvideArticles(module);
    }

    public static ProvideArticleListFactory create(ArticleModule module) {
        return new ProvideArticleListFactory(module);
    }

    public static List<Article> proxyProvideArticles(ArticleModule instance) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideArticleList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
