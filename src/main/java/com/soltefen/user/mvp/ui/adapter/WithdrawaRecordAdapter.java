/*
 * Shows one withdrawal record per row: the money paid out, the coins withdrawn, the creation time
 * and a remark, plus a status label coloured by status. convert reads the status string once. The
 * same string decides whether the remark is visible and picks the label and colour from a fixed
 * chain of string matches.
 */
package com.soltefen.user.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.Item;

import java.util.List;

public class WithdrawaRecordAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {


    public WithdrawaRecordAdapter(@Nullable List<Item> data) {
        super(R.layout.item_withdrawa_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Item item) {
        // equals is called on this value directly, so every item needs a non-null status.
        String status = item.getStatus();
        // "+%.2f" always adds a plus sign and two decimals, so 12.5 shows "+12.50".
        helper.setText(R.id.tv_real_money,String.format("+%.2f",item.getRealMoney()))
                .setText(R.id.tv_withdrawal_coin,String.format("提现金币：%d",item.getBalance()))
                .setText(R.id.tv_create_time,item.getCreateTime())
                .setText(R.id.tv_remark,item.getRemark())
                .setGone(R.id.tv_remark,status.equals("rejected") || status.equals("waiting"));

        // The matching is exact and case-sensitive; "created" and "waiting" share the 申请中 label.
        if (status.equals("successed")){
            helper.setText(R.id.tv_status,"已通过")
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext,R.color.public_text_green));
        } else if (status.equals("rejected")){
            helper.setText(R.id.tv_status,"已拒绝")
                    .setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.public_text_red));
        } else if (status.equals("created")){
            helper.setText(R.id.tv_status,"申请中")
                    .setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.public_common_text));
        } else if (status.equals("dkz")){
            helper.setText(R.id.tv_status,"打款中")
                    .setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.public_common_text));
        } else if (status.equals("waiting")){
            helper.setText(R.id.tv_status,"申请中")
                    .setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.public_common_text));
        } else {
            // Any status not matched above is labelled 未知 in red.
            helper.setText(R.id.tv_status,"未知")
                    .setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.public_text_red));
        }
    }

}
