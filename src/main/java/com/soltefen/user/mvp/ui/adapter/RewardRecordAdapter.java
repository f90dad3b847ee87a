/*
 * Shows each RewardRecord's balance as a signed amount next to its creation time, using
 * item_reward_record.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.RewardRecord;

import java.util.List;

/**
 * ================================================
 * 提成记录
 *
 * ================================================
 */
public class RewardRecordAdapter extends BaseQuickAdapter<RewardRecord, BaseViewHolder> {

    public RewardRecordAdapter(@Nullable List<RewardRecord> data) {
        super(R.layout.item_reward_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardRecord item) {
        int balance = item.getBalance();
        // For example, a balance of 30 shows "+30", 0 shows "0" and -30 shows "-30".
        String balanceString = balance > 0 ? String.format("+%d",balance) : String.valueOf(balance);
        helper.setText(R.id.tv_balance,balanceString)
                .setText(R.id.tv_create_time,item.getCreateTime());
    }

}
