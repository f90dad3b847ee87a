/*
 * View callbacks that receive a UserProfile and a VersionInfo, plus a loading indicator and a
 * signal that a refresh has finished.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.UserProfile;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;

public interface AccountContract {
    interface View2 extends IView {

        void showUserCounts(UserProfile userProfile);
        void showCommonEntity(VersionInfo versionInfo);

        void showLoading();   // 显示进度条
        void finishRefresh();
    }
}
