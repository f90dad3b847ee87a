/*
 * Shows each TransferRecord as a direction label with its amount, plus the creation time and
 * remark, in item_transfer_record.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.TransferRecord;

import java.util.List;

/**
 * ================================================
 * 余额转换记录记录适配器
 *
 * ================================================
 */
public class TransferRecordAdapter extends BaseQuickAdapter<TransferRecord, BaseViewHolder> {

    public TransferRecordAdapter(@Nullable List<TransferRecord> data) {
        super(R.layout.item_transfer_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferRecord item) {
        int amount = item.getAmount();
        // Only type 1009 is labelled 转出 (out); any other type, including unknown ones, is labelled
        // 转入 (in).
        String type = item.getType() == 1009 ? "转出" : "转入";
        // For example, type 1009 with amount 200 shows "转出 200".
        helper.setText(R.id.tv_balance,String.format("%s %d",type,amount))
                .setText(R.id.tv_create_time,item.getCreateTime())
                .setText(R.id.tv_remark,item.getRemark());
    }

}
