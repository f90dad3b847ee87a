/*
 * View callbacks reporting bind success or failure, refresh and load-more completion, and empty
 * results. getActivity exposes the hosting Activity to whoever drives the view.
 */
package com.soltefen.user.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface BindContract {
    interface View2 extends IView {

        void showLoading();   // 显示进度条

        void hideLoading();   // 隐藏进度条

        void onRefresh();

        void onBindSuccess();

        Activity getActivity();

        void onBindFailed();
        void onLoadMoreFinished();
        void showEmptyView();
    }
}
