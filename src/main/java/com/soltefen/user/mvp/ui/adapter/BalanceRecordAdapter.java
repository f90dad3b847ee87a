/*
 * Shows each RewardRecord as a balance change, with the balance after the change, the creation
 * time and the remark, all in item_balance_record.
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
 * 余额变更记录适配器
 *
 * ================================================
 */
public class BalanceRecordAdapter extends BaseQuickAdapter<RewardRecord, BaseViewHolder> {

    public BalanceRecordAdapter(@Nullable List<RewardRecord> data) {
        super(R.layout.item_balance_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardRecord item) {
        // For example, before 100 and after 150 gives 50, shown as "+50"; before 150 and after 100
        // gives -50, shown as "-50".
        int change = item.getAfterBalance() - item.getBeforeBalance();
        // Only positive changes get an explicit "+"; zero shows as "0" and negatives already carry
        // "-".
        String changeString = change > 0 ? String.format("+%d",change) : String.valueOf(change);
        // Text is passed as a String, because setText treats a plain int as a string resource ID.
        helper.setText(R.id.tv_change_balance,changeString)
                .setText(R.id.tv_balance,String.format("当前余额：%d",item.getAfterBalance()))
                .setText(R.id.tv_create_time,item.getCreateTime())
                .setText(R.id.tv_remark,item.getRemark());
    }

}
