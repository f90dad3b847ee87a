/*
 * Application lifecycle hook whose only behavior is an early return in onCreate when running
 * inside LeakCanary's analyzer process. attachBaseContext and onTerminate are left empty.
 */
package com.soltefen.ad_sigmob.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class LeakCanaryAppLifecycle implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

    @Override
    public void onCreate(@NonNull Application app) {
        if (LeakCanary.isInAnalyzerProcess(app)) {
            return;
        }
    }
}
