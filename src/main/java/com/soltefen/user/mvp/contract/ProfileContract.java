/*
 * View callbacks that render a WithdrawInfo, toggle loading, show an error, and announce an
 * account change or a submitted withdrawal.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.WithdrawInfo;

public interface ProfileContract {
    interface View2 extends IView {

        void showData(WithdrawInfo info);


        void showLoading();   // 显示进度条

        void hideLoading();   // 隐藏进度条

        void showError();   // 错误提示
        void onAccountChanged();
        void onWithdrawalSubmitted();
    }
}
