/*
 * Lists withdrawal accounts with a payment-mode icon, the name and phone, and a radio button that
 * marks one row as selected. Each row's delete button is registered as a child click, so taps on
 * it reach the adapter's item-child click listener. setSelectedPosition records the chosen row and
 * rebinds every row, so only that row stays checked.
 */
package com.soltefen.user.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.user.R;
import com.soltefen.user.mvp.model.entity.WithdrawalAccount;

import java.util.List;

/**
 * ================================================
 * 提现账号适配器
 *
 * ================================================
 */
public class WithdrawalAccountAdapter extends BaseQuickAdapter<WithdrawalAccount, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is checked until a position is set.
     */
    private int selectedPosition = -1;

    public WithdrawalAccountAdapter(@Nullable List<WithdrawalAccount> data) {
        super(R.layout.item_withdrawa_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalAccount item) {
        // Compared with selectedPosition below; this position counts any header rows.
        int position = helper.getAdapterPosition();
        ImageView imageView = helper.getView(R.id.iv_mode);

        // equals is called on the mode directly, so every account needs a non-null mode.
        String mode = item.getMode();
        if (mode.equals("ALIPAY")){
            imageView.setImageResource(R.mipmap.ic_alipay);
        } else if (mode.equals("BANK")){
            imageView.setImageResource(R.mipmap.ic_bank_card);
        } else {
            // Any mode other than "ALIPAY" or "BANK", including unknown ones, gets the WeChat
            // icon.
            imageView.setImageResource(R.mipmap.ic_wechat);
        }

        helper.setText(R.id.tv_account,String.format("%s %s",item.getUsername(),item.getPhone()))
                .setChecked(R.id.rbtn_select,selectedPosition == position)
                .addOnClickListener(R.id.btn_del);
    }

    /**
     * 设置选中index
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed so that the row that was checked before is also redrawn
        // unchecked.
        notifyDataSetChanged();
    }
}
