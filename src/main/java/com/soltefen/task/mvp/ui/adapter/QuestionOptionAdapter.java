/*
 * Shows each option string in the tv_option view of a row layout chosen by the caller, giving
 * every row the same background image.
 */
package com.soltefen.task.mvp.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.task.R;

import java.util.List;

/**
 * 问题选项
 */
public class QuestionOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout passed in must contain a view with id tv_option, since convert writes its text
     * and background for every item.
     */
    public QuestionOptionAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_option, item);
        holder.setBackgroundRes(R.id.tv_option, R.mipmap.task_option_bg);
    }
}
