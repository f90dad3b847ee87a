/*
 * Binds level numbers to cells: a level at or below unlockedLevel shows its number and the plain
 * icon, and one above it is blank with a lock; with unlockedLevel 3, item 3 reads "3" and item 4
 * is locked.
 */
package com.soltefen.task.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.task.R;

import java.util.List;

/**
 * 游戏列表
 */
public class GameLevelAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Set only in the constructor, so a different unlocked level needs a new adapter.
     */
    private int  unlockedLevel ;

    public GameLevelAdapter(int unlockedLevel, @Nullable List<Integer> data) {
        super(R.layout.item_game_level, data);
        this.unlockedLevel = unlockedLevel;
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        // 未解锁的关卡不显示数字并显示锁图标
        holder.setText(R.id.tv_level, item > unlockedLevel ? "" : String.valueOf(item));
        holder.setImageResource(R.id.iv_level, item > unlockedLevel ?  R.mipmap.task_aa_level_lock : R.mipmap.task_aa_level);
    }
}
