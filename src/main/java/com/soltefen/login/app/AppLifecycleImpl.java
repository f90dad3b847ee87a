/*
 * Application lifecycle hook whose onCreate returns early when running inside LeakCanary's
 * heap-analysis process; onTerminate and attachBaseContext are empty, and onCreate does nothing
 * further in the main process either.
 */
package com.soltefen.login.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class AppLifecycleImpl implements AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;//在 LeakCanary 的分析进程中调用, 会返回 true 避免在新进程初始化 app
        }

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }


    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

}
