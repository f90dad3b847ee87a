/*
 * Shows each Article as a single title line in the item_article layout, prefixed with its list
 * number.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.Article;

import java.util.List;

/**
 * ================================================
 * 文章列表适配器
 *
 * ================================================
 */
public class ArticleListAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {

    public ArticleListAdapter(@Nullable List<Article> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Article item) {
        // Articles are numbered from 1.
        helper.setText(R.id.tv_title, String.format("%d. %s",helper.getAdapterPosition() + 1,item.getTitle()));
    }
}
