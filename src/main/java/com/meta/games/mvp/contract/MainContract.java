package com.meta.games.mvp.contract;

import com.jess.arms.mvp.c;

import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;

/**
 * View callbacks for the main screen.
 */
public interface MainContract {
    interface View2 extends c {
        /**
         * Called only when the server version code is above the installed one.
         */
        void showUpdate(VersionInfo versionInfo);
    }
}
