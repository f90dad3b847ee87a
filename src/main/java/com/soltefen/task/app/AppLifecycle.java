/*
 * Sets up the shared game data store when the application starts, except in LeakCanary's analyzer
 * process; the attach and terminate callbacks do nothing.
 */
package com.soltefen.task.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class AppLifecycle implements AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            //注意：不要在分析进程中初始化您的应用程序。
            return;
        }
        // This must run before any GameDataStore.getInstance call, which throws otherwise.
        GameDataStore.init(application);
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
