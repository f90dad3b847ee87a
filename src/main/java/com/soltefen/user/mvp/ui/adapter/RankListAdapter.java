/*
 * Shows each Rank as a row with its rank number, user name and amount in item_rank_user.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.Rank;

import java.util.List;

/**
 * ================================================
 * 榜单
 *
 * ================================================
 */
public class RankListAdapter extends BaseQuickAdapter<Rank, BaseViewHolder> {

    public RankListAdapter(@Nullable List<Rank> data) {
        super(R.layout.item_rank_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rank item) {
        // The sort value is turned into text first, because setText treats a plain int as a string
        // resource ID.
        helper.setText(R.id.tv_rank,String.valueOf(item.getSort()))
                .setText(R.id.tv_user_name,item.getUserName())
                .setText(R.id.tv_amount,item.getAmount());
    }

}
