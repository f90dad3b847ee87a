/*
 * Declares the three view callbacks SplashPresenter drives: showing fetched configuration,
 * offering a version update, and reporting a failed request.
 */
package com.meta.games.mvp.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;

public interface SplashContract {
    interface View2 extends IView {
        void showConfig(AppConfigInfo data);

        void showUpdate(VersionInfo versionInfo);

        void showError();
    }
}
