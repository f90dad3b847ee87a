/*
 * Declares the view callback MainPresenter uses to show an available newer version.
 */
package com.meta.games.mvp.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;

public interface MainContract {
    interface View2 extends IView {
        void showUpdate(VersionInfo versionInfo);
    }
}
