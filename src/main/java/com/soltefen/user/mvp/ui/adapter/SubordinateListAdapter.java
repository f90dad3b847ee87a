/*
 * Shows each UserReward as a row with game name, phone number, and total and today's answer reward
 * and commission, in item_subordinate.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.UserReward;

import java.util.List;

/**
 * ================================================
 * 下线列表适配器
 *
 * ================================================
 */
public class SubordinateListAdapter extends BaseQuickAdapter<UserReward, BaseViewHolder> {

    private int selectedPosition;

    public SubordinateListAdapter(@Nullable List<UserReward> data) {
        super(R.layout.item_subordinate, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserReward item) {
        // Each count is formatted with %d so that setText receives text; an int argument would be
        // read as a string resource ID.
        helper.setText(R.id.tv_game_name,item.getGameName())
                .setText(R.id.tv_phone_number,item.getPhoneNumber())
                .setText(R.id.tv_total_answer_reward,String.format("%d",item.getTotalAnswerReward()))
                .setText(R.id.tv_total_commission,String.format("%d",item.getTotalCommission()))
                .setText(R.id.tv_today_answer_reward,String.format("%d",item.getTodayAnswerReward()))
                .setText(R.id.tv_today_commission,String.format("%d",item.getTodayCommission()));
    }

}
