/*
 * Shows each FunctionEntity as an icon and a title in item_function; the entity supplies the
 * drawable resource ID directly.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.FunctionEntity;

import java.util.List;

/**
 * ================================================
 * 功能列表
 *
 * ================================================
 */
public class FunctionListAdapter extends BaseQuickAdapter<FunctionEntity, BaseViewHolder> {

    public FunctionListAdapter(@Nullable List<FunctionEntity> data) {
        super(R.layout.item_function, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionEntity item) {
        // getImgResId must name a valid drawable resource, because setImageResource loads it by
        // ID.
        helper.setImageResource(R.id.iv_icon,item.getImgResId())
                .setText(R.id.tv_title,item.getTitle());
    }

}
