/*
 * View callbacks that render RewardStats (the type getUserData returns), show loading and end a
 * refresh.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.RewardStats;

public interface TransferContract {
    interface View2 extends IView {
        void showUserData(RewardStats data);

        void showLoading();   // 显示进度条
        void endRefresh();
    }
}
