/*
 * View callbacks: one renders a BalanceInfo, and two show and hide a loading indicator.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.BalanceInfo;

public interface ExchangeContract {
    interface View2 extends IView {

        void showExchangeData(BalanceInfo info);

        void showLoading();   // 显示进度条

        void hideLoading();   // 隐藏进度条
    }
}
