package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface WithdrawContract {
    /**
     * Withdraw screen; onRefresh requests a reload.
     */
    interface View2 extends IView {

        void showLoading();   // 显示进度条

        void hideLoading();   // 隐藏进度条

        void onRefresh();
        void showRefreshing();
        void hideRefreshing();
        void showEmptyView();
    }
}
