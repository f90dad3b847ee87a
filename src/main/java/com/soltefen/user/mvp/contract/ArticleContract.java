/*
 * View callbacks for article content. One receives a single Article and another the list of
 * ArticleCategory items. The rest signal loading state, the end of a refresh and an empty result.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.Article;
import com.soltefen.user.mvp.model.entity.ArticleCategory;

import java.util.List;

public interface ArticleContract {
    interface View2 extends IView {

        void showArticle(Article article);

        void showCategories(List<ArticleCategory> categories);

        void showLoading();   // 显示进度条

        void hideLoading();   // 隐藏进度条
        void finishRefresh();
        void showEmptyView();
    }
}
