/*
 * View callbacks that toggle loading and signal that a refresh or a load-more has finished, or
 * that nothing came back.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface RewardContract {
    /**
     * Reward screen.
     */
    interface View2 extends IView {

        void showLoading();   // 显示进度条

        void hideLoading();   // 隐藏进度条

        void finishRefresh();
        void finishLoadMore();
        void showEmptyView();
    }
}
